/*
 * Reads transfer and sharing limits as display text and writes typed overrides into TestConfig.
 * Each setter parses its string through parseInputLong, which shows a toast on bad input, and then
 * applies its own lower bound before storing. Timeouts are typed in seconds and stored in
 * milliseconds. The resume-window and expiration text is read from TransferConfig, not from the
 * stored overrides.
 */
package com.taldevo.webphone.app.mde.debug.helpers

import android.app.Activity
import android.widget.Toast
import app.transfer.TransferConfig
import com.taldevo.webphone.renriTro.data.persistance.ShareItemLimits
import com.taldevo.webphone.renriTro.logic.TestConfig

class DownloadDebugHelper(
    private val activity: Activity,
    private val testConfig: TestConfig,
    private val persistenceConfig: ShareItemLimits,
    private val resumeTransferConfig: TransferConfig
) {

    // Shows a toast for negative or unparsable input; unparsable input yields 0.
    private fun parseInputLong(input: String): Long {
        return try {
            val value: Long = input.toLong()
            // Negative values are still returned after the toast, so each caller decides whether
            // to reject them.
            if (value < 0) {
                Toast.makeText(activity.applicationContext, "Value can not be less then 0", Toast.LENGTH_LONG).show()
            }
            value
        } catch (e: NumberFormatException) {
            Toast.makeText(activity.applicationContext, "Input valid number", Toast.LENGTH_LONG).show()
            // Returning 0 means a malformed timeout passes the >= 0 checks and stores 0, while
            // setFeedExpiration skips it.
            0
        }
    }

    fun getResumeWindowText(): String {
        // Integer division truncates: 30000 ms shows "30" and 1500 ms shows "1".
        return (resumeTransferConfig.longTimeoutMillis / 1000L).toString()
    }

    fun getMaxDownloadsText(): String {
        // Falls back to 5 when no limit has been stored.
        return (testConfig.getInt("maximum_downloads_limit") ?: 5).toString()
    }

    fun getPersistedValueText(): String {
        return persistenceConfig.maxItems().toString()
    }

    fun getExpirationText(): String {
        return (resumeTransferConfig.shortTimeoutMillis / 1000L).toString()
    }

    fun setDownloadTimeout(timeout: String) {
        val newTimeout: Long = parseInputLong(timeout)
        if (newTimeout >= 0) {
            // Seconds become milliseconds, so input "20" is stored as 20000.
            testConfig.putLong("timeout_download", newTimeout * 1000L)
            Toast.makeText(activity.applicationContext, "Download timeout updated", Toast.LENGTH_LONG).show()
        }
    }

    fun setMaxDownloads(maxDownloads: String) {
        val newMaxDownloadsLimit: Long = parseInputLong(maxDownloads)
        testConfig.putInt("maximum_downloads_limit", newMaxDownloadsLimit.toInt())
    }

    fun setFeedExpiration(feedExpiration: String) {
        val newExpiration: Long = parseInputLong(feedExpiration)
        // Only strictly positive values are stored here, so 0 from bad input leaves the setting
        // unchanged.
        if (newExpiration > 0) {
            testConfig.putInt("expiration_feed_item_timeout", newExpiration.toInt())
            Toast.makeText(activity.applicationContext, "Limit updated", Toast.LENGTH_LONG).show()
        }
    }

    fun setUploadTimeout(timeout: String) {
        val newTimeout: Long = parseInputLong(timeout)
        if (newTimeout >= 0) {
            testConfig.putLong("timeout_upload", newTimeout * 1000L)
            Toast.makeText(activity.applicationContext, "Upload timeout updated", Toast.LENGTH_LONG).show()
        }
    }
}
