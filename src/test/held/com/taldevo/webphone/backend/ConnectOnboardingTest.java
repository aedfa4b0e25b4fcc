package com.taldevo.webphone.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.SemanticsMatcher;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import app.onboarding.OnboardingPreferences;
import app.url.UrlProvider;
import app.url.UrlProviderFactory;

import appstart.ApplicationStartTest;

import com.taldevo.webphone.app.mde.MainActivity;
import com.taldevo.webphone.app.mde.connect.ConnectActivity;
import com.taldevo.webphone.backend.auth.AuthStateManager;
import com.taldevo.webphone.services.pairing.PairingConfigImpl;
import com.taldevo.webphone.session.WebRTCSessionService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.session.PcPeerStandIn;
import standin.session.SignalingStandIn;

/**
 * Onboarding from the connect page of MainActivity (pre-onboarding done): "Use code" starts
 * ConnectActivity, the PC's code typed there pairs against the backend stand-in, the connecting
 * page waits until the session service meets the PC peer stand-in through the signaling stand-in,
 * and the finish page's Continue opens the feed; "Can't find the PC app?" leads to the share link.
 *
 * Held (src/test/held, not compiled): both tests pass when run alone (in src/test/java,
 * `-Dtest=ConnectOnboardingTest`), but in the whole suite Compose never gets idle on MainActivity's
 * first page (AppNotIdleException after 60 s): some process-wide state an earlier test leaves (not
 * found yet) keeps frames coming. Running the main clock by hand from the start (setAutoAdvance(false)
 * and advanceTimeBy in shown()) is the next thing to try. It folds OnboardingEndPagesTest's
 * Continue-into-the-feed and troubleshoot-share tests (drop those two when this comes in).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectOnboardingTest.PreOnboardedApplication.class)
public class ConnectOnboardingTest {
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    /**
     * The app's real start, welcome and permission pages already passed, pointed at the backend
     * stand-in before it starts (AuthConfiguration keeps the identity provider's URL of the start).
     */
    public static class PreOnboardedApplication extends ApplicationStartTest.StartingApplication {
        @Override
        public void onCreate() {
            new OnboardingPreferences(this).markPreonboardingCompleted();
            try {
                UrlProvider urlProvider = new UrlProviderFactory().create(this);
                urlProvider.setBaseUrl(StandInSession.standIn().baseUrl());
                urlProvider.setIdpUrl(StandInSession.standIn().discoveryUrl());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            super.onCreate();
        }
    }

    private void waitForText(String text) throws InterruptedException {
        StandInSession.runMainUntil(() -> shown(FiltersKt.hasText(text, false, false)));
    }

    /** The pairing code polls on the main thread with delays: the looper's clock is moved on. */
    private boolean shown(SemanticsMatcher matcher) {
        return !compose.onAllNodes(matcher, false).fetchSemanticsNodes(false, "").isEmpty();
    }

    @Test
    public void codeFromTheConnectPagePairsConnectsAndFinishesIntoTheFeed() throws Exception {
        Context context = StandInSession.appPointedAtStandIn();
        String pcCode = ConnectActivityPairingTest.letterCode("phone");
        ActivityScenario<MainActivity> main = ActivityScenario.launch(MainActivity.class);

        ActionsKt.performClick(compose.onNode(FiltersKt.hasTestTag("btn_code"), false));
        Intent[] pairIntent = new Intent[1];
        main.onActivity(activity -> pairIntent[0] = shadowOf(activity).getNextStartedActivityForResult().intent);
        ConnectActivity connect = Robolectric.buildActivity(ConnectActivity.class, pairIntent[0]).setup().get();
        TextActionsKt.performTextInput(compose.onNode(FiltersKt.hasSetTextAction(), false), pcCode.replace("-", ""));
        StandInSession.runMainUntil(connect::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(connect).getResultCode());

        String accountId = AuthStateManager.getInstance(context).getAccountId();
        SignalingStandIn signaling = new SignalingStandIn().start();
        signaling.addAccount(accountId);
        new UrlProviderFactory().create(context).setSignalingUrl(signaling.signalingUrl());
        PcPeerStandIn pc = new PcPeerStandIn(signaling.signalingUrl(), accountId,
                StandInSession.standIn().ownerSidOfPcCode(pcCode)).start();
        try {
            main.onActivity(activity -> shadowOf(activity).receiveResult(pairIntent[0], Activity.RESULT_OK, shadowOf(connect).getResultIntent()));
            waitForText("Connecting to your PC…");
            assertEquals(StandInSession.standIn().ownerSidOfPcCode(pcCode), new PairingConfigImpl().getPairedClientId());
            // The connecting page starts the session service (the system would create it).
            Intent connectService = null;
            for (Intent started : shadowOf((Application) context).getAllStartedServices()) {
                if (started.getComponent().getClassName().equals(WebRTCSessionService.class.getName())) {
                    connectService = started;
                }
            }
            Robolectric.buildService(WebRTCSessionService.class, connectService).create().startCommand(0, 1);

            waitForText("Your phone is connected to your PC.");
            // The feed animates without end: its frames are run only as the test clock is moved on.
            compose.getMainClock().setAutoAdvance(false);
            ActionsKt.performClick(compose.onNode(FiltersKt.hasTestTag("btn_continue"), false));
            StandInSession.runMainUntil(() -> {
                compose.getMainClock().advanceTimeBy(100, false);
                return shown(FiltersKt.hasTestTag("btn_settings"));
            });
        } finally {
            pc.close();
            signaling.close();
        }
    }

    @Test
    public void cantFindThePcOpensTheTroubleshootPageWhoseShareSendsTheDownloadLink() throws Exception {
        ActivityScenario.launch(MainActivity.class);

        ActionsKt.performClick(compose.onNode(FiltersKt.hasTestTag("btn_troubleshoot"), false));
        ActionsKt.performClick(compose.onNode(FiltersKt.hasText("Share", false, false), false));

        Intent chooser = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://vendor.example/pc-app"));
    }
}
