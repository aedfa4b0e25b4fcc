/*
 * Models one share between phone and PC: its type, source, content and transfer status, plus file
 * metadata for non-text items. An item is built either fresh, taking a new id and a PENDING
 * status, or from a stored ShareItemEntity, which restores id, timestamps and state. Setting
 * content truncates it and, for file types, reloads the ContentMetadata from the content read as a
 * URI, so extraData must exist before content is set. The is* helpers read the nested ShareStatus
 * and its ShareError to classify the item.
 */
package share;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.transfer.metrics.TransferSpeedTracker.State;

import entity.ShareItemEntity;

import com.taldevo.webphone.utils.ShareIdGenerator;

import java.util.Objects;

public class ShareItem {

    /**
     * Upper bound on stored content length in characters; longer strings are cut in setContent.
     */
    public static final int MAX_CONTENT_LENGTH = 500000;
    private int itemId;
    private ShareType type;
    private Source source;
    private String content;
    private ContentMetadata extraData;
    private ShareStatus status;
    /**
     * When restored from an entity, timestamp takes the last automatic retry time; lastManualRetry
     * drives getAgeSeconds.
     */
    private long timestamp, lastManualRetry, createdAt;
    private State metrics;
    private String remotePcId;

    /**
     * Shared setup for fresh items: records creation time in milliseconds, takes an id from a new
     * ShareIdGenerator and starts with a PENDING status and an empty error.
     */
    private ShareItem() {
        ShareIdGenerator idGenerator = new ShareIdGenerator();
        createdAt = System.currentTimeMillis();
        itemId = idGenerator.nextId();
        status = new ShareStatus();
    }

    public ShareItem(ShareType shareItemType, Source source, String shareItemContent) {
        this();
        type = shareItemType;
        // Only non-text items get metadata; creating it before setContent lets the content be read
        // as a URI right away.
        if (type != ShareType.TEXT) {
            extraData = new ContentMetadata();
        }
        this.source = source;
        setContent(shareItemContent);
    }

    /**
     * Restores a stored item without calling the private constructor, so the id and creation time
     * come from the entity instead of being generated.
     */
    public ShareItem(ShareItemEntity entity) {

        itemId = entity.getId();

        type = entity.getType();
        if (type != ShareType.TEXT) {
            extraData = new ContentMetadata();
        }
        source = entity.getSource();
        setContent(entity.getContent());

        createdAt = entity.getCreatedAt();
        timestamp = entity.getLastAutoRetry();
        lastManualRetry = entity.getLastManualRetry();
        remotePcId = entity.getRemotePcId();

        // A stored IDLE item counts as finished with progress 100; every other stored state
        // restarts at 0, e.g. a saved UPLOADING item reloads with progress 0.
        int progress = entity.getStatus() == ShareStatus.State.IDLE ?
            100 :
            0;

        this.status = new ShareStatus(entity.getStatus(), progress);
    }

    public void setId(int id) {
        itemId = id;
    }

    /**
     * Replaces each whitespace character with a space and every other character with x, keeping
     * the length, e.g. "hi there" becomes "xx xxxxx"; null or empty input comes back unchanged.
     * toString uses it so logs show only the content's shape.
     */
    private String maskContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            StringBuilder maskedContent = new StringBuilder();
            for (int i = 0; i < content.length(); i++) {
                if (Character.isWhitespace(content.charAt(i))) {
                    maskedContent.append(" ");
                } else {
                    maskedContent.append("x");
                }
            }
            content = maskedContent.toString();
        }

        return content;
    }

    /**
     * Truncates to MAX_CONTENT_LENGTH characters before storing, e.g. a 600000-character string
     * keeps its first 500000; null passes through. For file items the stored, possibly truncated,
     * string is then parsed as a URI to refill extraData.
     */
    public void setContent(String content) {
        //maximum length check
        if (content != null && content.length() > MAX_CONTENT_LENGTH) {
            content = content.substring(0, MAX_CONTENT_LENGTH);
        }

        this.content = content;

        if (extraData != null) {
            extraData.loadFromUri(content);
        }
    }

    /**
     * Replacing the metadata with null stops later setContent calls from loading metadata.
     */
    public void setExtraData(ContentMetadata extraData) {
        this.extraData = extraData;
    }

    public void setTimestamp(long ts) {
        this.timestamp = ts;
    }

    public void setLastManualRetry(long ts) {
        this.lastManualRetry = ts;
    }

    public void setMetrics(State metrics) {
        this.metrics = metrics;
    }

    public void setRemotePcId(String remotePcId) {
        this.remotePcId = remotePcId;
    }

    public String getContent() {
        return content;
    }

    @Nullable
    public ContentMetadata getExtraData() {
        return extraData;
    }

    public int getId() {
        return itemId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getLastManualRetry() {
        return lastManualRetry;
    }

    public State getMetrics() {
        return metrics;
    }

    public String getRemotePcId() {
        return remotePcId;
    }

    public Source getSource() {
        return source;
    }

    public ShareStatus getStatus() {
        return status;
    }

    public void setStatus(ShareStatus status) {
        this.status = status;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    /**
     * Whole seconds since lastManualRetry, truncated by integer division, e.g. 5999 ms ago gives
     * 5.
     */
    public int getAgeSeconds() {
        return (int) ((System.currentTimeMillis() - lastManualRetry) / 1000);
    }

    @NonNull
    public ShareType getType() {
        return type;
    }

    /**
     * Like the other single-error checks below, reads the error type only when the state is ERROR
     * and returns false otherwise.
     */
    public boolean isFileEmpty() {
        return (getStatus().getState() == ShareStatus.State.ERROR) ?
            (getStatus().getError().getType() == ShareStatus.ShareError.ErrorType2.FILE_EMPTY) :
            false;
    }

    public boolean isFileMissing() {
        return (getStatus().getState() == ShareStatus.State.ERROR) ?
            (getStatus().getError().getType() == ShareStatus.ShareError.ErrorType2.FILE_DOES_NOT_EXIST) :
            false;
    }

    /**
     * Retryable only in ERROR state with a non-null error of one of five types: download or upload
     * failure, validator failure, download timeout or empty file. Missing files, unsupported
     * extensions and cancellations are not retried.
     */
    public boolean isRetryable() {
        if (getStatus().getState() == ShareStatus.State.ERROR && getStatus().getError() != null) {
            ShareStatus.ShareError.ErrorType2 type = getStatus().getError().getType();
            return (type == ShareStatus.ShareError.ErrorType2.DOWNLOAD_FAILED ||
                type == ShareStatus.ShareError.ErrorType2.UPLOAD_FAILED ||
                type == ShareStatus.ShareError.ErrorType2.TRANSFER_VALIDATOR_FAIL ||
                type == ShareStatus.ShareError.ErrorType2.DOWNLOAD_TIMEOUT ||
                type == ShareStatus.ShareError.ErrorType2.FILE_EMPTY);
        }

        return false;
    }

    public boolean isUnsupportedExtension() {
        return (getStatus().getState() == ShareStatus.State.ERROR) ?
            (getStatus().getError().getType() == ShareStatus.ShareError.ErrorType2.FILE_UNSOPPORTED_EXTENSION) :
            false;
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean isUploadFailed() {
        return getStatus().getState() == ShareStatus.State.ERROR && getStatus().getError() != null &&
            getStatus().getError().getType() == ShareStatus.ShareError.ErrorType2.UPLOAD_FAILED;
    }

    public boolean isCanceled() {
        return (getStatus().getState() == ShareStatus.State.ERROR) ?
            (getStatus().getError().getType() == ShareStatus.ShareError.ErrorType2.CANCELED) :
            false;
    }

    /**
     * Any type other than TEXT counts as a file, the same split that decides whether extraData is
     * created.
     */
    public boolean isFile() {
        return getType() != ShareType.TEXT;
    }

    @Override
    public String toString() {
        return String.format(
            "mType:%s, mSource:%s, mContent:%s, mStatus:%s, error:%s",
            type,
            source,
            this.maskContent(content),
            status.getState(),
            status.getError().getType());
    }

    public boolean isImage() {
        return getType() == ShareType.FILE_IMAGE;
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean isPending() {
        return getStatus().getState() == ShareStatus.State.PENDING;
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean isSaving() {
        return getStatus().getState() == ShareStatus.State.SAVING;
    }

    public boolean isDownloadTimedOut() {
        return (getStatus().getState() == ShareStatus.State.ERROR) ?
            getStatus().getError().getType() == ShareStatus.ShareError.ErrorType2.DOWNLOAD_TIMEOUT :
            false;
    }

    public boolean isIdle() {
        return getStatus().getState() == ShareStatus.State.IDLE;
    }

    /**
     * Covers both directions, DOWNLOADING and UPLOADING; SAVING and PENDING are not counted.
     */
    public boolean isTransferring() {
        return ((getStatus().getState() == ShareStatus.State.DOWNLOADING) ||
            (getStatus().getState() == ShareStatus.State.UPLOADING));
    }

    public enum ShareType {
        TEXT,
        FILE_GENERIC,
        FILE_IMAGE,
        FILE_VIDEO,
        FILE_AUDIO;

        /**
         * Same test as ShareItem.isFile, available from the type alone.
         */
        public boolean isNonText() {
            return this != TEXT;
        }
    }

    public enum Source {
        PHONE,
        PC
    }

    /**
     * State, progress and error of an item, compared by value so two statuses with equal fields
     * are equal.
     */
    public static class ShareStatus {

        private State state;
        private int progress;
        private ShareError error;

        /**
         * Fresh status: PENDING, progress 0 and an error with no type, so getError returns an
         * object rather than null.
         */
        public ShareStatus() {
            // default to no error
            state = State.PENDING;
            progress = 0;
            error = new ShareError();
        }

        public ShareStatus(State state, int progress) {
            this.state = state;
            this.progress = progress;

            // default
            error = new ShareError();
        }

        /**
         * Stores the error as given; passing null here makes getError return null, which
         * isRetryable and isUploadFailed check before reading the type.
         */
        public ShareStatus(State state, int progress, ShareError error) {
            this.state = state;
            this.progress = progress;
            this.error = error;
        }

        public ShareError getError() {
            return error;
        }

        public int getProgress() {
            return progress;
        }

        @NonNull
        public State getState() {
            return state;
        }

        /**
         * Equal when state, progress and error all match; the error is compared with
         * Objects.equals, so two null errors also match.
         */
        @Override
        public boolean equals(Object that) {
            if (this == that) {
                return true;
            }

            if (that == null || getClass() != that.getClass()) {
                return false;
            }

            ShareStatus shareStatus = (ShareStatus) that;
            return progress == shareStatus.progress && state == shareStatus.state &&
                Objects.equals(error, shareStatus.error);
        }

        /**
         * Hashes the same three fields that equals compares, keeping the two consistent.
         */
        @Override
        public int hashCode() {
            return Objects.hash(state, error, progress);
        }

        // Constants for the state of the share item
        public enum State {
            IDLE,
            PENDING,
            DOWNLOADING,
            UPLOADING,
            SAVING,
            ERROR
        }

        /**
         * Error detail: a type and an Android string resource id for the message; a null type with
         * id 0 stands for no error.
         */
        public static class ShareError {
            private ErrorType2 type;

            @StringRes
            private int textResId;

            // default for no error
            public ShareError() {
            }

            /**
             * Uses 0 for the resource id, Android's value for no resource.
             */
            public ShareError(ErrorType2 type) {
                this.type = type;
                textResId = 0;
            }

            public ShareError(ErrorType2 type, @StringRes int textResId) {
                this.type = type;
                this.textResId = textResId;
            }

            @StringRes
            public int getTextResId() {
                return textResId;
            }

            public ErrorType2 getType() {
                return type;
            }

            @Override
            public boolean equals(Object that) {
                if (this == that) {
                    return true;
                }

                if (that == null || getClass() != that.getClass()) {
                    return false;
                }
                ShareError that1 = (ShareError) that;
                return textResId == that1.textResId && type == that1.type;
            }

            @Override
            public int hashCode() {
                return Objects.hash(type, textResId);
            }

            /**
             * Error kinds the is* helpers of ShareItem test for; five of them count as retryable.
             */
            public enum ErrorType2 {
                DOWNLOAD_FAILED,
                UPLOAD_FAILED,
                FILE_DOES_NOT_EXIST,
                TRANSFER_VALIDATOR_FAIL,
                FILE_EMPTY,
                DOWNLOAD_TIMEOUT,
                CANCELED,
                FILE_UNSOPPORTED_EXTENSION
            }
        }
    }
}
