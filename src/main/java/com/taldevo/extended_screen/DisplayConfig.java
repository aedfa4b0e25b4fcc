package com.taldevo.extended_screen;

/**
 * How the extended screen is shown: the network optimised while it runs, the PC's cursor drawn,
 * the window kept secure (no screenshots) and touches shown. Set from the debug menu's extended
 * screen switches (DisplayConfigBuilder).
 */
public final class DisplayConfig {
    private final boolean optimize;
    private final boolean cursorVisible;
    private final boolean secureWindow;
    private final boolean showTouch;

    public DisplayConfig(boolean optimize, boolean cursorVisible, boolean secureWindow, boolean showTouch) {
        this.optimize = optimize;
        this.cursorVisible = cursorVisible;
        this.secureWindow = secureWindow;
        this.showTouch = showTouch;
    }

    public boolean isOptimize() {
        return optimize;
    }

    public boolean getCursorVisible() {
        return cursorVisible;
    }

    public boolean isSecureWindow() {
        return secureWindow;
    }

    public boolean getShowTouch() {
        return showTouch;
    }
}
