/*
 * Declares a final class in this package with no fields or methods.
 */
package com.taldevo.webrtc.apprtc;

public final class AppRtcErrors {
}
