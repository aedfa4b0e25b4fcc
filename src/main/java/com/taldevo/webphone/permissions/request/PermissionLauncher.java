/*
 * Contract for showing a permission prompt with optional granted and denied callbacks and for
 * asking whether it is showing. DefaultImpls is a static bridge that fills omitted arguments with
 * null for Java callers.
 */
package com.taldevo.webphone.permissions.request;

import callbacks.Callback;

import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

public interface PermissionLauncher {
    void launch(
            @Nullable Callback<Unit> onPermissionGranted,
            @Nullable Callback<Unit> onPermissionDenied
    );

    boolean isShowing();

    final class DefaultImpls {
        // default-argument bridge: bits set in defaultsMask replace the matching argument with null
        public static void launch(PermissionLauncher launcher, Callback onPermissionGranted, Callback onPermissionDenied, int defaultsMask, Object superCallMarker) {
            // Any non-null marker is refused with UnsupportedOperationException before the
            // launcher is touched.
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: launch");
            } else {
                // Example: a mask of 3 nulls both callbacks, and a mask of 2 keeps
                // onPermissionGranted but nulls onPermissionDenied.
                if ((defaultsMask & 1) != 0) {
                    onPermissionGranted = (Callback)null;
                }

                if ((defaultsMask & 2) != 0) {
                    onPermissionDenied = (Callback)null;
                }

                launcher.launch(onPermissionGranted, onPermissionDenied);
            }
        }
    }
}
