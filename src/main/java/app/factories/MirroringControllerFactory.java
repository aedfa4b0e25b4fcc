package app.factories;

import android.content.Context;

import com.taldevo.webphone.applicationFeatures.FeaturesFactory;
import com.taldevo.webphone.services.mirroring.controllers.AccessibilityInputController;
import com.taldevo.webphone.services.mirroring.controllers.InputController;
import com.taldevo.webphone.services.mirroring.controllers.NoOpInputController;
import com.taldevo.webphone.services.mirroring.controllers.privileged.KeycodeTranslator;
import com.taldevo.webphone.services.mirroring.controllers.privileged.RemoteInputController;
import com.taldevo.webphone.utils.elevation.ElevationManager;

public class MirroringControllerFactory {

    private MirroringControllerFactory() {
    }

    /**
     * Never returns null; without accessibility input or elevation the result is a
     * NoOpInputController.
     */
    public static InputController createMirroringController(Context context) {
        InputController controller;

        // This controller is still constructed even when elevation replaces it below.
        if (FeaturesFactory.getFeatures(context).isAccessibilityServiceEnabled()) {
            controller = new AccessibilityInputController(context);
        } else {
            controller = new NoOpInputController();
        }

        // an elevated connection takes precedence over the feature-based choice
        if (ElevationManager.getInstance(context).isConnected()) {
            controller = new RemoteInputController(context, new KeycodeTranslator());
        }

        return controller;
    }
}
