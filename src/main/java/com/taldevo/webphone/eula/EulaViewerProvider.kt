/*
 * Chooses IntentEulaLinkActions when the locale helper reports simplified Chinese, and
 * ExternalEulaLinkActions otherwise; both receive the context and a new EulaUrls.
 */
package com.taldevo.webphone.eula

import android.content.Context
import com.taldevo.webphone.utils.ChineseLocaleHelper

object EulaViewerProvider {

    fun create(context: Context): EulaLinkActions = if (ChineseLocaleHelper().isSimplifiedChinese()) {
        IntentEulaLinkActions(context, EulaUrls(context))
    } else {
        ExternalEulaLinkActions(context, EulaUrls(context))
    }
}
