/*
 * A unit of notification work that reads optional bundle data and signals when it has finished
 * through TaskCallback.onComplete.
 */
package com.taldevo.webphone.services.notifications.logic;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NotificationTask {
    interface TaskCallback {
        void onComplete();
    }

    void run(@Nullable Bundle data, @NotNull TaskCallback callback);
}
