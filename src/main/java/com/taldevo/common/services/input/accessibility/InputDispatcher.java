package com.taldevo.common.services.input.accessibility;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.content.Context;
import android.graphics.Path;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.accessibility.AccessibilityNodeInfo;

import app.log.Logger2;
import locator.ServiceLocator;

/**
 * Injects the PC's input through the accessibility InputService: touches and left-button mouse
 * drags become continued gesture strokes, a right click is Back, a scroll is a short swipe, and keys
 * edit the focused text field. Nothing is injected while the service is not enabled.
 */
public class InputDispatcher {
    private static final String TAG = "InputDispatcher";
    /** Duration of one stroke segment and of a scroll swipe (ms). */
    private static final long SEGMENT_MS = 10;
    private static final long SCROLL_MS = 100;
    /** The mouse's left button drags as this pointer. */
    private static final int MOUSE_POINTER = -1;

    private final Context context;
    /** The open stroke of each pointer that is down, and where it ended. */
    private final SparseArray<GestureDescription.StrokeDescription> strokes = new SparseArray<>();
    private final SparseArray<float[]> lastPositions = new SparseArray<>();

    public InputDispatcher(Context context) {
        this.context = context;
    }

    /** Continued gesture strokes need Android 8. */
    public static boolean isAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public synchronized void start2() {
        strokes.clear();
        lastPositions.clear();
    }

    public synchronized void stop2() {
        strokes.clear();
        lastPositions.clear();
    }

    private static InputService service() {
        InputService service = ServiceLocator.getInstance().getService(InputService.class);
        if (service == null) {
            Logger2.logWarn(TAG, "input service not enabled");
        }
        return service;
    }

    public synchronized void injectTouchEvent(InputEvents.TouchEvent2 event) {
        switch (event.action) {
            case Down:
                pointer(event.pointerId, event.positionX, event.positionY, true, true);
                break;
            case Move:
                pointer(event.pointerId, event.positionX, event.positionY, false, true);
                break;
            case Up:
                pointer(event.pointerId, event.positionX, event.positionY, false, false);
                break;
        }
    }

    public synchronized void injectMouseEvent(InputEvents.MouseEvent event) {
        if (event.button == InputEvents.MouseEvent.MouseButton.Right) {
            // As Android treats a mouse's secondary button: Back, on release.
            if (event.action == InputEvents.MouseEvent.MouseAction.Up) {
                InputService service = service();
                if (service != null) {
                    service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                }
            }
            return;
        }
        switch (event.action) {
            case Down:
                pointer(MOUSE_POINTER, event.positionX, event.positionY, true, true);
                break;
            case Move:
                // A move without the button down is only hovering: nothing to inject.
                if (strokes.get(MOUSE_POINTER) != null) {
                    pointer(MOUSE_POINTER, event.positionX, event.positionY, false, true);
                }
                break;
            case Up:
                pointer(MOUSE_POINTER, event.positionX, event.positionY, false, false);
                break;
        }
    }

    public synchronized void injectScrollEvent(InputEvents.ScrollEvent event) {
        InputService service = service();
        if (service == null) {
            return;
        }
        // Content scrolls down when the finger moves up.
        Path path = new Path();
        path.moveTo(event.positionX, event.positionY);
        path.lineTo(event.positionX, Math.max(0, event.positionY - event.scrollDelta));
        dispatch(service, new GestureDescription.StrokeDescription(path, 0, SCROLL_MS));
    }

    public synchronized void injectKeyEvent(InputEvents.KeyEvent2 event) {
        if (event.action != InputEvents.KeyEvent2.KeyAction.Down) {
            return;
        }
        InputService service = service();
        if (service == null) {
            return;
        }
        AccessibilityNodeInfo node = service.findFocus(AccessibilityNodeInfo.FOCUS_INPUT);
        if (node == null || !node.isEditable()) {
            Logger2.logDebug(TAG, "injectKeyEvent: no focused text field");
            return;
        }
        CharSequence current = node.getText();
        String text = current == null ? "" : current.toString();
        int start = Math.max(0, Math.min(node.getTextSelectionStart(), text.length()));
        int end = Math.max(start, Math.min(node.getTextSelectionEnd(), text.length()));
        if (node.getTextSelectionStart() < 0) {
            start = end = text.length();
        }
        switch (event.keyCode) {
            case UnicodeChar:
                setText(node, text.substring(0, start) + event.character + text.substring(end), start + 1);
                break;
            case Del:
                if (start != end) {
                    setText(node, text.substring(0, start) + text.substring(end), start);
                } else if (start > 0) {
                    setText(node, text.substring(0, start - 1) + text.substring(end), start - 1);
                }
                break;
            case Left:
                setSelection(node, Math.max(0, start - 1));
                break;
            case Right:
                setSelection(node, Math.min(text.length(), end + 1));
                break;
            case Home:
                setSelection(node, 0);
                break;
            case End:
                setSelection(node, text.length());
                break;
        }
    }

    private static void setText(AccessibilityNodeInfo node, String text, int cursor) {
        Bundle arguments = new Bundle();
        arguments.putCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE, text);
        node.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, arguments);
        setSelection(node, cursor);
    }

    private static void setSelection(AccessibilityNodeInfo node, int cursor) {
        Bundle arguments = new Bundle();
        arguments.putInt(AccessibilityNodeInfo.ACTION_ARGUMENT_SELECTION_START_INT, cursor);
        arguments.putInt(AccessibilityNodeInfo.ACTION_ARGUMENT_SELECTION_END_INT, cursor);
        node.performAction(AccessibilityNodeInfo.ACTION_SET_SELECTION, arguments);
    }

    /**
     * Opens (down), continues or ends (up) the stroke of one pointer, as a segment from where it
     * last was.
     */
    private void pointer(int id, int x, int y, boolean down, boolean willContinue) {
        InputService service = service();
        if (service == null) {
            return;
        }
        GestureDescription.StrokeDescription previous = strokes.get(id);
        float[] last = lastPositions.get(id);
        if (!down && previous == null) {
            // Up or move of a pointer that never went down: dropped.
            return;
        }
        Path path = new Path();
        if (down || last == null) {
            path.moveTo(x, y);
        } else {
            path.moveTo(last[0], last[1]);
            path.lineTo(x, y);
        }
        GestureDescription.StrokeDescription stroke = down
                ? new GestureDescription.StrokeDescription(path, 0, SEGMENT_MS, willContinue)
                : previous.continueStroke(path, 0, SEGMENT_MS, willContinue);
        if (willContinue) {
            strokes.put(id, stroke);
            lastPositions.put(id, new float[]{x, y});
        } else {
            strokes.remove(id);
            lastPositions.remove(id);
        }
        dispatch(service, stroke);
    }

    private static void dispatch(InputService service, GestureDescription.StrokeDescription stroke) {
        GestureDescription gesture = new GestureDescription.Builder().addStroke(stroke).build();
        if (!service.dispatchGesture(gesture, null, null)) {
            Logger2.logWarn(TAG, "dispatchGesture refused");
        }
    }
}
