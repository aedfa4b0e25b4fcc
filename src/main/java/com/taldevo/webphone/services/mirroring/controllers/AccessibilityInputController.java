package com.taldevo.webphone.services.mirroring.controllers;

import android.content.Context;

import app.log.Logger2;
import com.taldevo.common.services.input.accessibility.InputDispatcher;
import com.taldevo.common.services.input.accessibility.InputEvents.KeyEvent2;
import com.taldevo.common.services.input.accessibility.InputEvents.MouseEvent;
import com.taldevo.common.services.input.accessibility.InputEvents.ScrollEvent;
import com.taldevo.common.services.input.accessibility.InputEvents.TouchEvent2;
import com.taldevo.proto.rpc.services.mirroring.KeyDownRequest;
import com.taldevo.proto.rpc.services.mirroring.KeyPressRequest;
import com.taldevo.proto.rpc.services.mirroring.KeyUpRequest;
import com.taldevo.proto.rpc.services.mirroring.MouseRequest;
import com.taldevo.proto.rpc.services.mirroring.ScrollRequest;
import com.taldevo.proto.rpc.services.mirroring.StringRequest;
import com.taldevo.proto.rpc.services.mirroring.TouchRequest;

/**
 * Turns mirroring input requests into accessibility-dispatched events, only between start() and
 * stop().
 */
public class AccessibilityInputController implements InputController {
    private InputDispatcher accessibility;
    private boolean started = false;
    private static final String TAG = "d";
    /**
     * Evaluated once at construction. Pointer and scroll events are dropped when it is false.
     */
    private final boolean accessibilityAvailable = InputDispatcher.isAvailable();

    /**
     * Casting to byte makes these values negative, e.g. 0xC7 becomes -57, so the key must compare
     * equal to that signed value.
     */
    private static class KeyCodes {
        static final byte HOME = (byte) 0xC7;
        static final byte END = (byte) 0xCF;
        static final byte DEL = (byte) 0xD3;
        static final byte RIGHT = (byte) 0xCD;
        static final byte LEFT = (byte) 0xCB;
    }

    public AccessibilityInputController(Context context) {
        accessibility = new InputDispatcher(context);
    }

    @Override
    public void onMouse(MouseRequest request) {
        if (!started || !accessibilityAvailable) {
            return;
        }

        MouseEvent mouseEvent = new MouseEvent();
        mouseEvent.positionX = request.getX();
        mouseEvent.positionY = request.getY();
        // The timestamp is taken when the event is built here, not from the request.
        mouseEvent.timestamp = System.currentTimeMillis();

        switch (request.getType()) {
            case DOWN:
                mouseEvent.action = MouseEvent.MouseAction.Down;
                break;
            case MOVE:
                mouseEvent.action = MouseEvent.MouseAction.Move;
                break;
            case UP:
                mouseEvent.action = MouseEvent.MouseAction.Up;
                break;
            // An unsupported type or button drops the whole event after logging, so nothing
            // partial is injected.
            default:
                Logger2.logWarn(TAG, "mouse() request type not supported: " + request.getType());
                return;
        }

        switch (request.getButton()) {
            case LEFT:
                mouseEvent.button = MouseEvent.MouseButton.Left;
                break;
            case RIGHT:
                mouseEvent.button = MouseEvent.MouseButton.Right;
                break;
            default:
                Logger2.logWarn(TAG, "mouse() request button not supported: " + request.getButton());
                return;
        }

        accessibility.injectMouseEvent(mouseEvent);
    }

    @Override
    public void onKeyDown(KeyDownRequest request) {
    }

    @Override
    public void onTouch(TouchRequest request) {
        if (!started || !accessibilityAvailable) {
            return;
        }

        TouchEvent2 touchEvent = new TouchEvent2();
        // The pointer id is passed through unchanged, so multi-touch streams must keep ids stable
        // between down, move and up.
        touchEvent.pointerId = request.getPointer();
        touchEvent.positionX = request.getX();
        touchEvent.positionY = request.getY();
        touchEvent.timestamp = System.currentTimeMillis();

        switch (request.getType()) {
            case DOWN:
                touchEvent.action = TouchEvent2.TouchAction.Down;
                break;
            case MOVE:
                touchEvent.action = TouchEvent2.TouchAction.Move;
                break;
            case UP:
                touchEvent.action = TouchEvent2.TouchAction.Up;
                break;
            default:
                Logger2.logWarn(TAG, "touch() request type not supported: " + request.getType());
                return;
        }

        accessibility.injectTouchEvent(touchEvent);
    }

    @Override
    public void onString(StringRequest request) {
        // Character and key input need only started; accessibility availability is not checked
        // here.
        if (!started) {
            return;
        }

        String inputString = request.getStr();
        // Empty strings are ignored. Longer strings are not split; only the first character is
        // sent.
        if (inputString.isEmpty()) {
            Logger2.logDebug(TAG, "empty string");
            return;
        } else if (inputString.length() != 1) {
            Logger2.logWarn(TAG, "invalid string request, " +
                    "currently we support only single character, taking first character, input string: " +
                    inputString);
        }

        KeyEvent2 keyEvent = new KeyEvent2();
        keyEvent.keyCode = KeyEvent2.KeyCode.UnicodeChar;
        keyEvent.character = inputString.charAt(0);
        // Only a down action is injected; no matching up follows.
        keyEvent.action = KeyEvent2.KeyAction.Down;
        accessibility.injectKeyEvent(keyEvent);
    }

    @Override
    public void onKeyUp(KeyUpRequest request) {
    }

    @Override
    public void onScroll(ScrollRequest request) {
        if (!started || !accessibilityAvailable) {
            return;
        }

        ScrollEvent scrollEvent = new ScrollEvent();
        scrollEvent.positionX = request.getX();
        scrollEvent.positionY = request.getY();
        // The request's z value is used as the scroll amount.
        scrollEvent.scrollDelta = request.getZ();
        accessibility.injectScrollEvent(scrollEvent);
    }

    @Override
    public void onKeyPress(KeyPressRequest request) {
        if (!started) {
            return;
        }

        KeyEvent2 keyEvent = new KeyEvent2();
        keyEvent.action = KeyEvent2.KeyAction.Down;
        // Keys outside the five KeyCodes constants are logged and dropped.
        switch (request.getKey()) {
            case KeyCodes.DEL:
                keyEvent.keyCode = KeyEvent2.KeyCode.Del;
                break;
            case KeyCodes.RIGHT:
                keyEvent.keyCode = KeyEvent2.KeyCode.Right;
                break;
            case KeyCodes.LEFT:
                keyEvent.keyCode = KeyEvent2.KeyCode.Left;
                break;
            case KeyCodes.HOME:
                keyEvent.keyCode = KeyEvent2.KeyCode.Home;
                break;
            case KeyCodes.END:
                keyEvent.keyCode = KeyEvent2.KeyCode.End;
                break;
            default:
                Logger2.logWarn(TAG, "mouse() request button not supported: " + request.getKey());
                return;
        }

        accessibility.injectKeyEvent(keyEvent);
    }

    @Override
    public void start() {
        // started is set only after start2() returns, so events arriving during startup are
        // dropped.
        accessibility.start2();
        started = true;
    }

    @Override
    public void stop() {
        accessibility.stop2();
        // stop2() runs before the flag clears, so events can still reach the dispatcher while it
        // stops.
        started = false;
    }
}
