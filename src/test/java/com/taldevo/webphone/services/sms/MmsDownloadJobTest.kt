package com.taldevo.webphone.services.sms

import android.app.Application
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.PersistableBundle
import androidx.test.core.app.ApplicationProvider
import com.taldevo.common.services.sms.MmsAutoDownloadRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * android-smsmms announces a downloaded MMS with MMS_RECEIVED; the manifest's MmsDownloadReceiver
 * schedules the download job, which extracts the attachment behind the SMIL part.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MmsDownloadJobTest {

    @Test
    fun downloadedMmsIsScheduledAndItsAttachmentExtracted() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A downloaded PDU: the SMIL part ends with "smil>", the byte after the next one counts
        // the 0x8E markers up to the attachment's name, then the name, a 0 and the data.
        val pdu = "head<smil>".toByteArray() + byteArrayOf(7, 1) + "pad".toByteArray() +
            byteArrayOf(0x8E.toByte()) + "img/photo.jpg".toByteArray() + byteArrayOf(0) + "JPEGDATA".toByteArray()
        val downloaded = File(app.cacheDir, "mms.pdu").apply { writeBytes(pdu) }

        app.sendBroadcast(
            Intent("com.klinker.android.messaging.MMS_RECEIVED").setPackage(app.packageName)
                .putExtra(MmsDownloadReceiver.EXTRA_FILE_PATH, downloaded.path)
                .putExtra(MmsDownloadReceiver.EXTRA_LOCATION_URL, "https://mms.example/get?mid=XY1234&ph=1")
                .putExtra(MmsDownloadReceiver.EXTRA_SUBSCRIPTION_ID, 2)
        )
        shadowOf(Looper.getMainLooper()).idle()

        val scheduler = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        val job = scheduler.getPendingJob(MmsDownloadReceiver.JOB_ID)!!
        assertEquals(MmsDownloadJobService::class.java.name, job.service.className)
        assertEquals(2, job.extras.getInt(MmsDownloadReceiver.EXTRA_SUBSCRIPTION_ID))

        val service = Robolectric.setupService(MmsDownloadJobService::class.java)
        assertEquals(false, service.onStartJob(jobParameters(job.id, job.extras)))

        val mid = job.extras.getString(MmsDownloadReceiver.EXTRA_MID)!!
        val file = MmsAutoDownloadRepository.getFile(mid)!!
        assertTrue(file.name.endsWith("&photo.jpg"))
        assertEquals("JPEGDATA", file.readText())
    }

    @Test
    fun twoMmsDownloadedInARowEachKeepTheirJob() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val urls = listOf("https://mms.example/get?mid=AB1111&ph=1", "https://mms.example/get?mid=CD2222&ph=1")
        urls.forEachIndexed { i, url ->
            app.sendBroadcast(
                Intent("com.klinker.android.messaging.MMS_RECEIVED").setPackage(app.packageName)
                    .putExtra(MmsDownloadReceiver.EXTRA_FILE_PATH, File(app.cacheDir, "mms$i.pdu").path)
                    .putExtra(MmsDownloadReceiver.EXTRA_LOCATION_URL, url)
            )
        }
        shadowOf(Looper.getMainLooper()).idle()

        val scheduler = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        assertEquals(urls.toSet(), scheduler.allPendingJobs.map { it.extras.getString(MmsDownloadReceiver.EXTRA_LOCATION_URL) }.toSet())
    }

    /** JobParameters has no public constructor: the hidden one, with the job's id and extras. */
    private fun jobParameters(id: Int, extras: PersistableBundle): JobParameters {
        val constructor = JobParameters::class.java.declaredConstructors.maxByOrNull { it.parameterCount }!!
        constructor.isAccessible = true
        var idSet = false
        val args = constructor.parameterTypes.map { type ->
            when (type) {
                Int::class.javaPrimitiveType -> if (!idSet) { idSet = true; id } else 0
                Boolean::class.javaPrimitiveType -> false
                PersistableBundle::class.java -> extras
                else -> null
            }
        }
        return constructor.newInstance(*args.toTypedArray()) as JobParameters
    }
}
