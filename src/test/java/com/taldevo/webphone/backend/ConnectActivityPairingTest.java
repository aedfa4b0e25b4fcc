package com.taldevo.webphone.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.SemanticsMatcher;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;

import app.intent.PinCodeIntentProvider;
import app.intent.ScanIntentProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import com.taldevo.webphone.app.mde.connect.ConnectActivity;
import com.taldevo.webphone.app.mde.connect.pair.PairingHandler;
import com.taldevo.webphone.backend.auth.AuthStateManager;

import java.util.Properties;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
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

/**
 * ConnectActivity as the connect page starts it (PinCodeIntentProvider, ScanIntentProvider), pairing
 * against the backend stand-in: the 8-letter code typed into its composed field, or the PC's QR code
 * (a picture) shown to the camera stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowProcessCameraProvider.class, ShadowProcessCameraProvider.ShadowCompanion.class,
        ShadowImageAnalysis.class, ShadowBarcodeScanning.class, ShadowInputImage.class},
        instrumentedPackages = {"androidx.camera.lifecycle", "androidx.camera.core", "com.google.mlkit.vision.barcode",
                "com.google.mlkit.vision.common"})
public class ConnectActivityPairingTest {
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

    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    /** The PC shows a code of letters only; the code screen keeps only A-Z. */
    static String letterCode(String role) throws Exception {
        while (true) {
            String code = StandInSession.standIn().issuePcCode(role);
            if (code.replace("-", "").matches("[A-Z]{8}")) {
                return code;
            }
        }
    }

    /** The pairing code polls on the main thread with delays: the looper's clock is moved on. */
    private boolean shown(SemanticsMatcher matcher) {
        return !compose.onAllNodes(matcher, false).fetchSemanticsNodes(false, "").isEmpty();
    }

    @Test
    public void wrongCodeIsRefusedThenThePcCodePairs() throws Exception {
        Context context = StandInSession.appPointedAtStandIn();
        String pcCode = letterCode("phone");
        ComponentActivity connectPage = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        Intent pinCodeIntent = new PinCodeIntentProvider(connectPage).getIntent();
        ConnectActivity connect = Robolectric.buildActivity(ConnectActivity.class, pinCodeIntent).setup().get();

        TextActionsKt.performTextInput(compose.onNode(FiltersKt.hasSetTextAction(), false), "ZZZZQQQQ");
        StandInSession.runMainUntil(() -> shown(FiltersKt.hasText("This code didn't work. Check it and try again.", false, false)));

        TextActionsKt.performTextInput(compose.onNode(FiltersKt.hasSetTextAction(), false), pcCode.replace("-", ""));
        StandInSession.runMainUntil(connect::isFinishing);

        // The confirmation code the backend gave stays over the code screen as the pairing ends.
        assertTrue(shown(FiltersKt.hasText("Check the code", false, false)));
        assertEquals(Activity.RESULT_OK, shadowOf(connect).getResultCode());
        Intent data = shadowOf(connect).getResultIntent();
        assertEquals(StandInSession.standIn().ownerSidOfPcCode(pcCode), data.getStringExtra(PairingHandler.PAIRED_SID_EXTRA));
        assertEquals("phone", data.getStringExtra(PairingHandler.DEVICE_ROLE_EXTRA));
        assertEquals("TAG_CONNECT", data.getStringExtra("TAG"));
        AuthStateManager auth = AuthStateManager.getInstance(context);
        assertEquals(StandInSession.standIn().accountOfPcCode(pcCode), auth.getAccountId());
        JSONObject device = StandInSession.standIn().registeredDevice(auth.getClientId());
        assertEquals("Android", device.getString("os"));
        assertTrue(new JSONObject(device.getString("extraInfo")).getBoolean("telephony"));
    }

    @Test
    public void pcQrCodeSeenByTheCameraPairs() throws Exception {
        StandInSession.appPointedAtStandIn();
        String pcCode = StandInSession.standIn().issuePcCode("phone");
        ComponentActivity connectPage = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ConnectActivity scan = Robolectric.buildActivity(ConnectActivity.class, new ScanIntentProvider(connectPage).getIntent())
                .setup().get();

        StandInSession.runMainUntil(CameraStandIn::isScanning);
        assertEquals(1, CameraStandIn.show(qrPicture("https://pc.vendor.example/add?tm=" + pcCode)));
        StandInSession.runMainUntil(scan::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals(StandInSession.standIn().ownerSidOfPcCode(pcCode),
                shadowOf(scan).getResultIntent().getStringExtra(PairingHandler.PAIRED_SID_EXTRA));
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
}
