/*
 * Runs a scheduled job that reads a downloaded MMS file path and a message id from the job extras.
 * SmilExtract.extractToFile turns the file into the value that is passed, with the id, to
 * MmsAutoDownloadRepository.putFile. All work is done inside onStartJob before it returns.
 */
package com.taldevo.webphone.services.sms

import android.annotation.SuppressLint
import android.app.job.JobParameters
import android.app.job.JobService
import app.log.Logger2
import com.taldevo.common.services.sms.MmsAutoDownloadRepository
import com.taldevo.common.services.sms.SmilExtract

/**
 * MmsDownloadJobService reads the downloaded MMS file (using [SmilExtract.extractToFile])
 * and hands it, together with the message id, to MmsAutoDownloadRepository.putFile.
 */
@SuppressLint("SpecifyJobSchedulerIdRange")
class MmsDownloadJobService : JobService() {

    private val mmsDownloader = MmsAutoDownloadRepository

    override fun onStartJob(params: JobParameters?): Boolean {
        Logger2.logDebug(TAG, "onStartJob()")
        doBackgroundWork(params)
        // Returning false tells the JobScheduler the job is already finished, because
        // doBackgroundWork runs synchronously on the calling thread.
        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        Logger2.logDebug(TAG, "onStopJob()")
        return false
    }

    private fun doBackgroundWork(jobParameters: JobParameters?) {
        Logger2.logDebug(TAG, "doBackgroundWork()")
        if (jobParameters == null) {
            Logger2.logDebug(TAG, "JobParameters equals null")
            return
        }
        val extras = jobParameters.extras
        // These keys match the extras that MmsDownloadReceiver writes; a missing key yields an
        // empty string rather than null.
        val filePath: String = extras.getString("file_path", "")
        val mid = extras.getString("mid", "")

        val smilExtract = SmilExtract.extractToFile(filePath, applicationContext)
        mmsDownloader.putFile(mid, smilExtract)
    }

    companion object {
        const val TAG = "MmsDownloadJobService"
    }
}
