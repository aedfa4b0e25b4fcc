package com.taldevo.common.services.input.accessibility;

/**
 * The PC's input as InputDispatcher injects it through the accessibility InputService. Positions
 * are screen pixels; timestamps are wall-clock milliseconds.
 */
public final class InputEvents {

    private InputEvents() {
    }

    public static class TouchEvent2 {
        public enum TouchAction { Down, Move, Up }

        public int pointerId;
        public int positionX;
        public int positionY;
        public long timestamp;
        public TouchAction action;
    }

    public static class MouseEvent {
        public enum MouseAction { Down, Move, Up }

        public enum MouseButton { Left, Right }

        public int positionX;
        public int positionY;
        public long timestamp;
        public MouseAction action;
        public MouseButton button;
    }

    public static class ScrollEvent {
        public int positionX;
        public int positionY;
        /** Pixels to scroll the content by; positive scrolls down. */
        public int scrollDelta;
    }

    public static class KeyEvent2 {
        public enum KeyAction { Down, Up }

        public enum KeyCode { UnicodeChar, Del, Left, Right, Home, End }

        public KeyAction action;
        public KeyCode keyCode;
        /** The character typed, for UnicodeChar. */
        public char character;
    }
}
