/*
 * Persists onboarding progress flags, the last pre-onboarding page and a BT companion address in a
 * private SharedPreferences file named onboarding_config. Setters write through apply(). The
 * read-only properties go through two helpers that return false or null for keys never written.
 * The completion flag and the reported flag are stored separately, so markReportedIfCompleted can
 * set the second only once the first is true.
 */
package app.onboarding

import android.content.Context
import android.content.SharedPreferences

class OnboardingPreferences(private val context: Context) {
    companion object {
        private const val PREFS_NAME = "onboarding_config"
        private const val KEY_PREONBOARDING_COMPLETED = "KEY_PREONBOARDING_COMPLETED"
        private const val KEY_LAST_PREONBOARDING_PAGE = "KEY_LAST_PREONBOARDING_PAGE"
        private const val KEY_ONBOARDING_COMPLETED = "KEY_ONBOARDING_COMPLETED"
        private const val KEY_BT_COMPANION_ADDRESS = "KEY_BT_COMPANION_ADDRESS"
        private const val KEY_ONBOARDING_COMPLETE_REPORTED = "KEY_ONBOARDING_COMPLETE_REPORTED"
    }

    /**
     * Looked up from the context on every access rather than held in a field, so each read or
     * write calls getSharedPreferences again.
     */
    private val prefs: SharedPreferences
        get() = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun markPreonboardingCompleted() {
        prefs.edit().putBoolean(KEY_PREONBOARDING_COMPLETED, true).apply()
    }

    fun setLastPreonboardingPage(page: String) {
        prefs.edit().putString(KEY_LAST_PREONBOARDING_PAGE, page).apply()
    }

    fun markOnboardingCompleted() {
        prefs.edit().putBoolean(KEY_ONBOARDING_COMPLETED, true).apply()
    }

    fun markOnboardingCompleteReported() {
        prefs.edit().putBoolean(KEY_ONBOARDING_COMPLETE_REPORTED, true).apply()
    }

    /**
     * Does nothing until markOnboardingCompleted has stored true, and never clears the reported
     * flag.
     */
    fun markReportedIfCompleted() {
        if (isOnboardingCompleted) markOnboardingCompleteReported()
    }

    fun setBtCompanionAddress(address: String?) {
        prefs.edit().putString(KEY_BT_COMPANION_ADDRESS, address).apply()
    }

    fun clearBtCompanionAddress() {
        prefs.edit().remove(KEY_BT_COMPANION_ADDRESS).apply()
    }

    val lastPreonboardingPage: String?
        get() = readString(KEY_LAST_PREONBOARDING_PAGE)

    val isPreonboardingCompleted: Boolean
        get() = readBoolean(KEY_PREONBOARDING_COMPLETED)

    val isOnboardingCompleted: Boolean
        get() = readBoolean(KEY_ONBOARDING_COMPLETED)

    val isOnboardingCompleteReported: Boolean
        get() = readBoolean(KEY_ONBOARDING_COMPLETE_REPORTED)

    val btCompanionAddress: String?
        get() = readString(KEY_BT_COMPANION_ADDRESS)

    /**
     * Absent keys read as false, and stored values come back as written.
     */
    private fun readBoolean(key: String): Boolean =
        if (prefs.contains(key)) prefs.getBoolean(key, false) else false

    private fun readString(key: String): String? {
        return if (prefs.contains(key)) prefs.getString(key, null) else null
    }

}
