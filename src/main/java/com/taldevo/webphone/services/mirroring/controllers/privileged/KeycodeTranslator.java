package com.taldevo.webphone.services.mirroring.controllers.privileged;

import android.view.KeyEvent;

/**
 * Maps the PC's key codes to Android key codes. The PC sends the keyboard scan codes of its
 * editing keys as signed bytes (0xC7 arrives as -57); other keys are unknown.
 */
public class KeycodeTranslator {
    private static final byte HOME = (byte) 0xC7;
    private static final byte END = (byte) 0xCF;
    private static final byte DEL = (byte) 0xD3;
    private static final byte RIGHT = (byte) 0xCD;
    private static final byte LEFT = (byte) 0xCB;

    /** KeyEvent.KEYCODE_UNKNOWN for a key without an Android counterpart. */
    public int translate(int pcKey) {
        switch (pcKey) {
            case HOME:
                return KeyEvent.KEYCODE_MOVE_HOME;
            case END:
                return KeyEvent.KEYCODE_MOVE_END;
            case DEL:
                return KeyEvent.KEYCODE_DEL;
            case RIGHT:
                return KeyEvent.KEYCODE_DPAD_RIGHT;
            case LEFT:
                return KeyEvent.KEYCODE_DPAD_LEFT;
            default:
                return KeyEvent.KEYCODE_UNKNOWN;
        }
    }
}
