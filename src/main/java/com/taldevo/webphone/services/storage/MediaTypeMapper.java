/*
 * Maps the protobuf media type onto the local MediaType2 enum through the shared INSTANCE. Image
 * becomes PHOTO, and video, audio, document, album and video-preview map to their same-named
 * values.
 */
package com.taldevo.webphone.services.storage;

import app.media.MediaType2;

import androidx.compose.runtime.internal.StabilityInferred;

import com.taldevo.proto.rpc.services.media_type.MediaType;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class MediaTypeMapper {
    @NotNull
    public static final MediaTypeMapper INSTANCE = new MediaTypeMapper();
    public static final int $stable = 0;

    private MediaTypeMapper() {
    }

    @NotNull
    public final MediaType2 toLocalMediaType(@Nullable MediaType mediaType) {
        // A null type and UNRECOGNIZED both throw RuntimeException("Unknown type") instead of
        // returning a default, so callers must handle the exception.
        if (mediaType == null) {
            throw new RuntimeException("Unknown type");
        } else {
            switch (mediaType) {
                case Image:
                    return MediaType2.PHOTO;
                case Video:
                    return MediaType2.VIDEO;
                case Audio:
                    return MediaType2.AUDIO;
                case Document:
                    return MediaType2.DOCUMENT;
                case Album:
                    return MediaType2.ALBUM;
                case VideoPreview:
                    return MediaType2.VIDEO_PREVIEW;
                case UNRECOGNIZED:
                    throw new RuntimeException("Unknown type");
                // Reached only by an enum constant that has no case above, and it throws
                // NoWhenBranchMatchedException.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
}
