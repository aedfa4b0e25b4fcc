/*
 * Answers two independent questions: whether the default locale is Simplified Chinese, and whether
 * the cn_locale_base_feature_enabled boolean resource is set.
 */
package com.taldevo.webphone.utils

import android.content.Context
import com.taldevo.webphone.R
import java.util.Locale

class ChineseLocaleHelper {

    companion object {
        const val SCRIPT_HANS = "Hans"
        const val LANGUAGE_TAG_CN = "zh-CN"
    }

    fun isSimplifiedChinese(): Boolean {
        // True for any tag containing Hans in any case, such as zh-Hans-CN, or for exactly zh-CN;
        // zh-TW gives false.
        return Locale.getDefault().toLanguageTag().contains(SCRIPT_HANS, ignoreCase = true) ||
                Locale.getDefault().toLanguageTag().equals(LANGUAGE_TAG_CN, ignoreCase = true)
    }

    fun isResourceFlagEnabled(context: Context): Boolean {
        return context.resources.getBoolean(R.bool.cn_locale_base_feature_enabled)
    }
}
