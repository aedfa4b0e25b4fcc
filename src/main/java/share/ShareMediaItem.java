/*
 * One media entry of a share, held as two integer type codes, a file id and text, serialized to
 * JSON with Gson under the annotated keys.
 */
package share;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ShareMediaItem {

    @SerializedName("shareMediaType")
    private int shareMediaType;

    @SerializedName("fileId")
    private String fileId;

    @SerializedName("mediaType")
    private int mediaType;

    @SerializedName("text")
    private String text;

    public ShareMediaItem(int shareMediaType, String fileId, int mediaType, String text) {
        this.shareMediaType = shareMediaType;
        this.fileId = fileId;
        this.mediaType = mediaType;
        this.text = text;
    }

    /**
     * Creates a new Gson per call; with Gson's defaults, a null fileId or text is left out of the
     * output.
     */
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
