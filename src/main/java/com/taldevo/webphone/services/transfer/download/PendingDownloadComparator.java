package com.taldevo.webphone.services.transfer.download;

import java.util.Comparator;

/**
 * Comparator to compare pending downloads, It compare download state only
 */
public class PendingDownloadComparator implements Comparator<CallbackDownloadState> {

    /**
     * puts thumbnails first, otherwise orders by transaction id
     *
     * @param state1 the first queue element
     * @param state2 the second queue element
     * @return the priority order of these states
     */
    @Override
    public int compare(CallbackDownloadState state1, CallbackDownloadState state2) {
        // Comparing an element with itself must give 0.
        if (state1 == state2) {
            return 0;
        }
        // A null state sorts ahead of any non-null one.
        if (state1 == null) {
            return -1;
        } else if (state2 == null) {
            return 1;
        }

        // Thumbnails come before every other kind. Within the same kind, lower transaction ids
        // come first.
        if (state1.isThumbnail()) {
            if (state2.isThumbnail()) {
                return Integer.compare(state1.getTransactionId(), state2.getTransactionId());
            } else {
                return -1;
            }
        } else if (state2.isThumbnail()) {
            return 1;
        } else {
            return Integer.compare(state1.getTransactionId(), state2.getTransactionId());
        }
    }
}
