/*
 * Part of the camera stand-in (see CameraStandIn): keeps the analyzer the app sets on its
 * ImageAnalysis use case, so that the stand-in camera can hand it frames.
 */
package standin.camera;

import androidx.camera.core.ImageAnalysis;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(ImageAnalysis.class)
public class ShadowImageAnalysis {
    private static final Map<ImageAnalysis, ShadowImageAnalysis> shadows = new WeakHashMap<>();

    @RealObject
    private ImageAnalysis realObject;
    private Executor executor;
    private ImageAnalysis.Analyzer analyzer;

    @Implementation
    protected void setAnalyzer(Executor executor, ImageAnalysis.Analyzer analyzer) {
        synchronized (shadows) {
            this.executor = executor;
            this.analyzer = analyzer;
            shadows.put(realObject, this);
        }
    }

    @Implementation
    protected void clearAnalyzer() {
        synchronized (shadows) {
            analyzer = null;
        }
    }

    static ImageAnalysis.Analyzer analyzerOf(ImageAnalysis analysis) {
        synchronized (shadows) {
            ShadowImageAnalysis shadow = shadows.get(analysis);
            return shadow == null ? null : shadow.analyzer;
        }
    }

    static Executor executorOf(ImageAnalysis analysis) {
        synchronized (shadows) {
            return shadows.get(analysis).executor;
        }
    }
}
