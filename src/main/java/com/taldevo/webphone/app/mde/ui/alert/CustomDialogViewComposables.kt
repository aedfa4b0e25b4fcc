/*
 * Builds two fixed dialog renderings with empty callbacks on top of CustomDialogView, one that
 * passes a confirm label and one that passes null in that slot. Each is then wrapped in a Surface
 * by a second function. Each backticked function only returns its same-numbered named counterpart.
 * So `lambda-2` runs CustomDialogLambda2, which draws a Surface around `lambda-1`, which then
 * reaches CustomDialogLambda1.
 */
package com.taldevo.webphone.app.mde.ui.alert

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.utils.taggedStringResource

@Suppress("ktlint")
object CustomDialogViewComposables { 
    @Composable
    fun CustomDialogLambda1() {
        // Title and labels go in as string resource ids, and the body goes through
        // taggedStringResource. Both callbacks are empty lambdas, so pressing either button does
        // nothing here.
        CustomDialogView(
            R.string.enable_multi_app_title,
            taggedStringResource(R.string.enable_multi_app_body),
            R.string.enable_multi_app_confirm,
            {},
            R.string.ok,
            {},
        )
    }

    @Composable
    @Suppress("FunctionNaming")
    fun `lambda-1`() {
        return CustomDialogLambda1()
    }
    @Composable
    fun CustomDialogLambda2() {
        // Surface adds a Material background and content color behind the same dialog that
        // `lambda-1` draws.
        Surface {
            `lambda-1`()
        }
    }

    @Composable
    @Suppress("FunctionNaming")
    fun `lambda-2`() {
        return CustomDialogLambda2()
    }

    // Same dialog as lambda-1, without the confirm action.
    @Composable
    fun CustomDialogLambda3() {
        // The null sits in the slot where the first variant passes
        // R.string.enable_multi_app_confirm.
        CustomDialogView(
            R.string.enable_multi_app_title,
            taggedStringResource(R.string.enable_multi_app_body),
            null,
            {},
            R.string.ok,
            {},
        )
    }

    @Composable
    @Suppress("FunctionNaming")
    fun `lambda-3`() {
        return CustomDialogLambda3()
    }
    @Composable
    fun CustomDialogLambda4() {
        Surface {
            `lambda-3`()
        }
    }

    @Composable
    @Suppress("FunctionNaming")
    fun `lambda-4`() {
        return CustomDialogLambda4()
    }
}
