package com.taldevo.webphone.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;

import analytics.AnalyticsEventSender;

import app.pairing.UriCodeExtractor;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.taldevo.report.analytics.AnalyticsSink;
import com.taldevo.webphone.app.mde.connect.ConnectListener;
import com.taldevo.webphone.app.mde.connect.pair.PairingHandler;
import com.taldevo.webphone.app.mde.connect.pair.SwiftConnectHandler;
import com.taldevo.webphone.app.mde.connect.scan.ScanConnectViewModel;
import com.taldevo.webphone.app.mde.ui.DeviceOrientationProvider;
import com.taldevo.webphone.applicationFeatures.FeaturesFactory;

import device.DeviceCategoryProviderFactory;
import launcher.ConnectionBridge;
import player.SoundMuteChecker;
import player.SoundPlayer;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.camera.CameraStandIn;
import standin.camera.ShadowBarcodeScanning;
import standin.camera.ShadowImageAnalysis;
import standin.camera.ShadowInputImage;
import standin.camera.ShadowProcessCameraProvider;

/** The scan screen's camera sees the PC's QR code (a picture) and the phone pairs with that PC. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowProcessCameraProvider.class, ShadowProcessCameraProvider.ShadowCompanion.class,
        ShadowImageAnalysis.class, ShadowBarcodeScanning.class, ShadowInputImage.class},
        instrumentedPackages = {"androidx.camera.lifecycle", "androidx.camera.core", "com.google.mlkit.vision.barcode",
                "com.google.mlkit.vision.common"})
public class QrScanPairingTest {
    /**
     * The camera shadows give this test a sandbox of its own, whose backend stand-in sets the JVM's
     * TLS trust to its certificate; the other sandboxes' stand-in gets the trust back afterwards.
     */
    private SSLSocketFactory trustBefore;
    private final Properties propertiesBefore = new Properties();

    @Before
    public void keepTrust() {
        trustBefore = HttpsURLConnection.getDefaultSSLSocketFactory();
        propertiesBefore.putAll(System.getProperties());
    }

    @After
    public void restoreTrust() {
        HttpsURLConnection.setDefaultSSLSocketFactory(trustBefore);
        for (String key : new String[] {"javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType"}) {
            if (propertiesBefore.containsKey(key)) {
                System.setProperty(key, propertiesBefore.getProperty(key));
            } else {
                System.clearProperty(key);
            }
        }
    }

    private static final class Host implements ConnectListener {
        volatile Integer resultCode;
        volatile Map<String, String> extras;

        @Override
        public void onResult(int resultCode, Map<String, String> extras) {
            this.extras = extras;
            this.resultCode = resultCode;
        }

        @Override
        public void onError(String code) {
        }

        @Override
        public void onComplete() {
        }
    }

    /** The QR code the PC app shows: black modules on white, with a quiet zone. */
    private static int[][] qrPicture(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        int[][] picture = new int[matrix.getHeight()][matrix.getWidth()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                picture[y][x] = matrix.get(x, y) ? 0 : 255;
            }
        }
        return picture;
    }

    @Test
    public void pcQrCodeSeenByTheCameraPairs() throws Exception {
        Context context = StandInSession.appPointedAtStandIn();
        String pcCode = StandInSession.standIn().issuePcCode("phone");
        AnalyticsEventSender analytics = new AnalyticsEventSender((AnalyticsSink) Proxy.newProxyInstance(
                AnalyticsSink.class.getClassLoader(), new Class<?>[] {AnalyticsSink.class}, (proxy, method, args) -> null));
        PairingHandler qrPairing = new PairingHandler(context, new UriCodeExtractor(), StandInSession.codeHandler(context),
                StandInSession.policyEnforcer(context), analytics, FeaturesFactory.getFeatures(context),
                SoundPlayer.INSTANCE, new SoundMuteChecker(context), true);
        Host host = new Host();
        ScanConnectViewModel scan = new ScanConnectViewModel(qrPairing, new SwiftConnectHandler(new ConnectionBridge(context)),
                analytics, host, new DeviceCategoryProviderFactory().create(context), new DeviceOrientationProvider(context));
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();

        ScanScreen.showScanScreen(activity, scan);
        StandInSession.runMainUntil(CameraStandIn::isScanning);
        assertEquals(1, CameraStandIn.show(qrPicture("https://pc.vendor.example/add?tm=" + pcCode)));
        StandInSession.runMainUntil(() -> host.resultCode != null);

        assertEquals(Activity.RESULT_OK, (int) host.resultCode);
        assertEquals(StandInSession.standIn().ownerSidOfPcCode(pcCode), host.extras.get(PairingHandler.PAIRED_SID_EXTRA));
        assertTrue(qrPairing.isPairing());
    }
}
