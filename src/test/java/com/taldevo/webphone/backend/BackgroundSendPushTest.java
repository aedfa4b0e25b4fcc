package com.taldevo.webphone.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.taldevo.webphone.applicationFeatures.FeaturesFactory;
import com.taldevo.webphone.backend.backend.BackendFactory;
import com.taldevo.webphone.renriTro.data.CounterRegistry;
import com.taldevo.webphone.renriTro.data.FeedStore;
import com.taldevo.webphone.renriTro.data.ShareItemRepository;
import com.taldevo.webphone.renriTro.logic.FeedExpirationConfig;
import com.taldevo.webphone.renriTro.logic.PushSendItem;
import com.taldevo.webphone.services.notifications.logic.PublishErrorHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import share.ShareItem;
import standin.BackendStandIn;

/**
 * Items sent while the PC is not connected go the background way (SubmissionController's
 * background handler, as RenriTroModule builds it): one push through the stand-in backend that
 * wakes the PC to fetch them.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundSendPushTest {

    @Test
    public void pendingItemsGoToThePcAsOnePushThroughTheBackend() throws Exception {
        Context context = StandInSession.appPointedAtStandIn();
        BackendStandIn server = StandInSession.standIn();
        StandInSession.pair(context);
        ShareItemRepository repository = FeedStore.INSTANCE.getRepository();
        repository.clearCache();
        List<ShareItem> items = Arrays.asList(
            new ShareItem(ShareItem.ShareType.TEXT, ShareItem.Source.PHONE, "first"),
            new ShareItem(ShareItem.ShareType.TEXT, ShareItem.Source.PHONE, "second"));
        for (ShareItem item : items) {
            repository.addItemToFront(item);
        }
        int pushes = server.hits("/v1/push/pub");
        CompletableFuture<Boolean> sent = new CompletableFuture<>();

        new PushSendItem(
            context,
            repository,
            CounterRegistry.getInstance(context).getSecondaryCounter(),
            new PublishErrorHandler(() -> true),
            new FeedExpirationConfig(FeaturesFactory.getFeatures(context), new com.taldevo.webphone.renriTro.logic.TestConfig(context)),
            BackendFactory.instance.createBackend(context)
        ).handleItems(items, (handled, result) -> sent.complete(result));

        assertTrue(sent.get(10, TimeUnit.SECONDS));
        assertEquals(pushes + 1, server.hits("/v1/push/pub"));
    }
}
