/*
 * A settings screen for a paired device. It shows the peer device name and app version, opens the
 * about, privacy and EULA links, shares the app, toggles sound feedback, and runs unpair and
 * clear-feed actions behind confirmation dialogs. Unpair runs from the button click to the dialog
 * to unpair(), which picks a backend call using the API v2 feature flag. Success then leads to
 * onUnpairComplete; failure shows a toast and re-enables the button. While resumed, the activity
 * listens for pairing changes and closes itself if the device becomes unpaired. Repeated version
 * taps, and a title long press when a system setting allows it, expose debug functions.
 */
package com.taldevo.webphone.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.intel.mde.R;
import com.taldevo.signal.SignalException;
import com.taldevo.signal.model.ClearTrustedClientsResponse;
import com.taldevo.utils.Command;
import com.taldevo.utils.IntentUtils;
import com.taldevo.webphone.AppPreferences;
import com.taldevo.webphone.applicationFeatures.ApplicationFeatures;
import com.taldevo.webphone.backend.backend.BackendApi;
import com.taldevo.webphone.backend.auth.AuthManager;
import com.taldevo.webphone.boarding.view.ConfirmationDialog;
import com.taldevo.webphone.reporting.Reporter;
import com.taldevo.webphone.services.pairing.PairingChecker;
import com.taldevo.webphone.services.pairing.PairingStateNotifier;
import com.taldevo.webphone.services.pairing.PairingStateNotifierFactory;
import com.taldevo.webphone.session.PeerDeviceInfo;
import com.taldevo.webphone.session.PeerDeviceInfoFactory;
import com.taldevo.webphone.session.SessionCommandFactory;
import com.taldevo.webphone.session.SessionManager;
import com.taldevo.webphone.session.SessionStatus;
import com.taldevo.webphone.session.SessionStatusProvider;
import com.taldevo.webphone.setup.ApiCallback;
import com.taldevo.webphone.renriTro.test.TestActivity;
import com.taldevo.webphone.renriTro.view.SessionIndicatorViewController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import analytics.Analytics;
import app.log.Logger2;
import systemsettings.ContentResolverSettingsReader;
import systemsettings.SettingsReader;

public class SettingsInfoActivity extends AppCompatActivity
        implements PairingStateNotifier.Listener, SettingsView {

    private static final String TAG = "SettingsInfoActivity";

    private View unpairButton;
    private View clearFeedButton;
    private SessionManager sessionManager;
    private AuthManager authClient;
    private SettingsReader settingsReader;
    private SettingsController settingsController;
    private Command unpairTask;
    private PairingStateNotifier pairingObserver;
    /**
     * Counts version taps toward toggling debug transfer mode; it is reset to zero on each toggle.
     */
    private int debugTapCount = 0;

    /**
     * Called from the backend success callbacks. The button change is posted through runOnUiThread
     * so it happens on the UI thread whatever thread the callback uses. The activity finishes
     * last, after the session is terminated and the unpair is reported.
     */
    private void onUnpairComplete() {
        runOnUiThread(this::enableUnpairButton);
        settingsController.resetOnUnpair();
        unpairTask.execute();
        sessionManager.terminate(true);
        reportUnpairEvent();
        new Reporter(getApplicationContext()).report();
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_screen);

        // Created first in onCreate because pairingObserver and onUnpairComplete both use it.
        unpairTask = SessionCommandFactory.Companion.create(getApplicationContext());

        TextView deviceName = (TextView) findViewById(R.id.settings_deviceName);
        unpairButton = findViewById(R.id.settings_unpairBtn);
        clearFeedButton = findViewById(R.id.settings_clearFeedBtn);
        TextView eula = (TextView) findViewById(R.id.settings_eula);
        TextView settingsLearnMore = (TextView) findViewById(R.id.settings_about);
        TextView pp = (TextView) findViewById(R.id.settings_pp);
        TextView version = (TextView) findViewById(R.id.settings_version);
        ImageView settingsBack = (ImageView) findViewById(R.id.settings_back);
        Button shareBtn = (Button) findViewById(R.id.share_btn);
        SwitchCompat soundFeedbackSwitch = (SwitchCompat) findViewById(R.id.sound_feedback_switch);
        settingsController = SettingsControllerFactory.Companion.create(this);
        settingsReader = new ContentResolverSettingsReader(getContentResolver());

        // Must come after the view lookups, since it fills deviceName.
        bindSessionIndicator(deviceName);

        authClient = new AuthManager(getApplicationContext());
        sessionManager = new SessionManager();
        unpairButton.setOnClickListener(this::onUnpairClicked);
        clearFeedButton.setOnClickListener(this::onClearFeedClicked);
        // If the package name is not found, the error is only logged. The version text keeps its
        // layout value, but tapping it still counts toward the debug toggle.
        try {
            String v = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            version.setText(v);
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.error(TAG, "fail to get app version", e);
        }
        version.setOnClickListener(this::onVersionTapped);
        LinkOpener links = LinkOpenerFactory.Companion.create(getApplicationContext());
        settingsLearnMore.setText(String.format(getString(R.string.learn_more), getString(R.string.app_name)));
        settingsLearnMore.setOnClickListener(v -> onLearnMoreClicked(links, v));
        pp.setOnClickListener(v -> onPrivacyPolicyClicked(links, v));
        eula.setOnClickListener(v -> onEulaClicked(links, v));
        settingsBack.setOnClickListener(this::onBackClicked);
        shareBtn.setOnClickListener(this::onShareClicked);
        // The system setting defaults to 0 when absent, so only an explicit value of 1 enables the
        // long press.
        if (settingsReader.getInt("taldevo_debug_menu", 0) == 0x1) {
            // test activity
            View title = findViewById(R.id.settings_title);
            title.setOnLongClickListener(this::onDebugMenuLongClicked);
        }
        // The switch shows the inverse of the stored disabled flag. Its listener is attached after
        // setChecked so the initial state is not written back.
        soundFeedbackSwitch.setChecked(!AppPreferences.isSoundFeedbackDisabled(this));
        soundFeedbackSwitch.setOnCheckedChangeListener(this::onSoundFeedbackChanged);

        // Built in onCreate, but only listened to between onResume and onStop.
        pairingObserver = PairingStateNotifierFactory.create(new PairingChecker(), unpairTask);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulled after dispose so that an unpair success arriving after destroy creates its own
        // temporary AuthManager instead of reusing this one.
        if (authClient != null) {
            authClient.dispose();
            authClient = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume and removed in onStop, so pairing changes are only seen while
        // the screen is in use.
        pairingObserver.addListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        pairingObserver.removeListener(this);
    }

    @Override
    public void onPairingChanged(boolean isPaired) {
        if (!isPaired) {
            // paired state changed (unpaired), finish activity
            pairingObserver.removeListener(this);
            finish();
        }
    }

    private void enableUnpairButton() {
        unpairButton.setEnabled(true);
    }

    private static void onLearnMoreClicked(LinkOpener links, View v) {
        links.openAbout();
    }

    private static void onPrivacyPolicyClicked(LinkOpener links, View v) {
        links.openPrivacyPolicy();
    }

    private static void onEulaClicked(LinkOpener links, View v) {
        links.openEula();
    }

    private void onUnpairClicked(View v) {
        // Disabled to block repeat taps while the dialog or request is pending; cancel, dismiss
        // and unpair failure each turn it back on.
        unpairButton.setEnabled(false);
        showUnpairDialog();
    }

    private void onClearFeedClicked(View v) {
        // Turned back on only by the dialog's dismiss listener.
        clearFeedButton.setEnabled(false);
        showClearFeedDialog();
    }

    private void onVersionTapped(View v) {
        // Taps one to six only raise the count to 6. The seventh tap sees 6 > 5, flips the stored
        // mode, shows a toast and resets the count.
        if (debugTapCount > 5) {
            debugTapCount = 0;
            boolean newValue = !AppPreferences.isDebugTransferMode(getApplicationContext());
            String text = newValue ? "Debug Transfer Mode Enabled" : "Debug Transfer Mode Disabled";
            Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT)
                    .show();
            AppPreferences.setDebugTransferMode(getApplicationContext(),
                    newValue);
        } else {
            debugTapCount++;
        }
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onShareClicked(View v) {
        shareApp();
    }

    private boolean onDebugMenuLongClicked(View v) {
        Intent intent = new Intent(this, TestActivity.class);
        startActivity(intent);
        // The settings screen closes once the test screen has been launched.
        finish();
        return true;
    }

    private void onSoundFeedbackChanged(CompoundButton buttonView, boolean isChecked) {
        AppPreferences.setSoundFeedbackDisabled(this, !isChecked);
    }

    private void bindSessionIndicator(TextView deviceName) {
        SessionStatus session = SessionStatusProvider.get();
        PeerDeviceInfo state = PeerDeviceInfoFactory.Companion.create(getApplicationContext());
        SessionIndicatorViewController indicator = new SessionIndicatorViewController(
                getApplicationContext(),
                null,
                deviceName,
                state,
                session
        );
        // As a lifecycle observer, the indicator follows this activity's lifecycle; the device
        // name is also set at once from the peer info.
        getLifecycle().addObserver(indicator);
        String friend = state.getDeviceName();
        deviceName.setText(friend);
    }

    private void confirmUnpair(ConfirmationDialog dialog) {
        // unpair only starts the request, so the button stays disabled here until a failure or the
        // dialog's dismiss listener turns it back on.
        unpair();
        dialog.hide();
    }

    private void cancelUnpair(ConfirmationDialog dialog) {
        unpairButton.setEnabled(true);
        dialog.hide();
    }

    private void onUnpairDialogDismissed(DialogInterface dialogInterface) {
        unpairButton.setEnabled(true);
    }

    private void onClearFeedConfirmed(ConfirmationDialog dialog) {
        // The clear-feed button is re-enabled by the dismiss listener, not here.
        settingsController.clearFeed();
        dialog.hide();
    }

    private void enableClearFeedButton(DialogInterface dialogInterface) {
        clearFeedButton.setEnabled(true);
    }

    private void trackShareFriendClicked() {
        Analytics.getInstance(getApplicationContext()).logEvent("Share friend clicked");
    }

    private void shareApp() {
        // The share body is the share text formatted with the app name, then a newline, then the
        // share link.
        String shareText = String.format(getString(R.string.share_text),
                getString(R.string.app_name)) + "\n" + getString(R.string.share_link);
        String shareSubject = getString(R.string.paris_email_subject);
        Intent intent = IntentUtils.createShareIntent(
                shareText,
                shareSubject
        );
        startActivity(intent);
        // The analytics event is logged after the share intent has been started.
        trackShareFriendClicked();
    }

    private void showUnpairDialog() {
        ConfirmationDialog dialog = new ConfirmationDialog(this);
        dialog.setTitle(R.string.unpair_dialog_title)
                .withMessage(R.string.unpair_dialog_message)
                .withPositiveButton(R.string.unpair, () -> confirmUnpair(dialog))
                .withNegativeButton(R.string.dialog_btn_back, () -> cancelUnpair(dialog))
                .withDismissListener(this::onUnpairDialogDismissed)
                .show();
    }

    private void showClearFeedDialog() {
        ConfirmationDialog dialog = new ConfirmationDialog(this);
        dialog.setTitle(R.string.paris_clear_feed_dialog_title)
                .withMessage(R.string.paris_clear_feed_dialog_message)
                .withPositiveButton(R.string.paris_clear, () -> onClearFeedConfirmed(dialog))
                .withNegativeButton(R.string.paris_go_back, dialog::hide)
                .withDismissListener(this::enableClearFeedButton)
                .show();
    }

    private void reportUnpairEvent() {
        HashMap<String, String> extraMap = new HashMap<>();
        // Tags the unpair event with the screen it was triggered from.
        extraMap.put("source", "Android Settings");

        Analytics.getInstance(getApplicationContext()).logEventWithParams("user_unpair", extraMap);
    }

    private void unpair() {
        // The feature flag picks the backend call: API v2 unpairs the device and clears local
        // credentials, while the other path clears trusted clients only.
        boolean isApiV2 = ApplicationFeatures.getInstance(this).isApiV2Enabled();
        if (isApiV2) {
            BackendApi.unpairDevice(
                    getApplicationContext(),
                    new ApiCallback<Void>() {
                        private void showUnpairFailure() {
                            unpairButton.setEnabled(true);
                            Toast.makeText(getApplicationContext(),
                                    R.string.unpair_fail_toast_message, Toast.LENGTH_SHORT)
                                    .show();
                        }

                        @Override
                        public void onFailure(SignalException error, int httpStatus, Map<String, List<String>> headers) {
                            Logger2.debug(TAG, "unpair fail");
                            // The button and toast changes in the failure handler are posted to
                            // the UI thread.
                            runOnUiThread(this::showUnpairFailure);
                        }

                        @Override
                        public void onSuccess(Void object, int httpStatus, Map<String, List<String>> headers) {
                            Logger2.debug(TAG, "unpair success");
                            // If the activity was destroyed while the request ran, authClient is
                            // null, so a temporary AuthManager handles the logout and is disposed
                            // right after.
                            AuthManager client = authClient;
                            boolean temporary = client == null;
                            if (temporary) {
                                client = new AuthManager(getApplicationContext());
                            }
                            client.logout();
                            if (temporary) {
                                client.dispose();
                            }
                            // The paired account and both tokens are cleared before
                            // onUnpairComplete, so no stored credentials remain once the screen
                            // closes.
                            AppPreferences.setPairedAccount(getApplicationContext(),
                                    null);
                            AppPreferences.setSessionToken(
                                    getApplicationContext(),
                                    null
                            );
                            AppPreferences.setRefreshToken(getApplicationContext(), null);

                            onUnpairComplete();
                        }
                    }
            );
        } else {
            BackendApi.clearTrustedClients(
                    getApplicationContext(),
                    new ApiCallback<ClearTrustedClientsResponse>() {
                        private void showUnpairFailure() {
                            unpairButton.setEnabled(true);
                            Toast.makeText(getApplicationContext(),
                                    R.string.unpair_fail_toast_message, Toast.LENGTH_SHORT)
                                    .show();
                        }

                        @Override
                        public void onFailure(SignalException error, int httpStatus, Map<String, List<String>> headers) {
                            Logger2.debug(TAG, "unpair fail");
                            runOnUiThread(this::showUnpairFailure);
                        }

                        @Override
                        public void onSuccess(ClearTrustedClientsResponse object, int httpStatus, Map<String, List<String>> headers) {
                            Logger2.debug(TAG, "unpair success");
                            // This path goes straight to completion without logging out or
                            // clearing stored tokens.
                            onUnpairComplete();
                        }
                    }
            );
        }
    }

}
