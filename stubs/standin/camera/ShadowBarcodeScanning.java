/*
 * Stand-in for ML Kit's barcode scanner, which needs Google Play services' native detector and
 * cannot run on a JVM: BarcodeScanning.getClient() gives a scanner that decodes the QR code in an
 * InputImage made from a camera frame (its luminance plane) with ZXing, and answers through a
 * Play services Task with ML Kit Barcode objects (raw value, QR format), as the real scanner does.
 * See CameraStandIn for how tests enable it.
 */
package standin.camera;

import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(BarcodeScanning.class)
public class ShadowBarcodeScanning {

    @Implementation
    protected static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return scanner();
    }

    @Implementation
    protected static BarcodeScanner getClient() {
        return scanner();
    }

    /** The scanner: process(InputImage) decodes; the detector's other inputs are not used here. */
    private static BarcodeScanner scanner() {
        return (BarcodeScanner) Proxy.newProxyInstance(BarcodeScanner.class.getClassLoader(),
                new Class<?>[] {BarcodeScanner.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "process":
                            if (args.length == 1 && args[0] instanceof InputImage) {
                                return decode((InputImage) args[0]);
                            }
                            throw new UnsupportedOperationException("the camera stand-in gives media images");
                        case "getDetectorType":
                            return 1;
                        case "getOptionalFeatures":
                            return new com.google.android.gms.common.Feature[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        case "toString":
                            return "ZXing QR scanner";
                        default:
                            return null;
                    }
                });
    }

    private static Task<List<Barcode>> decode(InputImage image) {
        Image frame = image.getMediaImage();
        Image.Plane luminance = frame.getPlanes()[0];
        ByteBuffer buffer = luminance.getBuffer();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        buffer.rewind();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(bytes, luminance.getRowStride(),
                frame.getHeight(), 0, 0, frame.getWidth(), frame.getHeight(), false);
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            return Tasks.forResult(Collections.singletonList(barcode(result.getText())));
        } catch (ReaderException e) {
            return decodeUpright(source);
        }
    }

    /**
     * ZXing's locating detector fails on about 1 in 100 valid, clean, upright QR codes
     * (FormatException; the PC's random pairing codes meet it): a frame that holds only the code,
     * square to the camera, is read again as it stands (ZXing's pure-barcode mode). Anything else
     * still yields no barcode.
     */
    private static Task<List<Barcode>> decodeUpright(PlanarYUVLuminanceSource source) {
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                    Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE));
            return Tasks.forResult(Collections.singletonList(barcode(result.getText())));
        } catch (ReaderException e) {
            return Tasks.forResult(Collections.emptyList());
        }
    }

    private static Barcode barcode(String rawValue) {
        BarcodeSource source = (BarcodeSource) Proxy.newProxyInstance(BarcodeSource.class.getClassLoader(),
                new Class<?>[] {BarcodeSource.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getRawValue":
                        case "getDisplayValue":
                            return rawValue;
                        case "getFormat":
                            return Barcode.FORMAT_QR_CODE;
                        case "getValueType":
                            return Barcode.TYPE_TEXT;
                        default:
                            return method.getReturnType() == int.class ? 0 : null;
                    }
                });
        return new Barcode(source);
    }
}
