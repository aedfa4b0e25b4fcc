/*
 * Share message for the network layer: a ContentType2 tagged "share" that carries media items,
 * device info, a trigger-only flag, pending message and file counts and a sequence number,
 * serialized to JSON by Gson.
 */
package share;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.taldevo.webphone.setup.network.ContentType2;

import java.util.ArrayList;
import java.util.List;

public class ShareMessage extends ContentType2 {

    @SerializedName("media")
    private List<ShareMediaItem> media;

    @SerializedName("deviceInfo")
    private DeviceInfo deviceInfo;

    @SerializedName("triggerOnly")
    private boolean triggerOnly;

    @SerializedName("pendingMessageCount")
    private int pendingMessageCount;

    @SerializedName("pendingFilesCount")
    private int pendingFilesCount;

    @SerializedName("sequence")
    private long sequence;

    /**
     * Used alone, leaves media null, so Gson's defaults omit it from the JSON.
     */
    public ShareMessage() {
        super("share");
    }

    public ShareMessage(
        DeviceInfo deviceInfo,
        boolean triggerOnly,
        int pendingMessageCount,
        int pendingFilesCount,
        long sequence) {
        // Runs the no-arg constructor first so the superclass gets "share", then starts with an
        // empty media list that serializes as [].
        this();
        media = new ArrayList<>();
        this.deviceInfo = deviceInfo;
        this.triggerOnly = triggerOnly;
        this.pendingMessageCount = pendingMessageCount;
        this.pendingFilesCount = pendingFilesCount;
        this.sequence = sequence;
    }

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
