package com.taldevo.webphone.backend;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.provider.Settings;

import app.onboarding.OnboardingPreferences;

import com.taldevo.webphone.app.mde.MainActivity;
import com.taldevo.webphone.app.mde.feed.logic.sw_update.SwUpdateObserver;
import com.taldevo.webphone.backend.auth.AuthStateManager;
import com.taldevo.webphone.services.pairing.PairingConfigImpl;

import eol.EolState;

import net.openid.appauth.AuthState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import settings.SettingsScreen;

/**
 * The settings page that the feed's settings button opens on a phone (a route of MainActivity),
 * with the phone paired against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ForgetDeviceFromFeedTest {
    private SettingsScreen screen;

    @After
    public void closedAndSignedOut() throws Exception {
        if (screen != null) {
            screen.close();
        }
        AuthStateManager.getInstance(StandInSession.appPointedAtStandIn()).updateState(new AuthState());
    }

    @Test
    public void forgetDeviceConfirmedUnregistersThePhoneAndLeavesForConnect() throws Exception {
        Context context = StandInSession.appPointedAtStandIn();
        new PairingConfigImpl().setHubToken(StandInSession.pair(context));
        String device = AuthStateManager.getInstance(context).getClientId();
        OnboardingPreferences onboarding = new OnboardingPreferences(context);
        onboarding.markPreonboardingCompleted();
        onboarding.markOnboardingCompleted();
        SwUpdateObserver.INSTANCE.onUpdateState(null);
        EolState.INSTANCE.getVisibility().publish(false);
        // The unregistering spinner runs without end; with animations off Compose stops it.
        Settings.Global.putFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        screen = new SettingsScreen(Robolectric.buildActivity(MainActivity.class).setup());
        screen.waitUntil(() -> screen.shows("btn_settings"));
        // Asked once, on the first resume: not now.
        if (screen.shows("btn_dismiss")) {
            screen.click("btn_dismiss");
        }

        screen.click("btn_settings");
        screen.click("btn_forget_device");
        screen.click("btn_dismiss");
        assertNotNull(StandInSession.standIn().registeredDevice(device));
        screen.click("btn_forget_device");
        screen.click("btn_confirm");
        screen.waitUntil(() -> screen.shows("btn_code"));

        assertNull(StandInSession.standIn().registeredDevice(device));
        assertFalse(new PairingConfigImpl().isPaired());
    }
}
