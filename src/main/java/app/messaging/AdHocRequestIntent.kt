/*
 * Builds an explicit intent for AdHocPermissionsActivity, passing the given page string under the
 * "AdHocPage" extra.
 */
package app.messaging

import android.content.Context
import android.content.Intent
import com.taldevo.webphone.app.mde.adhoc.AdHocPermissionsActivity

class AdHocRequestIntent(private val context: Context, private val page: String) : IntentSource {
    override fun createIntent(): Intent {
        return Intent(
            context,
            AdHocPermissionsActivity::class.java
        ).putExtra("AdHocPage", page)
    }
}
