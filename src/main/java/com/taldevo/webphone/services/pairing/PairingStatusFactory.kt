package com.taldevo.webphone.services.pairing

import android.content.Context
import com.taldevo.utils.Task2
import com.taldevo.webphone.app.mde.feed.logic.sw_update.SwUpdateRepositoryProvider
import com.taldevo.webphone.applicationFeatures.FeaturesFactory
import com.taldevo.webphone.backend.backend.BackendFactory
import com.taldevo.webphone.session.SessionCleanupFactory

/** Wires the process-wide PairingStatus that the feed and the settings page share. */
object PairingStatusFactory {
    fun create(context: Context): PairingStatus {
        val cleanupTask = SessionCleanupFactory.createCleanupTask(context)
        return PairingStatus.getOrCreate(
            pairConfig = PairingConfigImpl(),
            unpairTask = object : Task2<Boolean?> {
                override fun execute(): Boolean? = cleanupTask.execute()
            },
            backendClient = BackendFactory.createBackend(context),
            featureProvider = FeaturesFactory.getFeatures(context),
            swUpdateRepository = SwUpdateRepositoryProvider.getRepository(context),
        )
    }
}
