/*
 * Provides factory methods for two Task2<Boolean> tasks. One submits share items using
 * RenriTroModule dependencies, and the other runs the session cleanup. Each call builds a new
 * task.
 */
package com.taldevo.webphone.session

import android.content.Context
import app.share2.RenriTroModule
import com.taldevo.utils.Task2
import com.taldevo.webphone.services.bluetooth.BleLauncher
import com.taldevo.webphone.services.pairing.PairingConfigImpl
import com.taldevo.webphone.services.transfer.download.FileDownloadStateRepositoryProvider
import com.taldevo.webphone.renriTro.data.SubmitShareItemsTask

object SessionCleanupFactory {
    /**
     * Exposes the object as a static field for Java callers.
     */
    @JvmField
    val instance: SessionCleanupFactory = this

    /**
     * Builds a task that submits share items through RenriTroModule.
     */
    fun createCleanupState(context: Context): Task2<Boolean> {
        return SubmitShareItemsTask(
            RenriTroModule.provideRenriTro(context),
            RenriTroModule.provideFeedUriProvider(),
            RenriTroModule.provideAnalytics(context)
        )
    }

    /**
     * The repository passed in is the process-wide one, so the cleanup acts on the same names that
     * other code reads.
     */
    fun createCleanupTask(context: Context): Task2<Boolean> {
        return SessionCleanupTask(
            PairingConfigImpl(),
            ConnectionNameRepositoryFactory.createRepository(context),
            NotificationSyncId(context),
            FileDownloadStateRepositoryProvider,
            BleLauncher(context)
        )
    }
}
