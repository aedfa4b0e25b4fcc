/*
 * Part of the camera stand-in (see CameraStandIn): CameraX's process camera provider, whose
 * camera here is CameraStandIn. getInstance() gives a provider at once; bindToLifecycle() opens
 * the stand-in camera for the app's use cases (the ImageAnalysis receives its frames);
 * unbind/unbindAll close it.
 */
package standin.camera;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.LifecycleCameraProviderImpl;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(ProcessCameraProvider.class)
public class ShadowProcessCameraProvider {
    private static ProcessCameraProvider provider;

    @Implementation
    protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) {
                CameraStandIn.bind((ImageAnalysis) useCase);
            }
        }
        return null;
    }

    @Implementation
    protected void unbind(UseCase... useCases) {
        for (UseCase useCase : useCases) {
            CameraStandIn.unbind(useCase);
        }
    }

    @Implementation
    protected void unbindAll() {
        CameraStandIn.unbindAll();
    }

    static synchronized ProcessCameraProvider provider() {
        if (provider == null) {
            provider = ReflectionHelpers.callConstructor(ProcessCameraProvider.class,
                    ClassParameter.from(LifecycleCameraProviderImpl.class, null));
        }
        return provider;
    }

    @Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider$Companion")
    public static class ShadowCompanion {
        @Implementation
        protected ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
            return CallbackToFutureAdapter.getFuture(completer -> completer.set(provider()));
        }
    }
}
