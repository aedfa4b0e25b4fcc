package sms;

import app.annotations.m_2;

public interface DownloadCallback {
    /**
     * Read error before using result, which is annotated m_2 rather than l_2.
     */
    void onDownloadResult(@m_2 String result, boolean error);
}
