package com.taldevo.webphone.services.notifications.logic;

import android.os.Bundle;

import app.annotations.NotNull;
import app.annotations.Nullable;

/**
 * A unit of work that reports its end through the callback. data may be null.
 */
public interface NotificationTask {
    interface TaskCallback {
        void onComplete();
    }

    void run(@Nullable Bundle data, @NotNull TaskCallback callback);
}
