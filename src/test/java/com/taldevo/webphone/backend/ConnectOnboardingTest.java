package com.taldevo.webphone.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.SemanticsMatcher;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.text.AnnotatedString;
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
import com.taldevo.webphone.services.onboarding.legacy.OnboardingFlow;
import com.taldevo.webphone.services.pairing.PairingConfigImpl;
import com.taldevo.webphone.session.WebRTCSessionService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import standin.session.PcPeerStandIn;
import standin.session.SignalingStandIn;

/**
 * Onboarding from the connect page of MainActivity (pre-onboarding done): "Use code" starts
 * ConnectActivity, the PC's code typed there pairs against the backend stand-in (its confirmation
 * code shown), the connecting page waits until the session service meets the PC peer stand-in
 * through the signaling stand-in, and the finish page's Continue opens the feed; "Can't find the PC
 * app?" leads to the share link.
 *
 * The connect page's and the feed's animations run without end: the test moves Compose's main clock
 * by hand from the start.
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
            // The process's onboarding flow: an earlier test's (cleared at its finish, or with its
            // steps answered) would lead nowhere after pairing.
            try {
                java.lang.reflect.Field flow = OnboardingFlow.class.getDeclaredField("sharedInstance");
                flow.setAccessible(true);
                flow.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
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

    @Before
    public void clockByHand() {
        compose.getMainClock().setAutoAdvance(false);
    }

    private void waitForText(String text) throws InterruptedException {
        waitFor(FiltersKt.hasText(text, false, false));
    }

    /** The pairing code polls on the main thread with delays: the looper and Compose clocks are moved on. */
    private void waitFor(SemanticsMatcher matcher) throws InterruptedException {
        try {
            StandInSession.runMainUntil(() -> {
                compose.getMainClock().advanceTimeBy(100, false);
                return !compose.onAllNodes(matcher, false).fetchSemanticsNodes(false, "").isEmpty();
            });
        } catch (AssertionError timedOut) {
            throw new AssertionError(matcher.getDescription() + " not shown; texts: " + texts(), timedOut);
        }
    }

    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (SemanticsNode node : compose.onAllNodes(SemanticsMatcher.Companion.keyIsDefined(SemanticsProperties.INSTANCE.getText()), false)
                .fetchSemanticsNodes(false, "")) {
            for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                texts.add(text.getText());
            }
        }
        return texts;
    }

    private void click(SemanticsMatcher matcher) throws InterruptedException {
        waitFor(matcher);
        ActionsKt.performClick(compose.onNode(matcher, false));
    }

    @Test
    public void codeFromTheConnectPagePairsConnectsAndFinishesIntoTheFeed() throws Exception {
        Context context = StandInSession.appPointedAtStandIn();
        String pcCode = ConnectActivityPairingTest.letterCode("phone");
        ActivityScenario<MainActivity> main = ActivityScenario.launch(MainActivity.class);

        click(FiltersKt.hasTestTag("btn_code"));
        Intent[] pairIntent = new Intent[1];
        main.onActivity(activity -> pairIntent[0] = shadowOf(activity).getNextStartedActivityForResult().intent);
        ConnectActivity connect = Robolectric.buildActivity(ConnectActivity.class, pairIntent[0]).setup().get();
        waitFor(FiltersKt.hasSetTextAction());
        TextActionsKt.performTextInput(compose.onNode(FiltersKt.hasSetTextAction(), false), pcCode.replace("-", ""));
        StandInSession.runMainUntil(connect::isFinishing);
        // The confirmation code the backend gave is shown to compare with the PC's.
        waitForText("Check the code");
        assertEquals(Activity.RESULT_OK, shadowOf(connect).getResultCode());

        String accountId = AuthStateManager.getInstance(context).getAccountId();
        SignalingStandIn signaling = new SignalingStandIn().start();
        signaling.addAccount(accountId);
        new UrlProviderFactory().create(context).setSignalingUrl(signaling.signalingUrl());
        PcPeerStandIn pc = new PcPeerStandIn(signaling.signalingUrl(), accountId,
                StandInSession.standIn().ownerSidOfPcCode(pcCode)).start();
        ServiceController<WebRTCSessionService> service = null;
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
            service = Robolectric.buildService(WebRTCSessionService.class, connectService).create().startCommand(0, 1);

            waitForText("Your phone is connected to your PC.");
            click(FiltersKt.hasTestTag("btn_continue"));
            waitFor(FiltersKt.hasTestTag("btn_settings"));
        } finally {
            if (service != null) {
                service.destroy();
            }
            pc.close();
            signaling.close();
        }
    }

    @Test
    public void cantFindThePcOpensTheTroubleshootPageWhoseShareSendsTheDownloadLink() throws Exception {
        ActivityScenario.launch(MainActivity.class);

        click(FiltersKt.hasTestTag("btn_troubleshoot"));
        click(FiltersKt.hasText("Share", false, false));

        Intent chooser = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://vendor.example/pc-app"));
    }
}
