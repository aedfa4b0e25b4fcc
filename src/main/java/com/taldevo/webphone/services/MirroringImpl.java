package com.taldevo.webphone.services;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.protobuf.RpcCallback;
import com.google.protobuf.RpcController;
import com.taldevo.common.services.input.accessibility.InputService;
import com.taldevo.proto.rpc.services.common.Empty;
import com.taldevo.proto.rpc.services.common.NoResponse;
import com.taldevo.proto.rpc.services.common.Rotation;
import com.taldevo.proto.rpc.services.mirroring.ClipItem;
import com.taldevo.proto.rpc.services.mirroring.DisplaySizeChangedEvent;
import com.taldevo.proto.rpc.services.mirroring.KeyDownRequest;
import com.taldevo.proto.rpc.services.mirroring.KeyPressRequest;
import com.taldevo.proto.rpc.services.mirroring.KeyUpRequest;
import com.taldevo.proto.rpc.services.mirroring.LockScreenEvent;
import com.taldevo.proto.rpc.services.mirroring.MirroringActionEvent;
import com.taldevo.proto.rpc.services.mirroring.MirroringPermissionState;
import com.taldevo.proto.rpc.services.mirroring.MirroringPermissionStateEvent;
import com.taldevo.proto.rpc.services.mirroring.MouseRequest;
import com.taldevo.proto.rpc.services.mirroring.NavigateRequest;
import com.taldevo.proto.rpc.services.mirroring.PhysicalNavigationResponse;
import com.taldevo.proto.rpc.services.mirroring.RotationChangedEvent;
import com.taldevo.proto.rpc.services.mirroring.ScrollRequest;
import com.taldevo.proto.rpc.services.mirroring.StartMirroringResponse;
import com.taldevo.proto.rpc.services.mirroring.StringRequest;
import com.taldevo.proto.rpc.services.mirroring.TouchRequest;
import com.taldevo.webphone.applicationFeatures.FeatureSettings;
import com.taldevo.webphone.services.mirroring.controllers.InputController;
import com.taldevo.webphone.services.mirroring.view.MirroringViewControl;

import api.LanguageSettings;
import api.LockScreenListener;
import api.Navigator;
import api.OrientationController;
import api.PowerController;
import app.log.Logger2;
import app.stream.StreamController;
import app.stream.VideoSurface;
import kotlin.Unit;
import locator.ServiceLocator;

/**
 * The PC mirrors the phone's screen: starts and stops the capture (the video goes over the
 * session's video track), injects the PC's input, navigates, rotates, wakes the phone, edits the
 * focused text field's selection through the clipboard, and tells the PC of capture permission,
 * size, rotation, lock and local activity events. Every call runs on the mirroring looper.
 */
public class MirroringImpl extends AbsMirroring {
    private static final String TAG = "MirroringImpl";

    private final Context context;
    private final Handler handler;
    private final InputController inputController;
    private final LanguageSettings languageSettings;
    private final Navigator navigator;
    private final OrientationController orientationController;
    private final PowerController powerController;
    private final LockScreenListener lockScreenListener;
    private final VideoSurface videoController;
    private final StreamController interactionController;
    private final MirroringViewControl mirroringControls;
    private final FeatureSettings features;

    private boolean mirroring = false;
    private RpcCallback<MirroringPermissionStateEvent> permissionStateCallback;
    private RpcCallback<DisplaySizeChangedEvent> displaySizeCallback;
    private RpcCallback<RotationChangedEvent> rotationCallback;
    private RpcCallback<Empty> userActivityCallback;
    private RpcCallback<LockScreenEvent> lockScreenCallback;
    private RpcCallback<MirroringActionEvent> mirroringActionCallback;

    public MirroringImpl(
            Context context,
            Looper looper,
            InputController inputController,
            LanguageSettings languageSettings,
            Navigator navigator,
            OrientationController orientationController,
            PowerController powerController,
            LockScreenListener lockScreenListener,
            VideoSurface videoController,
            StreamController interactionController,
            MirroringViewControl mirroringControls,
            FeatureSettings features) {
        this.context = context;
        this.handler = new Handler(looper);
        this.inputController = inputController;
        this.languageSettings = languageSettings;
        this.navigator = navigator;
        this.orientationController = orientationController;
        this.powerController = powerController;
        this.lockScreenListener = lockScreenListener;
        this.videoController = videoController;
        this.interactionController = interactionController;
        this.mirroringControls = mirroringControls;
        this.features = features;
    }

    @Override
    public void addListener(SessionStopListener listener) {
        handler.post(() -> doStart(listener));
    }

    @Override
    public void stop() {
        handler.post(this::doStop);
    }

    private void doStart(SessionStopListener listener) {
        Logger2.logDebug(TAG, "start");
        videoController.addStartedListener(() -> onPermissionState(MirroringPermissionState.REQUIRED));
        videoController.addStoppedListener(() -> onPermissionState(MirroringPermissionState.MAYBE_REQUIRED));
        videoController.addResumedListener(() -> onPermissionState(MirroringPermissionState.REJECTED));
        videoController.addPausedListener(() -> {
            handler.post(this::onDisplaySizeChanged);
            return Unit.INSTANCE;
        });
        interactionController.setCallback(() -> {
            handler.post(this::onUserActivity);
            return Unit.INSTANCE;
        });
        lockScreenListener.setPendingCallback(() -> {
            handler.post(this::onScreenLocked);
            return Unit.INSTANCE;
        });
        lockScreenListener.start();
        listener.onStopped();
    }

    private void doStop() {
        Logger2.logDebug(TAG, "stop");
        if (mirroring) {
            stopControllers();
            videoController.setInfoListener(error -> Unit.INSTANCE);
        }
        videoController.release();
        lockScreenListener.stop();
        permissionStateCallback = null;
        displaySizeCallback = null;
        rotationCallback = null;
        userActivityCallback = null;
        lockScreenCallback = null;
        mirroringActionCallback = null;
    }

    @Override
    public void startMirroring(RpcController controller, Empty request, RpcCallback<StartMirroringResponse> done) {
        handler.post(() -> doStartMirroring(controller, done));
    }

    private void doStartMirroring(RpcController controller, RpcCallback<StartMirroringResponse> done) {
        Logger2.logDebug(TAG, "startMirroring");
        if (!features.isMirroringEnabled()) {
            controller.setFailed("mirroring is disabled");
            return;
        }
        if (mirroring) {
            done.run(StartMirroringResponse.newBuilder().setStarted(true).build());
            return;
        }
        videoController.setErrorListener(error -> {
            handler.post(() -> onMirroringStarted(error, done));
            return Unit.INSTANCE;
        });
    }

    private void onMirroringStarted(String error, RpcCallback<StartMirroringResponse> done) {
        if (error != null) {
            Logger2.logDebug(TAG, "startMirroring failed: " + error);
            done.run(StartMirroringResponse.newBuilder().setStarted(false).build());
            return;
        }
        mirroring = true;
        inputController.start();
        interactionController.start();
        // The controls' stop button asks the PC to stop; the PC then calls stopMirroring.
        mirroringControls.setStopListener(() -> handler.post(() -> sendMirroringAction(MirroringActionEvent.MirroringAction.STOP)));
        notifyMirroringState(true);
        Logger2.logDebug(TAG, "startMirroring started");
        done.run(StartMirroringResponse.newBuilder().setStarted(true).build());
    }

    private void stopControllers() {
        mirroring = false;
        mirroringControls.hide();
        interactionController.stop();
        inputController.stop();
        notifyMirroringState(false);
    }

    @Override
    public void interruptPendingAction(RpcController controller, Empty request, RpcCallback<Empty> done) {
        handler.post(() -> {
            Logger2.logDebug(TAG, "interruptPendingAction");
            // Aborts a capture permission request that is still waiting for the user.
            videoController.release();
            done.run(Empty.getDefaultInstance());
        });
    }

    @Override
    public void stopMirroring(RpcController controller, Empty request, RpcCallback<Empty> done) {
        handler.post(() -> doStopMirroring(controller, done, false));
    }

    @Override
    public void teardownMirroring(RpcController controller, Empty request, RpcCallback<Empty> done) {
        handler.post(() -> doStopMirroring(controller, done, true));
    }

    private void doStopMirroring(RpcController controller, RpcCallback<Empty> done, boolean teardown) {
        Logger2.logDebug(TAG, "stopMirroring, teardown=" + teardown);
        if (mirroring) {
            stopControllers();
        }
        videoController.setInfoListener(error -> {
            handler.post(() -> {
                if (teardown) {
                    videoController.release();
                }
                if (error != null) {
                    controller.setFailed(error);
                } else {
                    done.run(Empty.getDefaultInstance());
                }
            });
            return Unit.INSTANCE;
        });
    }

    @Override
    public void navigate(RpcController controller, NavigateRequest request, RpcCallback<Empty> done) {
        handler.post(() -> {
            Logger2.logDebug(TAG, "navigate " + request.getNavigate());
            try {
                switch (request.getNavigate()) {
                    case HOME:
                        navigator.goHome();
                        break;
                    case BACK:
                        navigator.goBack();
                        break;
                    case RECENTS:
                        navigator.openRecents();
                        break;
                    default:
                        controller.setFailed("unknown navigation: " + request.getNavigateValue());
                        return;
                }
            } catch (Exception e) {
                controller.setFailed(String.valueOf(e.getMessage()));
                return;
            }
            done.run(Empty.getDefaultInstance());
        });
    }

    @Override
    public void toggleRotation(RpcController controller, Empty request, RpcCallback<Empty> done) {
        handler.post(() -> {
            try {
                orientationController.toggle();
            } catch (IllegalStateException e) {
                // The orientation is set on the overlay, which exists only while mirroring runs.
                controller.setFailed(String.valueOf(e.getMessage()));
                return;
            }
            done.run(Empty.getDefaultInstance());
        });
    }

    @Override
    public void launchLanguageSettings(RpcController controller, Empty request, RpcCallback<Empty> done) {
        handler.post(() -> {
            languageSettings.launch();
            done.run(Empty.getDefaultInstance());
        });
    }

    @Override
    public void wakeup(RpcController controller, Empty request, RpcCallback<Empty> done) {
        handler.post(() -> powerController.wakeAndUnlock(() -> {
            handler.post(() -> done.run(Empty.getDefaultInstance()));
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void hasPhysicalNavigation(RpcController controller, Empty request, RpcCallback<PhysicalNavigationResponse> done) {
        handler.post(() -> {
            boolean physicalNavigation = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
                    && KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);
            done.run(PhysicalNavigationResponse.newBuilder().setPhysicalNavigation(physicalNavigation).build());
        });
    }

    @Override
    public void touch(RpcController controller, TouchRequest request, RpcCallback<NoResponse> done) {
        handler.post(() -> {
            inputController.onTouch(request);
            done.run(NoResponse.getDefaultInstance());
        });
    }

    @Override
    public void mouse(RpcController controller, MouseRequest request, RpcCallback<NoResponse> done) {
        handler.post(() -> {
            inputController.onMouse(request);
            done.run(NoResponse.getDefaultInstance());
        });
    }

    @Override
    public void scroll(RpcController controller, ScrollRequest request, RpcCallback<NoResponse> done) {
        handler.post(() -> {
            inputController.onScroll(request);
            done.run(NoResponse.getDefaultInstance());
        });
    }

    @Override
    public void keyPress(RpcController controller, KeyPressRequest request, RpcCallback<NoResponse> done) {
        handler.post(() -> {
            inputController.onKeyPress(request);
            done.run(NoResponse.getDefaultInstance());
        });
    }

    @Override
    public void sendString(RpcController controller, StringRequest request, RpcCallback<NoResponse> done) {
        handler.post(() -> {
            inputController.onString(request);
            done.run(NoResponse.getDefaultInstance());
        });
    }

    @Override
    public void keyDown(RpcController controller, KeyDownRequest request, RpcCallback<NoResponse> done) {
        handler.post(() -> {
            inputController.onKeyDown(request);
            done.run(NoResponse.getDefaultInstance());
        });
    }

    @Override
    public void keyUp(RpcController controller, KeyUpRequest request, RpcCallback<NoResponse> done) {
        handler.post(() -> {
            inputController.onKeyUp(request);
            done.run(NoResponse.getDefaultInstance());
        });
    }

    @Override
    public void copy(RpcController controller, Empty request, RpcCallback<ClipItem> done) {
        handler.post(() -> doClipboardAction(controller, done, AccessibilityNodeInfo.ACTION_COPY));
    }

    @Override
    public void cut(RpcController controller, Empty request, RpcCallback<ClipItem> done) {
        handler.post(() -> doClipboardAction(controller, done, AccessibilityNodeInfo.ACTION_CUT));
    }

    /**
     * Answers with the focused field's selected text, and copies or cuts it on the phone too.
     */
    private void doClipboardAction(RpcController controller, RpcCallback<ClipItem> done, int action) {
        AccessibilityNodeInfo node = findFocusedField();
        if (node == null) {
            controller.setFailed("no focused text field");
            return;
        }
        CharSequence text = node.getText();
        String selected = "";
        if (text != null) {
            int start = Math.max(0, Math.min(node.getTextSelectionStart(), node.getTextSelectionEnd()));
            int end = Math.min(text.length(), Math.max(node.getTextSelectionStart(), node.getTextSelectionEnd()));
            if (start < end) {
                selected = text.subSequence(start, end).toString();
            }
        }
        node.performAction(action);
        done.run(ClipItem.newBuilder().setText(selected).build());
    }

    @Override
    public void paste(RpcController controller, ClipItem request, RpcCallback<Empty> done) {
        handler.post(() -> {
            AccessibilityNodeInfo node = findFocusedField();
            if (node == null) {
                controller.setFailed("no focused text field");
                return;
            }
            // The PC's text goes on the phone's clipboard, from where the field pastes it.
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("text", request.getText()));
            node.performAction(AccessibilityNodeInfo.ACTION_PASTE);
            done.run(Empty.getDefaultInstance());
        });
    }

    @Override
    public void selectAll(RpcController controller, Empty request, RpcCallback<Empty> done) {
        handler.post(() -> {
            AccessibilityNodeInfo node = findFocusedField();
            if (node == null) {
                controller.setFailed("no focused text field");
                return;
            }
            CharSequence text = node.getText();
            Bundle arguments = new Bundle();
            arguments.putInt(AccessibilityNodeInfo.ACTION_ARGUMENT_SELECTION_START_INT, 0);
            arguments.putInt(AccessibilityNodeInfo.ACTION_ARGUMENT_SELECTION_END_INT, text == null ? 0 : text.length());
            node.performAction(AccessibilityNodeInfo.ACTION_SET_SELECTION, arguments);
            done.run(Empty.getDefaultInstance());
        });
    }

    /** The text field that has the input focus, through the accessibility service; null without. */
    private AccessibilityNodeInfo findFocusedField() {
        InputService service = ServiceLocator.getInstance().getService(InputService.class);
        if (service == null) {
            Logger2.logWarn(TAG, "accessibility service not registered");
            return null;
        }
        return service.findFocus(AccessibilityNodeInfo.FOCUS_INPUT);
    }

    @Override
    public void registerEventOnCapturingPermissionRequired(RpcController controller, Empty request, RpcCallback<MirroringPermissionStateEvent> done) {
        handler.post(() -> permissionStateCallback = done);
    }

    @Override
    public void registerEventOnDisplaySizeChanged(RpcController controller, Empty request, RpcCallback<DisplaySizeChangedEvent> done) {
        handler.post(() -> displaySizeCallback = done);
    }

    @Override
    public void registerEventOnRotationChanged(RpcController controller, Empty request, RpcCallback<RotationChangedEvent> done) {
        handler.post(() -> rotationCallback = done);
    }

    @Override
    public void registerEventOnUserActivityDetected(RpcController controller, Empty request, RpcCallback<Empty> done) {
        handler.post(() -> userActivityCallback = done);
    }

    @Override
    public void registerEventOnLockScreenStateChanged(RpcController controller, Empty request, RpcCallback<LockScreenEvent> done) {
        handler.post(() -> lockScreenCallback = done);
    }

    @Override
    public void registerEventOnMirroringActionRequested(RpcController controller, Empty request, RpcCallback<MirroringActionEvent> done) {
        handler.post(() -> mirroringActionCallback = done);
    }

    private Unit onPermissionState(MirroringPermissionState state) {
        handler.post(() -> {
            Logger2.logDebug(TAG, "capture permission: " + state);
            if (permissionStateCallback != null) {
                permissionStateCallback.run(MirroringPermissionStateEvent.newBuilder().setState(state).build());
            }
        });
        return Unit.INSTANCE;
    }

    /** The capture size changed (the display was resized or rotated). */
    private void onDisplaySizeChanged() {
        Size size = videoController.getVideoSize();
        Logger2.logDebug(TAG, "display size changed: " + size);
        if (displaySizeCallback != null) {
            displaySizeCallback.run(DisplaySizeChangedEvent.newBuilder()
                    .setWidth(size.getWidth())
                    .setHeight(size.getHeight())
                    .setScale(context.getResources().getDisplayMetrics().density)
                    .build());
        }
        if (rotationCallback != null) {
            rotationCallback.run(RotationChangedEvent.newBuilder()
                    .setViewRotation(currentRotation())
                    .build());
        }
    }

    private Rotation currentRotation() {
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        switch (displayManager.getDisplay(Display.DEFAULT_DISPLAY).getRotation()) {
            case Surface.ROTATION_90:
                return Rotation.DEG_90;
            case Surface.ROTATION_180:
                return Rotation.DEG_180;
            case Surface.ROTATION_270:
                return Rotation.DEG_270;
            default:
                return Rotation.DEFAULT;
        }
    }

    private void onUserActivity() {
        if (userActivityCallback != null) {
            userActivityCallback.run(Empty.getDefaultInstance());
        }
    }

    /** The screen went off, so the phone is locked now. */
    private void onScreenLocked() {
        Logger2.logDebug(TAG, "screen locked");
        if (lockScreenCallback != null) {
            lockScreenCallback.run(LockScreenEvent.newBuilder()
                    .setLocked(true)
                    .setSecure(lockScreenListener.isKeyguardSecure())
                    .build());
        }
    }

    private void sendMirroringAction(MirroringActionEvent.MirroringAction action) {
        Logger2.logDebug(TAG, "mirroring action requested: " + action);
        if (mirroringActionCallback != null) {
            mirroringActionCallback.run(MirroringActionEvent.newBuilder().setMirroringAction(action).build());
        }
    }
}
