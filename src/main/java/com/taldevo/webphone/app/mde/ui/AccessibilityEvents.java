/*
 * Static factory that returns a new, empty AccessibilityEvent on each call.
 */
package com.taldevo.webphone.app.mde.ui;

import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityEvents {

    public static AccessibilityEvent createAccessibilityEvent() {
        return new AccessibilityEvent();
    }
}
