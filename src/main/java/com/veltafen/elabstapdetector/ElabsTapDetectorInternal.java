package com.veltafen.elabstapdetector;

import android.content.Context;

/**
 * Wraps an ElabsTapDetector and adds two callbacks, one for debug data and one for processing
 * state. Version, event, log, level, start and stop calls go to the wrapped detector. initialize
 * instead calls this class's own nativeInit with a mode the caller supplies, rather than the
 * detector's gyroscope-based mode. The wrapped detector is built in the constructor, so its native
 * interface setup runs there.
 */
public class ElabsTapDetectorInternal {
    static {
        System.loadLibrary("elliptic_tap_detector_engine");
        System.loadLibrary("elliptic_tap_detector_engine");
    }

    public interface DebugDataCallback {
        void debugData(byte[] data);
    }

    public interface OnProcessingCallback {

        void isProcessing(boolean state);
    }

    private ElabsTapDetector tapDetector;
    private DebugDataCallback callback;
    private OnProcessingCallback statusCallback;

    /**
     * Building the inner detector chooses its mode and calls its nativeInitInterface.
     */
    public ElabsTapDetectorInternal(Context context, DebugDataCallback callback,
                                    ElabsTapDetector.TapEventCallback tapCallback,
                                    OnProcessingCallback processor) {
        this.callback = callback;
        this.statusCallback = processor;
        this.tapDetector = new ElabsTapDetector(context, tapCallback);
    }

    public ElabsTapDetector.ElabsVersion getVersion() {
        return tapDetector.getVersion();
    }

    /**
     * Passes debug bytes to the DebugDataCallback given at construction.
     */
    public void onDebugData(byte[] data) {
        callback.debugData(data);
    }

    /**
     * Goes through the detector to the TapEventCallback given at construction.
     */
    public void onElabsEvent(byte[] data) {
        tapDetector.onElabsEvent(data);
    }

    public void onLogEvent(String message, int level) {
        tapDetector.onLogEvent(message, level);
    }

    /**
     * Reports the processing state to the OnProcessingCallback given at construction.
     */
    public void onProcessing(boolean recording) {
        statusCallback.isProcessing(recording);
    }

    /**
     * Unlike ElabsTapDetector.initialize, this has no zero-mode check; the caller's value reaches
     * the native call as is.
     */
    public void initialize(int opmode) throws ElabsTapDetectorException {
        int error = nativeInit(opmode);

        if (error != 0) {
            throw new ElabsTapDetectorException(ElabsTapDetectorException
                    .ElabsTapDetectorExceptionEnum.fromCode(error));
        }
    }

    public void receiveHostEvent(byte[] data) {
        tapDetector.receiveHostEvent(data);
    }

    public void setLogLevel(int level) {
        tapDetector.setLogLevel(level);
    }

    public void start() throws ElabsTapDetectorException {
        // Errors are mapped and thrown by the detector, so the codes match those from a direct
        // ElabsTapDetector.
        tapDetector.start();
    }

    public void stop() throws ElabsTapDetectorException {
        tapDetector.stop();
    }

    native int nativeInit(int std_opmode);
}
