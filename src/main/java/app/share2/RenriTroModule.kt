/*
 * Wires the share feature together by hand from app singletons and factories. provideRenriTro
 * builds the send path: an RTC sender and a push sender, plus transfer and upload-state
 * repositories keyed by the paired peer name, all passed to a SubmissionController.
 * provideFeedUriProvider builds the share-item repository. It attaches a persistent store, with
 * legacy-file migration and expiration settings, only when the feed feature is enabled.
 */
package app.share2

import android.content.Context
import com.taldevo.webphone.R
import feature.FeatureAvailability
import com.taldevo.webphone.WebPhoneApplication
import com.taldevo.webphone.applicationFeatures.FeaturesFactory
import com.taldevo.webphone.applicationServices.transfer.TransferItemRepositoryProvider
import com.taldevo.webphone.backend.backend.BackendFactory
import com.taldevo.webphone.services.notifications.logic.PublishErrorHandler
import com.taldevo.webphone.services.pairing.PairingConfigImpl
import com.taldevo.webphone.services.transfer.upload.FileUploadStateRepositoryProvider
import com.taldevo.webphone.session.ConnectionNameRepositoryFactory
import com.taldevo.webphone.session.SessionCleanupFactory
import com.taldevo.webphone.renriTro.data.CachedShareItemStore
import com.taldevo.webphone.renriTro.data.CounterRegistry
import com.taldevo.webphone.renriTro.data.PersistentShareItemStore
import com.taldevo.webphone.renriTro.data.SessionSource
import com.taldevo.webphone.renriTro.data.ShareItemRepository
import com.taldevo.webphone.renriTro.data.persistance.RoomFactory
import com.taldevo.webphone.renriTro.data.persistance.ShareItemLimits
import com.taldevo.webphone.renriTro.logic.FeedExpirationConfig
import com.taldevo.webphone.renriTro.logic.LegacyShareFiles
import com.taldevo.webphone.renriTro.logic.PushSendItem
import com.taldevo.webphone.renriTro.logic.RtcSendItem
import com.taldevo.webphone.renriTro.logic.RenriTroAvailability
import com.taldevo.webphone.renriTro.logic.SubmissionController
import com.taldevo.webphone.renriTro.logic.analytics.RenriTroAnalyticsReporter
import com.taldevo.webphone.renriTro.logic.analytics.RenriTroTracker
import app.storage.MediaDirectoryFactory
import app.storage.directory.DeleteLegacyDirTask
import app.storage.directory.MoveLegacyFileTask
import factory.ServiceFactory

object RenriTroModule {

    fun provideShareLogic(): FeatureAvailability {
        return RenriTroAvailability()
    }

    fun provideAnalytics(context: Context): RenriTroTracker {
        val analyticsService = ServiceFactory.createAnalyticsService(context)
        return RenriTroAnalyticsReporter(analyticsService)
    }

    /**
     * Takes its context from WebPhoneApplication.instance rather than from a parameter. When the
     * feed is disabled, dao stays null and getOrCreate receives only the cached store and the
     * connection-name repository.
     */
    fun provideFeedUriProvider(): ShareItemRepository {
        val context = WebPhoneApplication.instance
        val settings = FeaturesFactory.getFeatures(context)
        var dao: PersistentShareItemStore? = null
        if (settings.isFeedEnabled()) {
            val roomFactory = RoomFactory.getOrCreateDatabase()
            val dao_ = roomFactory.shareItemDao()
            val persistentShareItemStoreLimits = ShareItemLimits()

            val mediaParentDirectory =
                MediaDirectoryFactory.create(context)

            val step1Name = context.getString(R.string.feed_directory_name)

            // The move task gets the media parent directory, an empty string and the feed
            // directory name; the delete task below receives the same string resource.
            val step1 = MoveLegacyFileTask(
                mediaParentDirectory,
                "",
                step1Name
            )

            val deleteDirName = context.getString(R.string.feed_directory_name)

            val legacyDirectoryDeleteTask = DeleteLegacyDirTask(
                deleteDirName
            )
            // The move and delete tasks are bundled into LegacyShareFiles, which the persistent
            // store receives together with the size limits, expiration config and an analytics
            // reporter.
            val config2 = LegacyShareFiles(
                context,
                step1,
                legacyDirectoryDeleteTask
            )
            val config3 = FeedExpirationConfig(settings)
            // The analytics service and reporter are built the same way as in provideAnalytics.
            val tracker = ServiceFactory.createAnalyticsService(context)
            val tracker_ = RenriTroAnalyticsReporter(tracker)
            dao = PersistentShareItemStore.getInstance(
                dao_,
                persistentShareItemStoreLimits,
                config2,
                config3,
                tracker_
            )
        }
        return ShareItemRepository.getOrCreate(
            CachedShareItemStore.getInstance(),
            dao,
            ConnectionNameRepositoryFactory.createRepository(context)
        )
    }

    /**
     * Each call builds a new controller. The peer name read from PairingConfigImpl selects the
     * transfer and upload-state repositories.
     */
    fun provideRenriTro(context: Context): SubmissionController {
        val shareToFeedCounter = CounterRegistry.getInstance(context).secondaryCounter
        val sessionSource = SessionSource()
        val pairingConfig = PairingConfigImpl()
        val connectionName = pairingConfig.peerName
        val backend = BackendFactory.instance.createBackend(context)
        // The same sessionSource instance is given to the RTC sender and to the controller.
        val sendSender = RtcSendItem(sessionSource)
        val uriProvider_ = provideFeedUriProvider()
        // Publish errors from the push sender are handled by a cleanup task from
        // SessionCleanupFactory.
        val publishErrorHandler = PublishErrorHandler(SessionCleanupFactory.createCleanupTask(context))
        val sendPushItem = PushSendItem(
            context,
            uriProvider_,
            shareToFeedCounter,
            publishErrorHandler,
            FeedExpirationConfig(FeaturesFactory.getFeatures(context)),
            backend
        )
        // provideFeedUriProvider runs a second time here. The push sender and the controller each
        // get their own call's result from ShareItemRepository.getOrCreate, and each call re-reads
        // the feed setting and rebuilds the migration objects.
        val shareItemRepository = provideFeedUriProvider()
        val transferItemRepository = TransferItemRepositoryProvider.getTransferItemRepository(connectionName)
        val uploadStateRepository = FileUploadStateRepositoryProvider.getFileUploadRepository(connectionName)

        return SubmissionController(
            sessionSource,
            sendSender,
            sendPushItem,
            shareItemRepository,
            transferItemRepository,
            uploadStateRepository
        )
    }
}
