// STAND-IN: the vendor tap detector's native engine (libelliptic_tap_detector_engine) is not
// available here. This Robolectric shadow of ElabsTapDetector replaces the library load and the
// native calls (each succeeds), and tap(...) hands the running detector a tap as the engine would,
// through the detector's own onElabsEvent. Tests enable it with
// @Config(shadows = ShadowElabsTapDetector.class, instrumentedPackages = "com.veltafen.elabstapdetector").
package com.veltafen.elabstapdetector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(ElabsTapDetector.class)
public class ShadowElabsTapDetector {
    private static volatile ElabsTapDetector running;

    @RealObject
    private ElabsTapDetector realDetector;

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void nativeSetLogLevel(int level) {
    }

    @Implementation
    protected void nativeInitInterface() {
    }

    @Implementation
    protected int nativeInit(int opmode) {
        return 0;
    }

    @Implementation
    protected int nativeStart() {
        running = realDetector;
        return 0;
    }

    @Implementation
    protected int nativeStop() {
        if (running == realDetector) {
            running = null;
        }
        return 0;
    }

    /** The engine detected a tap: the started detector reports it. False when none is started. */
    public static boolean tap(byte[] data) {
        ElabsTapDetector detector = running;
        if (detector == null) {
            return false;
        }
        detector.onElabsEvent(data);
        return true;
    }
}
