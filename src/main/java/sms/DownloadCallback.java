package sms;

import org.jetbrains.annotations.Nullable;

public interface DownloadCallback {
    /**
     * Read error before using result, which is annotated m_2 rather than l_2.
     */
    void onDownloadResult(@Nullable String result, boolean error);
}
