package com.taldevo.webphone.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.accessibility.AccessibilityNodeInfo;

import app.factories.MirroringControllerFactory;
import app.mirroring.MirroringFeature;
import app.mirroring.MirroringFeatureFactory;
import com.taldevo.common.services.controllers.factory.DeviceControllerFactory;
import com.taldevo.common.services.controllers.factory.ServiceControllerFactory;
import com.taldevo.common.services.input.accessibility.InputService;
import com.taldevo.proto.rpc.services.common.Empty;
import com.taldevo.proto.rpc.services.mirroring.ClipItem;
import com.taldevo.proto.rpc.services.mirroring.KeyPressRequest;
import com.taldevo.proto.rpc.services.mirroring.LockScreenEvent;
import com.taldevo.proto.rpc.services.mirroring.MouseRequest;
import com.taldevo.proto.rpc.services.mirroring.NavigateRequest;
import com.taldevo.proto.rpc.services.mirroring.ScrollRequest;
import com.taldevo.proto.rpc.services.mirroring.StartMirroringResponse;
import com.taldevo.proto.rpc.services.mirroring.StringRequest;
import com.taldevo.proto.rpc.services.mirroring.TouchRequest;
import com.taldevo.webphone.applicationFeatures.FeaturesFactory;
import com.taldevo.webphone.services.mirroring.view.MirroringViewFactory;
import com.taldevo.webrtc.apprtc.PcRpcLink;

import RPC.Rpc;
import mirror.ScreenCaptureStandIn;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.shadows.ShadowSettings;

/**
 * The PC mirrors the phone: the mirroring service is built from the device controllers and the
 * mirroring feature as the session's provider builds it, and the PC's requests reach the phone
 * through the accessibility input service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MirroringServiceTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final PcRpcLink link = new PcRpcLink();
    private final ScreenCaptureStandIn capture = new ScreenCaptureStandIn();
    private final ServiceController<InputService> inputService =
            Robolectric.buildService(InputService.class).create();

    public MirroringServiceTest() {
        Looper looper = link.getLooper();
        DeviceControllerFactory devices = ServiceControllerFactory.INSTANCE.create(context, looper);
        MirroringFeature feature = MirroringFeatureFactory.INSTANCE.create(looper, devices, capture);
        MirroringImpl mirroring = new MirroringImpl(
                context,
                looper,
                MirroringControllerFactory.createMirroringController(context),
                devices.getDeviceController(),
                devices.getContentController(),
                devices.getAudioController(),
                devices.getPowerController(),
                devices.getDisplayPowerController(),
                feature.getController(),
                feature.getConnection(),
                new MirroringViewFactory(context).createControls(),
                FeaturesFactory.getFeatures(context));
        mirroring.addListener(() -> { });
        link.register(mirroring);
    }

    @After
    public void tearDown() {
        link.close();
        inputService.destroy();
    }

    private static TouchRequest touch(TouchRequest.Type type, int y) {
        return TouchRequest.newBuilder().setType(type).setPointer(0).setX(100).setY(y).build();
    }

    /** The user has enabled the accessibility service and allowed drawing over other apps. */
    private void startMirroringWithTheInputService() throws Exception {
        java.lang.reflect.Method connected = InputService.class.getDeclaredMethod("onServiceConnected");
        connected.setAccessible(true);
        connected.invoke(inputService.get());
        ShadowSettings.setCanDrawOverlays(true);

        Rpc.Response started = link.call(1, "mirroring.Mirroring.startMirroring", Empty.getDefaultInstance());
        assertTrue(StartMirroringResponse.parseFrom(started.getPayload()).getStarted());
    }

    @Test
    public void pcStartsMirroringNavigatesTouchesAndHearsTheLock() throws Exception {
        startMirroringWithTheInputService();
        assertTrue(capture.isActive());
        assertTrue(capture.width() > 0 && capture.height() > 0);

        NavigateRequest back = NavigateRequest.newBuilder().setNavigate(NavigateRequest.Navigation.BACK).build();
        assertTrue(link.call(2, "mirroring.Mirroring.navigate", back).getOk());
        ShadowAccessibilityService service = shadowOf(inputService.get());
        List<Integer> actions = service.getGlobalActionsPerformed();
        assertEquals(AccessibilityService.GLOBAL_ACTION_BACK, (int) actions.get(actions.size() - 1));

        link.send(3, "mirroring.Mirroring.touch", touch(TouchRequest.Type.DOWN, 200));
        link.send(4, "mirroring.Mirroring.touch", touch(TouchRequest.Type.UP, 600));
        link.send(5, "mirroring.Mirroring.registerEventOnLockScreenStateChanged", Empty.getDefaultInstance());
        // Touches have no reply: this call's reply shows they went through the service thread.
        assertTrue(link.call(6, "mirroring.Mirroring.launchLanguageSettings", Empty.getDefaultInstance()).getOk());
        List<GestureDescription> gestures = new java.util.ArrayList<>();
        service.getGesturesDispatched().forEach(dispatched -> gestures.add(dispatched.description()));
        assertEquals(2, gestures.size());
        assertTrue(gestures.get(0).getStroke(0).willContinue());
        assertFalse(gestures.get(1).getStroke(0).willContinue());

        // The phone's screen goes off: the PC hears that the phone is locked.
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Rpc.Response event = link.response();
        assertEquals(5, event.getSeq());
        LockScreenEvent lock = LockScreenEvent.parseFrom(event.getPayload());
        assertTrue(lock.getLocked());
        assertFalse(lock.getSecure());

        assertTrue(link.call(7, "mirroring.Mirroring.stopMirroring", Empty.getDefaultInstance()).getOk());
        assertFalse(capture.isActive());
    }

    @Test
    public void copyWithoutTheAccessibilityServiceIsRefused() {
        // The service is not enabled: the PC hears a failure at once instead of waiting for text.
        Rpc.Response copied = link.call(1, "mirroring.Mirroring.copy", Empty.getDefaultInstance());
        assertFalse(copied.getOk());
        Rpc.Response pasted = link.call(2, "mirroring.Mirroring.paste",
                ClipItem.newBuilder().setText("from the PC").build());
        assertFalse(pasted.getOk());
    }

    /** The text field in front has the input focus: "ab" with the cursor at its end. */
    @Implements(AccessibilityService.class)
    public static class ShadowFocusedField extends ShadowAccessibilityService {
        static AccessibilityNodeInfo field;

        @Implementation
        protected AccessibilityNodeInfo findFocus(int focus) {
            return field;
        }
    }

    @Test
    @Config(shadows = ShadowFocusedField.class)
    public void pcMouseScrollAndKeysReachTheInputService() throws Exception {
        AccessibilityNodeInfo field = AccessibilityNodeInfo.obtain();
        field.setEditable(true);
        field.setText("ab");
        field.setTextSelection(2, 2);
        ShadowFocusedField.field = field;
        startMirroringWithTheInputService();

        MouseRequest.Builder mouse = MouseRequest.newBuilder().setButton(MouseRequest.Button.LEFT).setX(100);
        // Hovering without the button down injects nothing; the button drags.
        link.send(2, "mirroring.Mirroring.mouse", mouse.setType(MouseRequest.Type.MOVE).setY(100).build());
        link.send(3, "mirroring.Mirroring.mouse", mouse.setType(MouseRequest.Type.DOWN).setY(200).build());
        link.send(4, "mirroring.Mirroring.mouse", mouse.setType(MouseRequest.Type.UP).setY(600).build());
        link.send(5, "mirroring.Mirroring.scroll", ScrollRequest.newBuilder().setX(100).setY(800).setZ(300).build());
        link.send(6, "mirroring.Mirroring.sendString", StringRequest.newBuilder().setStr("c").build());
        link.send(7, "mirroring.Mirroring.keyPress", KeyPressRequest.newBuilder()
                .setKey(KeyPressRequest.Keys.TALDEVO_DEL_CODE_VALUE).build());
        assertTrue(link.call(8, "mirroring.Mirroring.launchLanguageSettings", Empty.getDefaultInstance()).getOk());

        List<GestureDescription.StrokeDescription> strokes = new java.util.ArrayList<>();
        shadowOf(inputService.get()).getGesturesDispatched().forEach(dispatched -> strokes.add(dispatched.description().getStroke(0)));
        assertEquals(3, strokes.size());
        assertTrue(strokes.get(0).willContinue());
        assertFalse(strokes.get(1).willContinue());
        // The scroll is one short swipe of its own.
        assertEquals(100, strokes.get(2).getDuration());
        // The typed letter goes in at the cursor; Delete takes the letter before it out.
        List<String> texts = new java.util.ArrayList<>();
        for (android.util.Pair<Integer, android.os.Bundle> action : shadowOf(field).getPerformedActionsWithArgs()) {
            if (action.first == AccessibilityNodeInfo.ACTION_SET_TEXT) {
                texts.add(action.second.getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE).toString());
            }
        }
        assertEquals(java.util.Arrays.asList("abc", "a"), texts);
    }
}
