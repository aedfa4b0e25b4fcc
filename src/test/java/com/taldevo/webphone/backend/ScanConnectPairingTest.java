package com.taldevo.webphone.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import analytics.AnalyticsEventSender;

import app.pairing.UriCodeExtractor;

import com.taldevo.report.analytics.AnalyticsSink;
import com.taldevo.webphone.app.mde.connect.ConnectListener;
import com.taldevo.webphone.app.mde.connect.pair.PairingHandler;
import com.taldevo.webphone.app.mde.connect.pair.SwiftConnectHandler;
import com.taldevo.webphone.app.mde.connect.scan.ScanConnectViewModel;
import com.taldevo.webphone.app.mde.connect.scan.ScanEvent;
import com.taldevo.webphone.app.mde.ui.DeviceOrientationProvider;
import com.taldevo.webphone.applicationFeatures.FeaturesFactory;

import auth.model.AuthorizationError;
import device.DeviceCategoryProviderFactory;
import launcher.ConnectionBridge;
import player.SoundMuteChecker;
import player.SoundPlayer;

import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The QR scan screen (ScanConnectViewModel) given texts the scanner read that are no PC pairing code
 * (pairing by the PC's QR code through the composed screen is ConnectActivityPairingTest); PairingHandler joined for QR codes as PairingHandlerFactory
 * joins it (UriCodeExtractor, scan feedback on).
 */
@RunWith(RobolectricTestRunner.class)
public class ScanConnectPairingTest {

    private static final class Host implements ConnectListener {
        volatile Integer resultCode;
        volatile Map<String, String> extras;
        volatile String shownCode;

        @Override
        public void onResult(int resultCode, Map<String, String> extras) {
            this.extras = extras;
            this.resultCode = resultCode;
        }

        @Override
        public void onError(String code) {
            shownCode = code;
        }

        @Override
        public void onComplete() {
        }
    }

    private static ScanConnectViewModel scanScreen(Context context, Host host) {
        AnalyticsEventSender analytics = new AnalyticsEventSender((AnalyticsSink) Proxy.newProxyInstance(
                AnalyticsSink.class.getClassLoader(), new Class<?>[] {AnalyticsSink.class}, (proxy, method, args) -> null));
        PairingHandler qrPairing = new PairingHandler(context, new UriCodeExtractor(), StandInSession.codeHandler(context),
                StandInSession.policyEnforcer(context), analytics, FeaturesFactory.getFeatures(context),
                SoundPlayer.INSTANCE, new SoundMuteChecker(context), true);
        return new ScanConnectViewModel(qrPairing, new SwiftConnectHandler(new ConnectionBridge(context)), analytics, host,
                new DeviceCategoryProviderFactory().create(context), new DeviceOrientationProvider(context));
    }

    @Test
    public void swiftConnectPageOpensInTheBrowserAndOtherQrCodesAreNoPairing() throws Exception {
        Context context = StandInSession.appPointedAtStandIn();
        Host host = new Host();
        ScanConnectViewModel scan = scanScreen(context, host);

        scan.handleEvent(new ScanEvent.ScanEventCodeScanned("https://www.vendor.example/swiftconnect/start"));
        assertEquals(0, (int) host.resultCode);
        Intent browser = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());

        // A lookalike host is no swift-connect page, and a QR code without a pairing code fails.
        Host other = new Host();
        scanScreen(context, other).handleEvent(new ScanEvent.ScanEventCodeScanned("https://xvendor.example/swiftconnect"));
        StandInSession.runMainUntil(() -> other.resultCode != null);
        assertEquals(PairingHandler.RESULT_FAILURE, (int) other.resultCode);
        assertEquals(AuthorizationError.GeneralError.INSTANCE.toString(), other.extras.get(PairingHandler.ERROR_NAME_EXTRA));
        assertNull(shadowOf((Application) context).getNextStartedActivity());
    }
}
