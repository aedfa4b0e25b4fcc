/*
 * Builds the table that routes each transfer type to its listener, and the text-share callback,
 * from device checks and enabled features. createListeners fills a HashMap in a fixed order, and
 * later puts overwrite earlier ones. First comes a base choice from the device and feed checks,
 * then overrides for modern devices, and the Share entry goes in last. The media exporter and
 * share intent listener are created once per call and reused across several types.
 */
package com.taldevo.webphone.applicationServices.transfer;

import android.content.Context;

import factory.ServiceFactory;
import app.lifecycle.RatingReporterHolder;
import app.share2.RenriTroModule;
import app.storage.MediaDirectoryFactory;
import app.storage.directory.PublicDirectoryProvider;
import app.transfer.TransferDirectories;
import app.transfer.TransferType;

import api.PowerController;

import com.taldevo.common.services.storage.files.MediaFileExporter;
import com.taldevo.common.services.notifications.NotificationHelper;
import com.taldevo.webphone.applicationFeatures.FeatureSettings;
import com.taldevo.webphone.applicationFeatures.FeaturesFactory;
import com.taldevo.webphone.services.pairing.PairingConfigImpl;
import com.taldevo.webphone.renriTro.data.CounterRegistry;
import com.taldevo.webphone.renriTro.data.ShareItemRepository;
import com.taldevo.webphone.renriTro.logic.analytics.RenriTroAnalyticsReporter;
import com.taldevo.webphone.renriTro.model.alert.AlertManagerImpl;
import com.taldevo.webphone.utils.DeviceVersionChecks;

import ui.NotificationChannels;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates listeners for the transfer service.
 */
public class TransferListenerFactory {

    /**
     * Create map of {@link TransferFileListener} per {@link TransferType}, depending on the device checks
     * and the enabled features. {@link ShareIntentListener} always handles {@link TransferType#Share}.
     *
     * @param context          Context used to create the listeners.
     * @param screenController Controller used to launch activities once the screen is ready.
     * @return Listener for each handled transfer type.
     */

    public static Map<TransferType, TransferFileListener> createListeners(
            Context context,
            PowerController screenController) {
        // Types never put stay absent, so a lookup on this map returns null for them.
        Map<TransferType, TransferFileListener> result = new HashMap<>();
        FeatureSettings features = FeaturesFactory.getFeatures(context);
        CounterRegistry counterRegistry = CounterRegistry.getInstance(context);
        PublicDirectoryProvider mediaDirectoryProvider = MediaDirectoryFactory.INSTANCE.create(context);
        // One exporter backs the feed listener and each MediaTransferFileListener built below.
        MediaFileExporter mediaExporter = new MediaFileExporter(context, mediaDirectoryProvider);
        ShareIntentListener shareIntentListener = new ShareIntentListener(context, screenController);

        // Devices that are neither legacy nor media-capable get only the share intent listener for
        // Default; every other device takes the notification path.
        if (!DeviceVersionChecks.isLegacyDevice() && !DeviceVersionChecks.isMediaSupported()) {
            result.put(TransferType.Default, shareIntentListener);
        } else {
            // The notification is built here even if the feed feature turns out to be off, and is
            // then used only by the feed listener.
            NotificationHelper transferNotificationChannel = NotificationChannels.getInstance(context).getTransferChannel();
            TransferNotification transferNotification = new TransferNotification(
                    context,
                    transferNotificationChannel,
                    counterRegistry.getPrimaryCounter());

            if (features.isFeedEnabled()) {

                PairingConfigImpl pairingConfig = new PairingConfigImpl();
                FeedTransferFileListener feedTransferFileListener = new FeedTransferFileListener(
                        RenriTroModule.INSTANCE.provideFeedUriProvider(),
                        mediaExporter,
                        transferNotification,
                        AlertManagerImpl.getInstance(),
                        RatingReporterHolder.INSTANCE.getListener(),
                        TransferDirectories.INSTANCE.uploadDirectory(context),
                        TransferItemRepositoryProvider.INSTANCE.getTransferItemRepository(pairingConfig.getPairingId()),
                        new RenriTroAnalyticsReporter(ServiceFactory.createAnalyticsService(context)),
                        ServiceFactory.createTransferService(context)
                );
                result.put(TransferType.Feed, feedTransferFileListener);
                // The same feed listener instance serves Feed and Default, and Media too when
                // media is supported.
                result.put(TransferType.Default, feedTransferFileListener);
                if (DeviceVersionChecks.isMediaSupported()) {
                    result.put(TransferType.Media, feedTransferFileListener);
                    // MMS attachments get their own listener only on media-capable devices with
                    // the feed enabled; nothing below replaces it.
                    result.put(TransferType.MmsAttachment, new MmsTransferFileListener());
                }
            }
        }
        // Overrides what came before: on a modern device Media always ends on a
        // MediaTransferFileListener, replacing a feed listener set above.
        if (DeviceVersionChecks.isModernDevice()) {
            result.put(TransferType.Media, new MediaTransferFileListener(
                    mediaExporter,
                    TransferDirectories.INSTANCE.uploadDirectory(context)
            ));
            if (features.isMirroringEnabled()) {
                PairingConfigImpl pairingConfig = new PairingConfigImpl();
                TransferItemRepository transferRepository = TransferItemRepositoryProvider.INSTANCE.getTransferItemRepository(pairingConfig.getPairingId());
                ShareItemRepository shareItemRepository = RenriTroModule.INSTANCE.provideFeedUriProvider();
                // Feed and Default receive two separate handler instances built from the same
                // repositories. With mirroring off, the else branch gives Default its own
                // MediaTransferFileListener, distinct from the Media one.
                result.put(TransferType.Feed, new ShareTransferFileHandler(shareItemRepository, transferRepository, ServiceFactory.createTransferService(context)));
                result.put(TransferType.Default, new ShareTransferFileHandler(shareItemRepository, transferRepository, ServiceFactory.createTransferService(context)));

            } else {
                result.put(TransferType.Default, new MediaTransferFileListener(
                        mediaExporter,
                        TransferDirectories.INSTANCE.uploadDirectory(context)
                ));
            }
        }

        // Put last so Share always maps to the share intent listener. Example: a modern,
        // media-capable device with feed on and mirroring off ends with Feed on the feed listener,
        // Default and Media on media listeners, MmsAttachment on the MMS listener and Share on the
        // intent listener.
        result.put(TransferType.Share, shareIntentListener);

        return result;
    }

    /**
     * Creates a {@link TransferCallback} according to the enabled features.
     * If the feed feature is disabled, the returned object will be {@link NoOpTextTransferListener}
     *
     * @param context Context used to create a handler.
     * @return Handler for transferring files.
     */
    public static TransferCallback createShareHandler(Context context) {

        FeatureSettings feature = FeaturesFactory.getFeatures(context);
        // The channel and notification are created before the feature check, so they are built
        // even when the no-op listener is returned.
        NotificationHelper transferNotificationChannel = NotificationChannels.getInstance(context).getTransferChannel();
        CounterRegistry counterRegistry = CounterRegistry.getInstance(context);

        final TransferNotification transferNotification;
        transferNotification = new TransferNotification(
                context,
                transferNotificationChannel,
                counterRegistry.getPrimaryCounter());

        if (feature.isFeedEnabled()) {
            return new FeedTextTransferListener(
                    RenriTroModule.INSTANCE.provideFeedUriProvider(),
                    transferNotification);
        }
        return new NoOpTextTransferListener();
    }

}
