/*
 * Java wrapper around a native tap-detection library that is loaded when the class loads. The
 * constructor picks an operating mode from whether a gyroscope is present and then calls
 * nativeInitInterface. initialize passes that mode to nativeInit, and start and stop call their
 * native counterparts. Any non-zero native result becomes an ElabsTapDetectorException.
 * onElabsEvent and onLogEvent forward to the callback given to the constructor.
 */
package com.veltafen.elabstapdetector;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.Log;

public class ElabsTapDetector {
    static {
        // Runs once per class loader, before any native method below can be called; if the library
        // cannot be found, class loading fails with UnsatisfiedLinkError.
        System.loadLibrary("elliptic_tap_detector_engine");
    }

    public interface TapEventCallback {
        void onElabsEvent(byte[] data);

        /**
         * Maps levels 0 to 4 to error, warn, info, debug and verbose; any other level, negative
         * included, is logged as verbose.
         */
        default void onLogEvent(String message, int level) {
            switch (level) {
                case 0: Log.e("ElabsTapDetector", message); break;
                case 1: Log.w("ElabsTapDetector", message); break;
                case 2: Log.i("ElabsTapDetector", message); break;
                case 3: Log.d("ElabsTapDetector", message); break;
                case 4: Log.v("ElabsTapDetector", message); break;
                default: Log.v("ElabsTapDetector", message);
            }
        }
    }

    /**
     * Non-static inner class, so an instance can only be created through an enclosing
     * ElabsTapDetector.
     */
    public class ElabsVersion {
        int major, minor, build, revision;

        public ElabsVersion(int major, int minor, int build, int revision) {
            this.major = major;
            this.minor = minor;
            this.build = build;
            this.revision = revision;
        }

        public ElabsVersion(String versionString) {
            String[] split = versionString.split("\\.");
            try {
                this.major = Integer.parseInt(split[0]);
                this.minor = Integer.parseInt(split[1]);
                this.build = Integer.parseInt(split[2]);
                this.revision = Integer.parseInt(split[3]);
            } catch (Exception e) {
                this.major = 0;
                this.minor = 0;
                this.build = 0;
                this.revision = 0;
            }
        }

        @Override
        public String toString() {
            return String.format("%d.%d.%d.%d", major, minor, build, revision);
        }
    }

    /**
     * Forwards to the callback passed to the constructor.
     */
    public void onLogEvent(String message, int level) {
        callback.onLogEvent(message, level);
    }

    public void onElabsEvent(byte[] data) {
        callback.onElabsEvent(data);
    }

    private Context context;
    private int opmode = 0;
    TapEventCallback callback;

    public ElabsTapDetector(Context context, TapEventCallback callback) {
        this.context = context;
        this.callback = callback;

        // The mode must be known before initialize, which hands it to nativeInit.
        opmode = getDeviceOpmode();

        nativeInitInterface();
    }

    // The engine's operating mode depends on whether the device has a gyroscope
    private int getDeviceOpmode() {
        SensorManager sensorManager =
                (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);

        // Only whether the default gyroscope exists matters; no other sensor is checked.
        if (sensor != null) {
            return 0x0A7B;
        }
        return 0x0A7C;
    }

    public ElabsVersion getVersion() {
        // Taken from the build constants, not queried from the native engine.
        return new ElabsVersion(BuildConfig.BUILD_VERSION);
    }

    public void initialize() throws ElabsTapDetectorException {
        if (opmode == 0) {
            throw new ElabsTapDetectorException(ElabsTapDetectorException.ElabsTapDetectorExceptionEnum
                    .ENGINE_INIT_FAIL);
        }

        // A non-zero result is looked up with fromCode; for example, 0x02 becomes
        // ENGINE_INIT_FAIL.
        int error = nativeInit(opmode);

        if (error != 0) {
            throw new ElabsTapDetectorException(ElabsTapDetectorException
                    .ElabsTapDetectorExceptionEnum.fromCode(error));
        }
    }

    public void receiveHostEvent(byte[] data){};

    public void setLogLevel(int level) {
        // The level goes to the engine unchanged; the levels it reports back are mapped by
        // TapEventCallback.onLogEvent.
        nativeSetLogLevel(level);
    }

    public void start() throws ElabsTapDetectorException {
        int error = nativeStart();

        // A result of 0x06 becomes ALREADY_RUNNING, which its description says can be ignored.
        if (error != 0) {
            throw new ElabsTapDetectorException(ElabsTapDetectorException
                    .ElabsTapDetectorExceptionEnum.fromCode(error));
        }
    }

    public void stop() throws ElabsTapDetectorException {
        int error = nativeStop();

        // A result of 0x07 becomes NOT_RUNNING, which its description also marks as ignorable.
        if (error != 0) {
            throw new ElabsTapDetectorException(ElabsTapDetectorException
                    .ElabsTapDetectorExceptionEnum.fromCode(error));
        }
    }

    /**
     * Package-private native entry points, bound to the library loaded in the static block.
     */
    native void nativeSetLogLevel(int level);
    native void nativeInitInterface();
    native int nativeInit(int opmode);
    native int nativeStart();
    native int nativeStop();
}
