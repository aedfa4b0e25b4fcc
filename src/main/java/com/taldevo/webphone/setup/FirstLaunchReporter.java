package com.taldevo.webphone.setup;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.taldevo.webphone.AppPreferences;
import com.taldevo.webphone.utils.LaunchUtils;

import app.log.Logger2;
import factory.ServiceFactory;

import java.util.HashMap;

public class FirstLaunchReporter {

    private static final String TAG = "FirstLaunchReporter";
    private final Context context;

    public FirstLaunchReporter(Context context) {

        this.context = context;
    }

    public void reportFirstLaunch() {
        // The flag is set only inside reportReferrer, so if no referrer outcome ever arrives, the
        // next call repeats onFirstLaunch and the lookup.
        if (AppPreferences.isFirstLaunchReported(context)) {
            return;
        }
        LaunchUtils.onFirstLaunch(context);
        fetchAndReportReferrer();
    }

    private void fetchAndReportReferrer() {
        Logger2.logDebug(TAG, "fetchAndReportReferrer");
        final InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
        // The listener fires later, so reportFirstLaunch returns before any event is sent.
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                Logger2.logDebug(TAG, "onInstallReferrerSetupFinished: " + responseCode);
                // Any other response code sends nothing and leaves the flag unset.
                switch (responseCode) {
                    case InstallReferrerResponse.OK:
                        try {
                            String referrerUrl = client.getInstallReferrer().getInstallReferrer();
                            reportReferrer(referrerUrl);
                        } catch (RemoteException e) {
                            // A failed read still counts as reported, with a placeholder value.
                            reportReferrer("Failed");
                        }
                        break;
                    case InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        reportReferrer("Not supported");
                        break;
                    case InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        reportReferrer("Service unavailable");
                        break;
                }
            }


            @Override
            public void onInstallReferrerServiceDisconnected() {
                Logger2.logDebug(TAG, "Disconnected");
            }
        });
    }

    private void reportReferrer(final String referrer) {
        Logger2.logDebug(TAG, "reportReferrer: " + referrer);
        // Marked before the event is tracked, not after.
        AppPreferences.markFirstLaunchReported(context);
        ServiceFactory.createAnalyticsService(context).trackEventWithProperties("First launch", new HashMap<String, String>() {{
            put("referrer", referrer);
        }});
    }
}
