/*
 * Supplies a fixed sample list of eight feed items spread across transfer states, through a single
 * shared instance.
 */
package composelist;

import feed.model.FeedItem;
import feed.model.FeedItemStatus;
import feed.model.FeedItemType;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class TransferItemList {
  public static final int $stable = 0;

  @NotNull
  public static final TransferItemList INSTANCE = new TransferItemList();

  private TransferItemList() {
    super();
  }

  @NotNull
  public final List<FeedItem> getItems() {
    // Builds a fresh list on each call. Ids run 100 to 107; the four TRANSFERRING items step the
    // final float argument through 0, 0.33, 0.66 and 1.0 and carry a numeric first pair value with
    // an empty string, while the FAILED, RETRY and IDLE items have a null first value and a text
    // second. Only the last item uses "pdf".
    return kotlin.collections.CollectionsKt.listOf(new FeedItem[]{
        new FeedItem(100, FeedItemStatus.TRANSFERRING, FeedItemType.GENERIC, new Pair<>(2131821292, ""), "txt", null, null, 0.0f),
        new FeedItem(101, FeedItemStatus.TRANSFERRING, FeedItemType.GENERIC, new Pair<>(2131821290, ""), "txt", null, null, 0.33f),
        new FeedItem(102, FeedItemStatus.TRANSFERRING, FeedItemType.GENERIC, new Pair<>(2131821295, ""), "txt", null, null, 0.66f),
        new FeedItem(103, FeedItemStatus.TRANSFERRING, FeedItemType.GENERIC, new Pair<>(2131821293, ""), "txt", null, null, 1.0f),
        new FeedItem(104, FeedItemStatus.FAILED, FeedItemType.GENERIC, new Pair<>(null, "abcd"), "txt", null, null, 0.0f),
        new FeedItem(105, FeedItemStatus.RETRY, FeedItemType.GENERIC, new Pair<>(null, "abcd"), "txt", null, null, 0.0f),
        new FeedItem(106, FeedItemStatus.IDLE, FeedItemType.GENERIC, new Pair<>(null, "abcd"), "txt", null, null, 1.0f),
        new FeedItem(107, FeedItemStatus.IDLE, FeedItemType.GENERIC, new Pair<>(null, "efgi"), "pdf", null, null, 1.0f)
    });
  }
}
