/*
 * Supplies the Uri of a stream through a single getter.
 */
package com.taldevo.webrtc.controller;

import android.net.Uri;

public interface StreamSource {
    Uri getUri();
}
