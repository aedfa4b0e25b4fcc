/*
 * Contract for the feed's data side. Callers register a completion callback and an items-changed
 * listener through setters, then drive the logic with refresh, loadMore, item removal, opening and
 * selection, and retry. showAlert takes three alert listeners and its own completion callback, and
 * stop ends the logic.
 */
package com.taldevo.webphone.app.mde.feed.logic;

import share.ShareItem;
import com.taldevo.webphone.renriTro.model.alert.AlertDismissListener;
import com.taldevo.webphone.renriTro.model.alert.AlertHandler;
import com.taldevo.webphone.renriTro.model.alert.AlertStatusListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface FeedLogic {
    void setOnDone(@NotNull Function0<Unit> onDone);

    /**
     * The wildcards accept a function declared over a wider parameter, such as Collection or
     * Object, not only one over a list of ShareItem.
     */
    void setOnItemsChanged(@NotNull Function1<? super List<? extends ShareItem>, Unit> listener);

    void refresh();

    void loadMore();

    void removeItem(@NotNull ShareItem item);

    void openItem(@NotNull ShareItem item);

    void onItemSelected(@NotNull ShareItem item);

    void retry();

    void showAlert(@NotNull AlertHandler alertListener, @NotNull AlertStatusListener statusListener, @NotNull AlertDismissListener dismissListener, @NotNull Function0<Unit> onDone);

    void stop();
}
