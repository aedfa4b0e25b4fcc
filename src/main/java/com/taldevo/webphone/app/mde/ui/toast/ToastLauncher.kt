package com.taldevo.webphone.app.mde.ui.toast

import android.content.Context
import android.widget.Toast

/** Shows a ToastMessage (its text) as a short system toast. */
class ToastLauncher(private val context: Context) {
    fun show(message: ToastMessage) {
        Toast.makeText(context, message.text, Toast.LENGTH_SHORT).show()
    }
}
