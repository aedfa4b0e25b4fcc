/*
 * Builds an explicit intent that opens AdHocDialogPermissionActivity, with no extras, from the
 * given context.
 */
package app.messaging

import android.content.Context
import android.content.Intent
import com.taldevo.webphone.app.mde.adhoc.dialog.AdHocDialogPermissionActivity

class AdHocDialogRequestIntent(private val context: Context) :
    IntentSource {

    override fun createIntent(): Intent {
        return Intent(
            context,
            AdHocDialogPermissionActivity::class.java
        )
    }
}
