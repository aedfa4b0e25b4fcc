package com.taldevo.webphone.services.mirroring.controllers.privileged;

import android.content.Context;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.InputEvent;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.taldevo.proto.rpc.services.mirroring.KeyDownRequest;
import com.taldevo.proto.rpc.services.mirroring.KeyPressRequest;
import com.taldevo.proto.rpc.services.mirroring.KeyUpRequest;
import com.taldevo.proto.rpc.services.mirroring.MouseRequest;
import com.taldevo.proto.rpc.services.mirroring.ScrollRequest;
import com.taldevo.proto.rpc.services.mirroring.StringRequest;
import com.taldevo.proto.rpc.services.mirroring.TouchRequest;
import com.taldevo.webphone.services.mirroring.controllers.InputController;
import com.taldevo.webphone.utils.elevation.ElevationHandle;
import com.taldevo.webphone.utils.elevation.ElevationManager;

import app.log.Logger2;

/**
 * Injects the PC's input as system input events through the signature plugin, between start()
 * and stop(); the plugin handle is taken at start and released at stop.
 */
public class RemoteInputController implements InputController {
    private static final String TAG = "RemoteInputController";

    private final Context context;
    private final KeycodeTranslator keycodeTranslator;
    private ElevationHandle plugin;
    private long touchDownTime;
    private long mouseDownTime;

    public RemoteInputController(Context context, KeycodeTranslator keycodeTranslator) {
        this.context = context;
        this.keycodeTranslator = keycodeTranslator;
    }

    @Override
    public void start() {
        plugin = ElevationManager.getInstance(context).tryAllocate();
        Logger2.logDebug(TAG, "start, plugin: " + plugin);
    }

    @Override
    public void stop() {
        if (plugin != null) {
            plugin.destroy();
            plugin = null;
        }
    }

    @Override
    public void onTouch(TouchRequest request) {
        int action = motionAction(request.getType());
        if (action < 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) {
            touchDownTime = now;
        }
        injectPointer(touchDownTime, now, action, request.getX(), request.getY(), InputDevice.SOURCE_TOUCHSCREEN);
    }

    @Override
    public void onMouse(MouseRequest request) {
        if (request.getButton() == MouseRequest.Button.RIGHT) {
            // A right click is Back.
            if (request.getType() == MouseRequest.Type.UP) {
                injectKey(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
                injectKey(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
            }
            return;
        }
        int action = motionAction(request.getType());
        if (action < 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) {
            mouseDownTime = now;
        }
        injectPointer(mouseDownTime, now, action, request.getX(), request.getY(), InputDevice.SOURCE_MOUSE);
    }

    /** The motion action for the PC's DOWN, MOVE or UP (touch and mouse requests name them alike), else -1. */
    private static int motionAction(Enum<?> type) {
        switch (type.name()) {
            case "DOWN":
                return MotionEvent.ACTION_DOWN;
            case "MOVE":
                return MotionEvent.ACTION_MOVE;
            case "UP":
                return MotionEvent.ACTION_UP;
            default:
                return -1;
        }
    }

    private void injectPointer(long downTime, long now, int action, float x, float y, int source) {
        MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
        event.setSource(source);
        inject(event);
    }

    @Override
    public void onScroll(ScrollRequest request) {
        long now = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        properties.id = 0;
        properties.toolType = MotionEvent.TOOL_TYPE_MOUSE;
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.x = request.getX();
        coords.y = request.getY();
        coords.setAxisValue(MotionEvent.AXIS_VSCROLL, request.getZ());
        MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_SCROLL, 1,
                new MotionEvent.PointerProperties[]{properties}, new MotionEvent.PointerCoords[]{coords},
                0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_MOUSE, 0);
        inject(event);
    }

    @Override
    public void onKeyPress(KeyPressRequest request) {
        int keyCode = translate(request.getKey());
        if (keyCode != KeyEvent.KEYCODE_UNKNOWN) {
            injectKey(KeyEvent.ACTION_DOWN, keyCode);
            injectKey(KeyEvent.ACTION_UP, keyCode);
        }
    }

    @Override
    public void onKeyDown(KeyDownRequest request) {
        int keyCode = translate(request.getKeycode());
        if (keyCode != KeyEvent.KEYCODE_UNKNOWN) {
            injectKey(KeyEvent.ACTION_DOWN, keyCode);
        }
    }

    @Override
    public void onKeyUp(KeyUpRequest request) {
        int keyCode = translate(request.getKeycode());
        if (keyCode != KeyEvent.KEYCODE_UNKNOWN) {
            injectKey(KeyEvent.ACTION_UP, keyCode);
        }
    }

    private int translate(int pcKey) {
        int keyCode = keycodeTranslator.translate(pcKey);
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN) {
            Logger2.logWarn(TAG, "key not supported: " + pcKey);
        }
        return keyCode;
    }

    @Override
    public void onString(StringRequest request) {
        KeyCharacterMap keyCharacterMap = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD);
        KeyEvent[] events = keyCharacterMap.getEvents(request.getStr().toCharArray());
        if (events == null) {
            Logger2.logWarn(TAG, "string has characters without keys");
            return;
        }
        for (KeyEvent event : events) {
            inject(event);
        }
    }

    private void injectKey(int action, int keyCode) {
        long now = SystemClock.uptimeMillis();
        inject(new KeyEvent(now, now, action, keyCode, 0));
    }

    private void inject(InputEvent event) {
        if (plugin == null) {
            return;
        }
        try {
            plugin.getPlugin().injectInputEvent(event);
        } catch (RemoteException e) {
            Logger2.logWarn(TAG, "inject failed: " + e.getMessage());
        }
    }
}
