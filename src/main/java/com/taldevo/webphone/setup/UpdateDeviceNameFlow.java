package com.taldevo.webphone.setup;

import android.content.Context;

import com.taldevo.signal.SignalException;
import com.taldevo.utils.StringUtils;
import com.taldevo.webphone.AppPreferences;
import com.taldevo.webphone.backend.BackendRequests;
import com.taldevo.webphone.backend.auth.AuthStateManager;
import com.taldevo.webphone.session.AndroidDeviceNameSource;
import com.taldevo.webphone.utils.ExceptionInfo;

import app.errorreporting.SentryErrorReporter;
import app.log.Logger2;

import java.util.List;
import java.util.Map;

public class UpdateDeviceNameFlow {
    private static final String TAG = "UpdateDeviceNameFlow";

    /**
     * Sends the name only when it differs from the stored one and the user is authorized. The
     * stored name changes only after the backend accepts it, so a failed update is retried on the
     * next call.
     */
    public static void updateDeviceName(final Context context) {
        final String deviceName = new AndroidDeviceNameSource().getName();
        if (StringUtils.isNullOrEmpty(deviceName)) {
            Logger2.logError(TAG, "couldn't get current device name");
            return;
        }
        String currentDeviceName = AppPreferences.getDeviceName(context);
        // A null or empty stored name always counts as changed.
        if (!StringUtils.isNullOrEmpty(currentDeviceName) && currentDeviceName.contentEquals(deviceName)) {
            return;
        }
        // Checked after the comparison, so an unchanged name skips the auth lookup.
        if (!AuthStateManager.getInstance(context).getAuthState().isAuthorized()) {
            Logger2.logDebug(TAG, "not authorized");
            return;
        }
        BackendRequests.updateDeviceName(context, deviceName, new SignalProgressCallback<Void>() {
            @Override
            public void onFailure(SignalException e, int statusCode, Map<String, List<String>> responseHeaders) {
                Logger2.logError(TAG, "update device name failed: " + new ExceptionInfo(e).message());
                SentryErrorReporter.getInstance().captureException(e);
            }

            @Override
            public void onSuccess(Void result, int statusCode, Map<String, List<String>> responseHeaders) {
                Logger2.logDebug(TAG, "update device name success");
                AppPreferences.setDeviceName(context, deviceName);
            }
        });
    }
}
