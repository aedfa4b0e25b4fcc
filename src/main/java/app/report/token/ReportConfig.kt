/*
 * Applies the user's reporting choice to stored preferences, the error reporting config and
 * analytics; isReportEnabled reads back the stored flag.
 */
package app.report.token

import android.content.Context
import com.taldevo.webphone.AppPreferences
import com.taldevo.webphone.utils.ChineseLocaleHelper
import app.errorreporting.ErrorReportingConfig
import factory.ServiceFactory
import app.log.Logger2

class ReportConfig(val context: Context) {

    fun isReportEnabled(): Boolean {
        return AppPreferences.isReportingEnabled(context)
    }

    fun setReportEnabled(enable: Boolean, isAnalyticsEnabled: Boolean) {
        Logger2.logDebug(TAG, "setReportEnabled: $enable $isAnalyticsEnabled")
        // The stored flag is true if either input is, e.g. enable=false with analytics=true stores
        // true, while ErrorReportingConfig below gets enable alone.
        val shouldEnableErrorReporting = isAnalyticsEnabled || enable
        val isChineseVersion = ChineseLocaleHelper().isSimplifiedChinese()

        AppPreferences.setReportingEnabled(context, shouldEnableErrorReporting)

        ErrorReportingConfig.setErrorReportingEnabled(
            context,
            enable,
            ReportTokenProvider.getDsn(),
            isChineseVersion
        )
        ServiceFactory
            .createAnalyticsService(context)
            .setEnabled(isAnalyticsEnabled)
    }

    companion object {
        private const val TAG = "ReportConfig"
    }
}
