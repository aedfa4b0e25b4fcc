package com.taldevo.webrtc.apprtc;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

import app.log.Logger2;
import org.webrtc.PeerConnection;

/**
 * Writes the RTC event log of one peer connection to a file between start and stop.
 */
public class RtcEventLogRecorder {
    private static final String TAG = "RtcEventLogRecorder";
    private static final int MAX_SIZE_BYTES = 10_000_000;
    private final PeerConnection peerConnection;
    private boolean started;

    public RtcEventLogRecorder(PeerConnection peerConnection) {
        this.peerConnection = peerConnection;
    }

    public void start(File file) {
        if (started) {
            return;
        }
        try {
            ParcelFileDescriptor fd = ParcelFileDescriptor.open(file,
                    ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE);
            started = peerConnection.startRtcEventLog(fd.detachFd(), MAX_SIZE_BYTES);
        } catch (IOException e) {
            Logger2.logErrorWithException(TAG, "can't open the RTC event log file", e);
        }
    }

    public void stop() {
        if (started) {
            peerConnection.stopRtcEventLog();
            started = false;
        }
    }
}
