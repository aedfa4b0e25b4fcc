/*
 * Wraps a Context to look up displays through the system DisplayManager: one by id, all of them,
 * or those in a category.
 */
package display;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DisplayHelper {

  private final Context context;

  /**
   * Instances come only from create; the Context is held for the helper's lifetime.
   */
  private DisplayHelper(Context context) {
    this.context = context;
  }

  @NonNull
  public static DisplayHelper create(@NonNull Context context) {
    return new DisplayHelper(context);
  }

  /** Returns the display whose id is equal to {@code displayId}, or {@code null} if none exists. */
  @Nullable
  public Display getDisplay2(int displayId) {
    // The DisplayManager is fetched from the Context on every call rather than cached.
    return ((DisplayManager) this.context.getSystemService(Context.DISPLAY_SERVICE)).getDisplay(displayId);
  }

  @NonNull
  public Display[] getDisplays2() {
    return ((DisplayManager) this.context.getSystemService(Context.DISPLAY_SERVICE)).getDisplays();
  }

  /**
   * Category string for presentation displays, meant to be passed to getDisplaysByCategory.
   */
  public static final String PRESENTATION_CATEGORY = "android.hardware.display.category.PRESENTATION";

  @NonNull
  public Display[] getDisplaysByCategory(@Nullable String category) {
    // A null category returns all displays.
    return ((DisplayManager) this.context.getSystemService(Context.DISPLAY_SERVICE)).getDisplays(category);
  }
}
