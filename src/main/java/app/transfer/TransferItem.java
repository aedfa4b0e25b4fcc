/*
 * Immutable description of one item to transfer: its media type, numeric id, thumbnail flag and
 * transfer category.
 */
package app.transfer;

import app.media.MediaType2;

public class TransferItem {
    private final int itemId;
    private final MediaType2 mediaType;
    private final boolean thumbnail;
    private final TransferType transferType;

    /**
     * The id string is parsed with Integer.parseInt: "12" becomes 12 and "+7" becomes 7, while
     * "abc", "", null or a value beyond int range throws NumberFormatException.
     */
    public TransferItem(MediaType2 mediaType, String id, boolean thumbnail, TransferType transferType) throws NumberFormatException {
        this.mediaType = mediaType;
        this.itemId = Integer.parseInt(id);
        this.thumbnail = thumbnail;
        this.transferType = transferType;
    }

    public int getItemId() {
        return itemId;
    }

    public MediaType2 getMediaType() {
        return mediaType;
    }

    public TransferType getTransferType() { return transferType; }

    public boolean isThumbnail() {
        return thumbnail;
    }
}
