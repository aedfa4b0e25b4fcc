/*
 * Renders a loading card and a progress dialog, each with no real behavior behind it. The card is
 * drawn directly by CustomProgressDialogLambda1.Content. CustomProgressDialogLambda2 goes through
 * CustomProgressDialogView instead, and CustomProgressDialogLambda3 wraps that call in a Surface.
 * Each backticked function only returns its same-numbered named counterpart. A nested object and a
 * member function share the name CustomProgressDialogLambda1, and a call resolves to one or the
 * other by its qualification.
 */
package com.taldevo.webphone.app.mde.ui.alert

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.ui.theme.colors.colorPalette

@Suppress("ktlint")
object CustomProgressDialogViewComposables { 
    @Suppress("ktlint")
    object CustomProgressDialogLambda1 {
        // Rounded card with a loading message above an indeterminate progress bar.
        @Composable
        fun Content() {
            // Modifier order matters here. clip comes before background, so the fill is cut to the
            // 28dp rounded corners. padding comes after background, so the 24dp inset falls inside
            // the colored area rather than around it.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(28.dp))
                    .background(MaterialTheme.colorPalette.dialogBackground)
                    .wrapContentHeight()
                    .wrapContentWidth()
                    .padding(24.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // fillMaxWidth gives TextAlign.Center the full card width to center in, which
                // matters when the message wraps onto several lines. The 24dp bottom padding keeps
                // the text apart from the bar below.
                Text(
                    text = stringResource(R.string.alert_loading_permissions),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            bottom = 24.dp,
                        ),
                    color = MaterialTheme.colorPalette.dialogText,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Bold),
                )
                // No progress value is passed, so this overload draws the indeterminate,
                // continuously animating bar.
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorPalette.progressIndicator,
                )
            }
        }
    }

    @Composable
    fun CustomProgressDialogLambda1() {
        // The qualified name resolves to the nested object, not to this function of the same name,
        // so the call does not recurse.
        CustomProgressDialogLambda1.Content()
    }

    @Composable
    @Suppress("FunctionNaming")
    fun `lambda-1`() {
        return CustomProgressDialogLambda1()
    }
    @Composable
    fun CustomProgressDialogLambda2() {
        // onDismiss is an empty lambda, so invoking it has no effect.
        CustomProgressDialogView(
            onDismiss = {},
        )
    }

    @Composable
    @Suppress("FunctionNaming")
    fun `lambda-2`() {
        return CustomProgressDialogLambda2()
    }
    @Composable
    fun CustomProgressDialogLambda3() {
        // Surface adds a Material background and content color around the dialog that `lambda-2`
        // draws.
        Surface {
            `lambda-2`()
        }
    }

    @Composable
    @Suppress("FunctionNaming")
    fun `lambda-3`() {
        return CustomProgressDialogLambda3()
    }
}
