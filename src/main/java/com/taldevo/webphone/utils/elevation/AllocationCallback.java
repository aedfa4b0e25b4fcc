/*
 * Receives the outcome of a request for a plugin handle.
 */
package com.taldevo.webphone.utils.elevation;

public interface AllocationCallback {
    void onSuccess(ElevationHandle plugin);

    void onFailure();
}
