/*
 * Converts between the app's transfer enums and the protobuf signaling enums in both directions.
 * The mappings for download-ended and upload-ended types are strict: null, UNRECOGNIZED or any
 * unmapped constant throws RuntimeException("Unknown type"). The mappings for request type and
 * media type are lenient: null or unknown input falls back to TransferType.Default or
 * MediaType.UNRECOGNIZED. The upload protobuf constants carry a leading underscore, but both
 * end-type families map onto the same three TransferOutcome constants.
 */
package app.transfer;

import androidx.compose.runtime.internal.StabilityInferred;

import app.media.MediaType2;

import com.taldevo.proto.rpc.services.media_type.MediaType;
import com.taldevo.proto.rpc.services.transfer_signaling.DownloadEndedType;
import com.taldevo.proto.rpc.services.transfer_signaling.RequestType;
import com.taldevo.proto.rpc.services.transfer_signaling.UploadEndedType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class ProtoMapper {
    @NotNull
    public static final ProtoMapper INSTANCE = new ProtoMapper();
    public static final int STABILITY_BITS = 0;

    private ProtoMapper() {
    }

    @NotNull
    public final TransferOutcome fromDownloadEndedType(@Nullable DownloadEndedType type) {
        if (type == null) {
            throw new RuntimeException("Unknown type");
        }
        switch (type) {
            case Canceled:
                return TransferOutcome.Canceled;
            case Completed:
                return TransferOutcome.Completed;
            case Failed:
                return TransferOutcome.Failed;
            // Protobuf uses UNRECOGNIZED for wire numbers this build of the enum doesn't know.
            // Here it is grouped with default, so it throws instead of mapping.
            case UNRECOGNIZED:
            default:
                throw new RuntimeException("Unknown type");
        }
    }

    @NotNull
    public final TransferOutcome fromUploadEndedType(@Nullable UploadEndedType type) {
        if (type == null) {
            throw new RuntimeException("Unknown type");
        }
        switch (type) {
            case _Canceled:
                return TransferOutcome.Canceled;
            case _Completed:
                return TransferOutcome.Completed;
            case _Failed:
                return TransferOutcome.Failed;
            case UNRECOGNIZED:
            default:
                throw new RuntimeException("Unknown type");
        }
    }

    @NotNull
    public final TransferType toTransferType(@Nullable RequestType type) {
        if (type == null) {
            return TransferType.Default;
        }
        switch (type) {
            case Feed:
                return TransferType.Feed;
            case Media:
                return TransferType.Media;
            case Share:
                return TransferType.Share;
            case Logs:
                return TransferType.Logs;
            case MmsAttachment:
                return TransferType.MmsAttachment;
            case UNRECOGNIZED:
            default:
                return TransferType.Default;
        }
    }

    @NotNull
    public final DownloadEndedType toDownloadEndedType(@Nullable TransferOutcome type) {
        if (type == null) {
            throw new RuntimeException("Unknown type");
        }
        switch (type) {
            case Canceled:
                return DownloadEndedType.Canceled;
            case Completed:
                return DownloadEndedType.Completed;
            case Failed:
                return DownloadEndedType.Failed;
            default:
                throw new RuntimeException("Unknown type");
        }
    }

    @NotNull
    public final UploadEndedType toUploadEndedType(@Nullable TransferOutcome type) {
        if (type == null) {
            throw new RuntimeException("Unknown type");
        }
        switch (type) {
            case Canceled:
                return UploadEndedType._Canceled;
            case Completed:
                return UploadEndedType._Completed;
            case Failed:
                return UploadEndedType._Failed;
            default:
                throw new RuntimeException("Unknown type");
        }
    }

    @NotNull
    public final MediaType toMediaType(@Nullable MediaType2 mediaType2) {
        if (mediaType2 == null) {
            return MediaType.UNRECOGNIZED;
        }
        switch (mediaType2) {
            case PHOTO:
                return MediaType.Image;
            case VIDEO:
                return MediaType.Video;
            case AUDIO:
                return MediaType.Audio;
            case DOCUMENT:
                return MediaType.Document;
            case VIDEO_PREVIEW:
                return MediaType.VideoPreview;
            case ALBUM:
                return MediaType.Album;
            default:
                return MediaType.UNRECOGNIZED;
        }
    }
}
