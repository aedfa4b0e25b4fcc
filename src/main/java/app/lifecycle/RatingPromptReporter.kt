/*
 * Sends a "Rating shown" analytics event from each lifecycle callback, and each callback sets a
 * different click value: onStart sends rate, onStop sends no and onDestroy sends later. All three
 * build their properties through one helper. That helper reads the prompt count, install time and
 * completed-transfer count from AppPreferences at the moment of the call, so the values reflect
 * whatever was stored last.
 */
package app.lifecycle

import android.content.Context
import com.taldevo.report.analytics.AnalyticsSink
import com.taldevo.webphone.AppPreferences
import java.util.concurrent.TimeUnit

class RatingPromptReporter(
    private val analyticsReporter: AnalyticsSink,
) : ServiceLifecycle {

    companion object {
        const val EVENT_RATING_SHOWN = "Rating shown"

        const val KEY_PROMPT_NUM = "prompt_num"
        const val KEY_PROMPT_CLICK = "prompt_click"
        const val KEY_DAYS_SINCE_INSTALL = "days_since_install"
        const val KEY_DAYS_SINCE_PREV_PROMPT = "days_since_previous_prompt"
        const val KEY_SUCCESS_COUNT = "success_count"

        const val CLICK_NO = "no"
        const val CLICK_LATER = "later"
        const val CLICK_RATE = "rate"
    }

    /**
     * All values are strings. Day spans come from TimeUnit.toDays, which truncates, so 47 hours
     * since install is reported as 1 day.
     */
    private fun buildEventParams(context: Context, clickType: String): MutableMap<String, String> {
        val params = mutableMapOf(
            KEY_PROMPT_NUM to AppPreferences.getNumShownRateUs(context).toString(),
            KEY_PROMPT_CLICK to clickType,
            KEY_DAYS_SINCE_INSTALL to TimeUnit.MILLISECONDS.toDays(
                System.currentTimeMillis() - AppPreferences.getFirstInstallTime(context)
            ).toString(),
            KEY_SUCCESS_COUNT to AppPreferences.getNumCompleteTransfersForRateUs(context).toString(),
        )
        // Days since the previous prompt is added only once the shown count is above zero, so an
        // event sent before any prompt has been counted carries four keys and later events carry
        // five.
        if (AppPreferences.getNumShownRateUs(context) > 0) {
            params[KEY_DAYS_SINCE_PREV_PROMPT] = TimeUnit.MILLISECONDS.toDays(
                System.currentTimeMillis() - AppPreferences.getRateUsLastTimeShown(context)
            ).toString()
        }
        return params
    }

    override fun onStart(context: Context) {
        val params = buildEventParams(context, CLICK_RATE)
        analyticsReporter.trackEventWithProperties(EVENT_RATING_SHOWN, params)
    }

    override fun onStop(context: Context) {
        val params = buildEventParams(context, CLICK_NO)
        analyticsReporter.trackEventWithProperties(EVENT_RATING_SHOWN, params)
    }

    override fun onDestroy(context: Context) {
        val params = buildEventParams(context, CLICK_LATER)
        analyticsReporter.trackEventWithProperties(EVENT_RATING_SHOWN, params)
    }
}
