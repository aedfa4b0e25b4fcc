/*
 * Stand-in for the phone's back camera (a device). A Robolectric shadow of CameraX's
 * ProcessCameraProvider (ShadowProcessCameraProvider) makes the app's bound use cases "open" this
 * camera; show(picture) is the camera looking at a picture: every bound ImageAnalysis whose
 * analyzer is set gets one YUV_420_888 frame of it (luminance plane from the picture, neutral
 * chroma), as CameraX hands frames to an analyzer. The frame is an android.media.Image behind an
 * ImageProxy, as ImageAnalysis delivers it.
 * Tests enable it with @Config(shadows = {ShadowProcessCameraProvider.class,
 * ShadowProcessCameraProvider.ShadowCompanion.class, ShadowImageAnalysis.class,
 * ShadowBarcodeScanning.class, ShadowInputImage.class}, instrumentedPackages =
 * {"androidx.camera.lifecycle", "androidx.camera.core", "com.google.mlkit.vision.barcode",
 * "com.google.mlkit.vision.common"}) (ConnectActivityPairingTest).
 */
package standin.camera;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class CameraStandIn {
    private static final List<ImageAnalysis> bound = new ArrayList<>();

    private CameraStandIn() {
    }

    static synchronized void bind(ImageAnalysis analysis) {
        bound.add(analysis);
    }

    static synchronized void unbindAll() {
        bound.clear();
    }

    static synchronized void unbind(Object useCase) {
        bound.remove(useCase);
    }

    /** True once the app has bound an ImageAnalysis with its analyzer set. */
    public static synchronized boolean isScanning() {
        for (ImageAnalysis analysis : bound) {
            if (ShadowImageAnalysis.analyzerOf(analysis) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * The camera sees a picture: luminance values (0 black .. 255 white), rows of equal length.
     * Returns the number of analyzers that got the frame.
     */
    public static int show(int[][] luminance) {
        List<ImageAnalysis> targets;
        synchronized (CameraStandIn.class) {
            targets = new ArrayList<>(bound);
        }
        int delivered = 0;
        for (ImageAnalysis analysis : targets) {
            ImageAnalysis.Analyzer analyzer = ShadowImageAnalysis.analyzerOf(analysis);
            Executor executor = ShadowImageAnalysis.executorOf(analysis);
            if (analyzer == null) {
                continue;
            }
            ImageProxy frame = frame(luminance);
            executor.execute(() -> analyzer.analyze(frame));
            delivered++;
        }
        return delivered;
    }

    private static ImageProxy frame(int[][] luminance) {
        int height = luminance.length;
        int width = luminance[0].length;
        ByteBuffer y = ByteBuffer.allocateDirect(width * height);
        for (int[] row : luminance) {
            for (int value : row) {
                y.put((byte) value);
            }
        }
        y.rewind();
        int chromaSize = (width / 2) * (height / 2);
        ByteBuffer u = ByteBuffer.allocateDirect(chromaSize);
        ByteBuffer v = ByteBuffer.allocateDirect(chromaSize);
        for (int i = 0; i < chromaSize; i++) {
            u.put((byte) 128);
            v.put((byte) 128);
        }
        u.rewind();
        v.rewind();
        Image image = new FrameImage(width, height, new Image.Plane[] {
                new FramePlane(y, width, 1), new FramePlane(u, width / 2, 1), new FramePlane(v, width / 2, 1)});
        return new FrameProxy(image);
    }

    private static final class FramePlane extends Image.Plane {
        private final ByteBuffer buffer;
        private final int rowStride;
        private final int pixelStride;

        FramePlane(ByteBuffer buffer, int rowStride, int pixelStride) {
            this.buffer = buffer;
            this.rowStride = rowStride;
            this.pixelStride = pixelStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return pixelStride;
        }

        @Override
        public ByteBuffer getBuffer() {
            return buffer;
        }
    }

    private static final class FrameImage extends Image {
        private final int width;
        private final int height;
        private final Plane[] planes;
        private final long timestamp = System.nanoTime();

        FrameImage(int width, int height, Plane[] planes) {
            this.width = width;
            this.height = height;
            this.planes = planes;
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
        }
    }

    private static final class FrameProxy implements ImageProxy {
        private final Image image;
        private Rect cropRect;

        FrameProxy(Image image) {
            this.image = image;
            this.cropRect = new Rect(0, 0, image.getWidth(), image.getHeight());
        }

        @Override
        public void close() {
        }

        @Override
        public Rect getCropRect() {
            return cropRect;
        }

        @Override
        public void setCropRect(Rect rect) {
            cropRect = rect;
        }

        @Override
        public int getFormat() {
            return image.getFormat();
        }

        @Override
        public int getHeight() {
            return image.getHeight();
        }

        @Override
        public int getWidth() {
            return image.getWidth();
        }

        @Override
        public PlaneProxy[] getPlanes() {
            return new PlaneProxy[0];
        }

        /** The camera is held upright: rotation 0, no tags. */
        @Override
        public ImageInfo getImageInfo() {
            return (ImageInfo) Proxy.newProxyInstance(ImageInfo.class.getClassLoader(), new Class<?>[] {ImageInfo.class},
                    (proxy, method, args) -> {
                        Class<?> type = method.getReturnType();
                        if (type == int.class) {
                            return 0;
                        }
                        if (type == long.class) {
                            return image.getTimestamp();
                        }
                        return null;
                    });
        }

        @Override
        public Image getImage() {
            return image;
        }
    }
}
