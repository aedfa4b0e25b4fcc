/*
 * Declares the handling of a list of share items, with the outcome reported to a callback as the
 * items plus a boolean result.
 */
package com.taldevo.webphone.renriTro.logic;

import org.jetbrains.annotations.NotNull;

import share.ShareItem;

import java.util.List;

public interface ShareItemsHandler {
    void handleItems(@NotNull List<? extends ShareItem> items, @NotNull Callback callback);

    interface Callback {
        void onItemsResult(@NotNull List<? extends ShareItem> items, boolean result);
    }
}
