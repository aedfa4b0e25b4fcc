/*
 * Turns a batch of notifications into one removal work item for NotificationTaskService. It keeps
 * only the notifications the pass filter matches and converts each to its notification key. The
 * keys go into a bundle, which is enqueued through JobIntentService along with the remove task
 * type. Nothing is enqueued when no notification passes the filter.
 */
package com.taldevo.webphone.services.notifications.logic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.JobIntentService;

import app.log.Logger2;
import com.taldevo.common.services.notifications.NotificationFilter;
import com.taldevo.common.services.notifications.NotificationProperties;
import com.taldevo.common.services.notifications.utils.NotificationUtils;
import ui.Consumer2;
import com.taldevo.webphone.services.notifications.NotificationTaskService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class RemoveQueue
        implements Consumer2<NotificationProperties[]> {
    private static final String TAG = "RemoveQueue";
    /**
     * Package-visible key under which the list of notification keys is stored in the task bundle.
     */
    static final String EXTRA_IDS = "EXTRA_IDS";
    private Context context;

    private final NotificationFilter filter;

    public RemoveQueue(final Context context, final NotificationFilter passFilter) {
        this.context = context;
        filter = passFilter;
    }

    private boolean accepts(final NotificationProperties notification) {
        return this.filter.matches(notification);
    }

    private static String toId(NotificationProperties sbn) {
        return NotificationUtils.getNotificationKey(sbn);
    }

    @Override
    public void accept(final NotificationProperties[] notifications) {
        // The array must be non-null, since its length is read before anything else.
        Logger2.logDebug(TAG, "enqueue: size=" + notifications.length);
        // Filter first, then map to keys. For example, three notifications with one rejected by
        // the filter give a list of two keys, in the original order.
        final List<String> ids = Arrays.stream(notifications)
                .filter(this::accepts)
                .map(RemoveQueue::toId)
                .collect(Collectors.toList());
        // Covers both an empty input array and a batch where every notification was filtered out.
        if (ids.isEmpty()) {
            Logger2.logDebug(TAG, "enqueue: skipping, all notifs are filtered");
            return;
        }
        Bundle task = new Bundle();
        // Copied into a new ArrayList because putStringArrayList requires an ArrayList, and
        // Collectors.toList does not promise that type.
        task.putStringArrayList(EXTRA_IDS, new ArrayList<>(ids));

        Intent msgIntent = new Intent(context, NotificationTaskService.class);
        msgIntent.putExtra("EXTRA_TASK", task);
        // Sends the bundle and task type as EXTRA_TASK and EXTRA_TYPE, the same two values that
        // NotificationTaskController.handleWork takes.
        msgIntent.putExtra("EXTRA_TYPE",
                NotificationTaskProvider.REMOVE_TYPE);
        // JobIntentService needs the same job id for every enqueue to a given service class, so 2
        // must stay consistent for NotificationTaskService.
        JobIntentService.enqueueWork(context, NotificationTaskService.class, 2, msgIntent);
    }
}
