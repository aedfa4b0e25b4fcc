package sms;

import org.jetbrains.annotations.Nullable;

public interface DownloadCallback {
    /**
     * Read error before using result, which is annotated @Nullable rather than @NotNull.
     */
    void onDownloadResult(@Nullable String result, boolean error);
}
