/*
 * Shows an eight-character code entry as a row of cells, fed by a hidden text field laid over that
 * row. The caller owns the TextFieldValue: each edit is uppercased and handed to onValueChange,
 * and the cells redraw from whatever value comes back in code. Tapping the row opens the soft
 * keyboard, and typing the last character closes it. Focus is requested once, shortly after the
 * view first appears.
 */
package com.taldevo.webphone.app.mde.connect.pin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import kotlinx.coroutines.delay

/**
 * Length at which the keyboard is hidden; the row below draws exactly this many cells with
 * separate calls, so both must change together.
 */
const val CODE_LENGTH = 8

@Composable
fun CodeView(
    modifier: Modifier = Modifier,
    code: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    ConstraintLayout(
        modifier = modifier.wrapContentSize(),
    ) {
        // The field is positioned against the row, so both need refs.
        val (input, codeRow) = createRefs()

        // Invisible field that receives the typed code; the row below displays it
        TextField(
            modifier = Modifier
                .alpha(0f)
                .focusRequester(focusRequester)
                .constrainAs(input) {
                    // Pins the field to all four edges of the row so it sits under the cells,
                    // invisible at zero alpha yet still able to take focus and keystrokes.
                    linkTo(
                        start = codeRow.start,
                        top = codeRow.top,
                        end = codeRow.end,
                        bottom = codeRow.bottom,
                    )
                },
            value = code,
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrect = false,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            onValueChange = {
                onValueChange(
                    it.copy(
                        // enforce uppercase
                        text = it.text.uppercase(),
                    )
                )

                // If the last char was typed, dismiss keyboard
                if (it.text.length == CODE_LENGTH) {
                    // Runs when the typed text reaches exactly CODE_LENGTH, e.g. on the eighth
                    // digit.
                    keyboardController?.hide()
                }
            },
        )
        Row(
            modifier = modifier.clickable {
                // Brings the keyboard back after it was hidden, e.g. to edit a finished code.
                keyboardController?.show()
            }.constrainAs(codeRow) {
                linkTo(
                    start = parent.start,
                    top = parent.top,
                    end = parent.end,
                    bottom = parent.bottom,
                )
            },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // getOrNull gives null for positions not yet typed, so with code "AB1" cells 3 to 7
            // receive null.
            CodeCellView(code.text.getOrNull(0))
            CodeCellView(code.text.getOrNull(1))
            CodeCellView(code.text.getOrNull(2))
            CodeCellView(code.text.getOrNull(3))
            Spacer(modifier = Modifier.width(32.dp))
            CodeCellView(code.text.getOrNull(4))
            CodeCellView(code.text.getOrNull(5))
            CodeCellView(code.text.getOrNull(6))
            CodeCellView(code.text.getOrNull(7))
        }
    }

    // Keyed on Unit, this runs once when CodeView enters composition, not on each new code; after
    // 300 ms it focuses the hidden field.
    LaunchedEffect(key1 = Unit) {
        delay(300L)
        focusRequester.requestFocus()
    }
}

@Preview
@Composable
fun PreviewCodeView() {
    MdeTheme {
        // All eight cells are filled, and the empty callback drops any edits.
        CodeView(
            code = TextFieldValue(text = "12345678"),
            onValueChange = {},
        )
    }
}
