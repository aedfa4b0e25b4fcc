package com.taldevo.webphone.backend;

import static org.junit.Assert.assertEquals;

import android.content.Context;


import analytics.AnalyticsEventSender;

import com.taldevo.report.analytics.AnalyticsSink;
import com.taldevo.webphone.app.mde.connect.ConnectListener;
import com.taldevo.webphone.app.mde.connect.pair.PairController;
import com.taldevo.webphone.app.mde.connect.pair.PairView;
import com.taldevo.webphone.app.mde.connect.pin.PinConnectViewModel;
import com.taldevo.webphone.app.mde.ui.DeviceOrientationProvider;
import com.taldevo.webphone.app.mde.ui.toast.ToastLauncher;
import com.taldevo.webphone.pairing.PairingMode;

import device.DeviceCategoryProviderFactory;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The 8-letter code screen's input rules (PinConnectViewModel); pairing through the composed screen
 * is ConnectActivityPairingTest.
 */
@RunWith(RobolectricTestRunner.class)
public class PinConnectPairingTest {

    /** What ConnectActivity receives from the code screen. */
    private static final class Host implements ConnectListener {
        volatile Integer resultCode;
        volatile Map<String, String> extras;
        volatile String shownCode;
        volatile boolean completed;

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
            completed = true;
        }
    }

    private static PinConnectViewModel codeScreen(Context context, PairController pairingHandler, Host host) {
        AnalyticsSink noAnalytics = (AnalyticsSink) Proxy.newProxyInstance(AnalyticsSink.class.getClassLoader(),
                new Class<?>[] {AnalyticsSink.class}, (proxy, method, args) -> null);
        return new PinConnectViewModel(pairingHandler, new AnalyticsEventSender(noAnalytics), host,
                new DeviceCategoryProviderFactory().create(context), new DeviceOrientationProvider(context),
                new ToastLauncher(context));
    }

    private static void type(PinConnectViewModel screen, String text) {
        screen.accept(CodeTyping.codeChanged(text));
    }

    @Test
    public void onlyLettersAreKeptAndNothingBeyondEightIsTaken() throws Exception {
        Context context = StandInSession.appPointedAtStandIn();
        List<String> submitted = new ArrayList<>();
        PairController recorder = new PairController() {
            @Override
            public boolean isPairing() {
                return false;
            }

            @Override
            public void navigateTo(String target, PairView view) {
                submitted.add(target);
            }

            @Override
            public void dispose() {
            }

            @Override
            public PairingMode getType() {
                return PairingMode.TEXT;
            }
        };
        PinConnectViewModel screen = codeScreen(context, recorder, new Host());

        type(screen, "AB1c");
        assertEquals("AB", screen.getCode().getText());
        type(screen, "ABCDEFGHI");
        assertEquals("AB", screen.getCode().getText());
        type(screen, "ABCDEFGH");
        assertEquals(List.of("ABCDEFGH"), submitted);
    }

    @Test
    public void eightCharactersWithANonLetterAreNotSubmittedShortened() throws Exception {
        Context context = StandInSession.appPointedAtStandIn();
        List<Object> submitted = new ArrayList<>();
        PairController recorder = (PairController) Proxy.newProxyInstance(PairController.class.getClassLoader(),
                new Class<?>[] {PairController.class}, (proxy, method, args) -> {
                    if (method.getName().equals("navigateTo")) {
                        submitted.add(args[0]);
                    }
                    return method.getName().equals("isPairing") ? false : null;
                });
        PinConnectViewModel screen = codeScreen(context, recorder, new Host());

        type(screen, "ABCDEFG1");
        assertEquals("ABCDEFG", screen.getCode().getText());
        assertEquals(List.of(), submitted);
    }
}
