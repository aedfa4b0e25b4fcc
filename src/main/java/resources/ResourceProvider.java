package resources;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;

/**
 * Process-wide slots of strings and drawables, filled from the app's resources by the component
 * that starts first (the notification listener) and read by code that has no resources of its own.
 * The slot numbers are agreed between writer and readers.
 */
public final class ResourceProvider {
    private static final ResourceProvider INSTANCE = new ResourceProvider();

    private final SparseArray<String> strings = new SparseArray<>();
    private final SparseArray<Drawable> drawables = new SparseArray<>();

    private ResourceProvider() {
    }

    public static ResourceProvider getInstance() {
        return INSTANCE;
    }

    public synchronized void setString(int slot, String value) {
        strings.put(slot, value);
    }

    /** Null when nothing was set in the slot. */
    public synchronized String getString(int slot) {
        return strings.get(slot);
    }

    public synchronized void setDrawable(int slot, Drawable value) {
        drawables.put(slot, value);
    }

    /** Null when nothing was set in the slot. */
    public synchronized Drawable getDrawable(int slot) {
        return drawables.get(slot);
    }
}
