/*
 * Runs the session cleanup steps in a fixed order and always returns true.
 */
package com.taldevo.webphone.session

import com.taldevo.utils.Task2
import com.taldevo.webphone.services.bluetooth.BleLauncher
import com.taldevo.webphone.services.pairing.PairingConfigImpl
import com.taldevo.webphone.services.transfer.download.FileDownloadStateRepositoryProvider

/**
 * SessionCleanupTask clears the download state, connection names, pairing, notification sync id
 * and BLE sessions.
 */
class SessionCleanupTask(
    private val pairConfig: PairingConfigImpl,
    private val connectionNameRepository: ConnectionNameRepository,
    private val notificationSyncId: NotificationSyncId,
    private val fileDownloadStateRepository: FileDownloadStateRepositoryProvider,
    private val bleLauncher: BleLauncher
) : Task2<Boolean> {

    override fun execute(): Boolean {
        // The peer id is read before clearPairing runs, so the removed download state belongs to
        // the peer being unpaired.
        fileDownloadStateRepository.removeFileDownloadRepository(pairConfig.getPeerId())
        // With the data sources shown, stopDiscovery and startDiscovery together clear both the
        // connection name and the hub name.
        connectionNameRepository.stopDiscovery()
        connectionNameRepository.startDiscovery()
        pairConfig.clearPairing()
        notificationSyncId.clearSyncId()
        bleLauncher.stopAllSessions()
        return true
    }
}
