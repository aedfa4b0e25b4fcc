package com.taldevo.utils

import android.content.Intent
import android.net.Uri

/**
 * Intents for other apps: a URL opens in whichever app handles it (usually the browser).
 */
object IntentFactory {
    @JvmStatic
    fun createUrlIntent(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
}
