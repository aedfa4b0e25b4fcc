package cleanup

import app.log.Logger2
import app.onboarding.OnboardingPreferences
import app.thumbnail.ThumbnailRepository
import com.taldevo.utils.Task2
import com.taldevo.webphone.services.transfer.download.thumbnail.cache.MediaStateStore
import com.taldevo.webphone.session.ConnectionNameRepository
import dispatchers.DefaultDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Clears what the previous pairing left behind before a pairing result is stored: the Bluetooth
 * companion address, the PC's connection and hub names, the cached thumbnails and the last photo
 * request of the PC.
 */
class ConnectCleanupTask(
    private val onboardingConfig: OnboardingPreferences,
    private val dispatchers: DefaultDispatchers,
    private val thumbnailRepository: ThumbnailRepository,
    private val connectionNameRepository: ConnectionNameRepository,
    private val mediaStateStore: MediaStateStore
) : Task2<Unit> {

    override fun execute() {
        Logger2.logDebug(TAG, "execute")
        onboardingConfig.clearBtCompanionAddress()
        // Stopping then starting discovery clears both the connection name and the hub name.
        connectionNameRepository.stopDiscovery()
        connectionNameRepository.startDiscovery()
        mediaStateStore.clearLastPhotoRequest()
        CoroutineScope(dispatchers.io).launch {
            thumbnailRepository.clearCaches()
        }
    }

    companion object {
        const val TAG = "ConnectCleanupTask"
    }
}
