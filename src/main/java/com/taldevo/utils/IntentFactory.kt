package com.taldevo.utils

import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * Intents for other apps: a URL opens in whichever app handles it (usually the browser); items of
 * the feed are sent to an app the user picks.
 */
object IntentFactory {
    @JvmStatic
    fun createUrlIntent(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    /** A chooser that sends [text] to another app; [title] heads the chooser. */
    @JvmStatic
    fun createSendTextIntent(text: String, title: String): Intent = Intent.createChooser(
        Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text),
        title,
    )

    /** A chooser that sends the file at [uri] to another app, which may read it. */
    @JvmStatic
    fun createSendFileIntent(mimeType: String, uri: Uri): Intent = Intent.createChooser(
        Intent(Intent.ACTION_SEND).setType(mimeType).putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
        null,
    )

    /** A chooser that sends the files at [uris] to another app, which may read them. */
    @JvmStatic
    fun createSendMultipleIntent(uris: ArrayList<Uri>): Intent = Intent.createChooser(
        Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
        null,
    )

    /** Asks another app (the system's document picker) for content of [mimeType]. */
    @JvmStatic
    fun getContentIntent(mimeType: String): Intent = Intent(Intent.ACTION_GET_CONTENT).setType(mimeType)

    /**
     * The extras of a push broadcast as the push handlers read them: each value as its text; no
     * bundle gives an empty map.
     */
    @JvmStatic
    fun bundleToMap(bundle: Bundle?): Map<String, String> {
        if (bundle == null) return emptyMap()
        @Suppress("DEPRECATION")
        return bundle.keySet().associateWith { key -> bundle.get(key)?.toString() ?: "" }
    }
}
