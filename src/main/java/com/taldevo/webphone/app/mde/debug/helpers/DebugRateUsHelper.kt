package com.taldevo.webphone.app.mde.debug.helpers

import android.app.Activity
import android.app.DatePickerDialog
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.lifecycle.RatingReporterHolder
import com.taldevo.webphone.AppPreferences
import java.util.Calendar

/**
 * Helper class to handle "Rate Us" related functionality for the debug interface.
 */
class DebugRateUsHelper(private val activity: Activity) {
    /**
     * Reset all rate us conditions and show a toast.
     */
    fun resetRateUsConditions() {
        // Returns every rate-us field to its starting value, except the first install time, which
        // becomes now rather than zero.
        AppPreferences.setShowRateUs(activity.applicationContext, true)
        AppPreferences.setNumShownRateUs(
            activity.applicationContext,
            0,
        )
        AppPreferences.setNumCompleteTransfersForRateUs(
            activity.applicationContext,
            0,
        )
        AppPreferences.setRateUsLastTimeShown(
            activity.applicationContext,
            0,
        )
        AppPreferences.setFirstInstallTime(
            activity.applicationContext,
            System.currentTimeMillis(),
        )

        Toast.makeText(
            activity.applicationContext,
            "Reset rate us conditions done",
            Toast.LENGTH_SHORT,
        ).show()
    }

    /**
     * Show date picker for first install time.
     */
    fun pickInstallTime() {
        // Today's date preselects the picker. Months are zero-based in both Calendar and
        // DatePickerDialog, so January is 0 in both and passes through unchanged.
        val calendar = Calendar.getInstance()

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        DatePickerDialog(
            activity,
            { _, selectedYear, selectedMonth, selectedDay ->
                calendar.set(selectedYear, selectedMonth, selectedDay)
                // set(year, month, day) leaves the hour and minute alone, so the stored time is
                // the picked day at the current time of day.
                AppPreferences.setFirstInstallTime(
                    activity.applicationContext,
                    calendar.timeInMillis,
                )
                Toast.makeText(
                    activity.applicationContext,
                    "Set install time to: ${calendar.time}",
                    Toast.LENGTH_LONG,
                ).show()
            },
            year,
            month,
            day,
        ).show()
    }

    /**
     * Close the activity. After a delay, set the completed transfers for rate us,
     * report state "1" and reset the completed transfers.
     */
    fun finishAndRestart() {
        // The activity closes first, and the posted block runs about a second later on the main
        // looper.
        activity.finish()
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // The count is raised only while sendRequest("1") runs and is set back to 0 right
                // after, so the stored count always ends at 0.
                AppPreferences.setNumCompleteTransfersForRateUs(
                    activity.applicationContext,
                    4,
                )
                RatingReporterHolder.getListener().sendRequest("1")
                AppPreferences.setNumCompleteTransfersForRateUs(
                    activity.applicationContext,
                    0,
                )
            },
            1000,
        )
    }

    /**
     * Show date picker for last time shown.
     */
    fun pickLastShownTime() {
        // Same flow as pickInstallTime, but the picked date is stored as the last time the prompt
        // was shown.
        val calendar = Calendar.getInstance()

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        DatePickerDialog(
            activity,
            { _, selectedYear, selectedMonth, selectedDay ->
                calendar.set(selectedYear, selectedMonth, selectedDay)
                AppPreferences.setRateUsLastTimeShown(
                    activity.applicationContext,
                    calendar.timeInMillis,
                )
                Toast.makeText(
                    activity.applicationContext,
                    "Set last shown time to: ${calendar.time}",
                    Toast.LENGTH_LONG,
                ).show()
            },
            year,
            month,
            day,
        ).show()
    }
}
