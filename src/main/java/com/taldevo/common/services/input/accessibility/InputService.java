package com.taldevo.common.services.input.accessibility;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import app.log.Logger2;
import locator.ServiceLocator;

/**
 * The app's accessibility service: while the user has it enabled it is registered in the
 * ServiceLocator, and InputDispatcher and AccessibilityNavigator inject the PC's input through it.
 */
public class InputService extends AccessibilityService {
    private static final String TAG = "InputService";

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        Logger2.logDebug(TAG, "onServiceConnected");
        ServiceLocator.getInstance().register(InputService.class, this);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger2.logDebug(TAG, "onUnbind");
        ServiceLocator.getInstance().unregister(InputService.class);
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        ServiceLocator.getInstance().unregister(InputService.class);
        super.onDestroy();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
