package com.taldevo.webphone.services.sms

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.PersistableBundle
import android.util.Log
import app.log.PrivateInfoRedactor
import app.telephony.SmsSubscription
import com.taldevo.common.services.sms.SmilExtract

/**
 * MmsDownloadReceiver receives the broadcast sent when an MMS has finished downloading.
 *
 * Using [SmilExtract.extractMessageId] to extract the MMS message id and then scheduling a job built by
 * [android.app.job.JobInfo.Builder.build]. The [MmsDownloadJobService] then reads the downloaded file
 * and hands it on to be persisted.
 */
class MmsDownloadReceiver : BroadcastReceiver() {

    companion object {
        const val TAG = "MmsDownloadReceiver"
        /**
         * The id used when no job with this id is pending; otherwise another free id is chosen so
         * that a pending job is not replaced.
         */
        const val JOB_ID = 5
        const val MMS_TYPE = "mms"
        const val EXTRA_FILE_PATH = "file_path"
        const val EXTRA_LOCATION_URL = "location_url"
        const val EXTRA_SUBSCRIPTION_ID = "subscription_id"
        const val EXTRA_MID = "mid"
    }

    override fun onReceive(context: Context, intent: Intent) {
        Log.d(TAG, "onReceive() MMS has finished downloading, persisting it to the database")
        // A missing path is passed on as an empty string instead of aborting the broadcast.
        val path = intent.getStringExtra(EXTRA_FILE_PATH) ?: ""
        // If the extra is absent, the device's default SMS subscription is used.
        val subscriptionId =
            intent.getIntExtra(EXTRA_SUBSCRIPTION_ID, SmsSubscription.INSTANCE.defaultSubscriptionId())
        Log.d(TAG, "subscriptionId $subscriptionId")
        val locationUrl = intent.getStringExtra(EXTRA_LOCATION_URL) ?: ""
        // The URL is redacted before logging. mid is derived from it on the next lines.
        Log.d(TAG, "locationUrl ${PrivateInfoRedactor.redact(locationUrl, true)}")
        val mid = SmilExtract.extractMessageId(locationUrl)
        Log.d(TAG, "mid $mid")
        val extras = PersistableBundle()
        extras.putString(EXTRA_FILE_PATH, path)
        extras.putInt(EXTRA_SUBSCRIPTION_ID, subscriptionId)
        // Location URL and subscription id travel with the job, but MmsDownloadJobService reads
        // only file_path and mid.
        extras.putString(EXTRA_LOCATION_URL, locationUrl)
        extras.putString(EXTRA_MID, mid)
        // The job runs MmsDownloadJobService. The extras must be a PersistableBundle because
        // JobInfo only accepts those.
        val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        val pendingIds = jobScheduler.allPendingJobs.map { it.id }.toSet()
        var jobId = JOB_ID
        if (jobId in pendingIds) {
            jobId = (path + locationUrl).hashCode()
            while (jobId in pendingIds || jobId == JOB_ID) jobId++
        }
        val builder = JobInfo.Builder(jobId, ComponentName(context, MmsDownloadJobService::class.java))
            .setExtras(extras)
        val jobInfo = builder.build()
        jobScheduler.schedule(jobInfo)
    }
}
