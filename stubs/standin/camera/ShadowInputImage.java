/*
 * Part of the ML Kit scanner stand-in (see ShadowBarcodeScanning): InputImage.fromMediaImage wraps
 * the camera frame as the real one does, without ML Kit's usage logging, which needs the ML Kit
 * runtime (absent on a JVM).
 */
package standin.camera;

import android.graphics.Matrix;
import android.media.Image;

import com.google.mlkit.vision.common.InputImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(InputImage.class)
public class ShadowInputImage {

    @Implementation
    protected static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return ReflectionHelpers.callConstructor(InputImage.class,
                ClassParameter.from(Image.class, image),
                ClassParameter.from(int.class, image.getWidth()),
                ClassParameter.from(int.class, image.getHeight()),
                ClassParameter.from(int.class, rotationDegrees),
                ClassParameter.from(Matrix.class, null));
    }
}
