/*
 * Static helpers that resolve a color state list or a drawable from a resource id in a given
 * Context.
 */
package belverex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

/**
 * Silences lint's restricted-API check, which the appcompat-internal ResourceManagerInternal call
 * below would trigger.
 */
@SuppressLint("RestrictedAPI")
public final class BelveRex {

  private BelveRex() {}

  public static ColorStateList resolveColorStateList(@NonNull Context context, @ColorRes int resourceId) {
    return ContextCompat.getColorStateList(context, resourceId);
  }

  @Nullable
  public static Drawable resolveDrawable(@NonNull Context context, @DrawableRes int resourceId) {
    // Uses appcompat's shared ResourceManagerInternal instead of ContextCompat; the result may be
    // null.
    return ResourceManagerInternal.get().getDrawable(context, resourceId);
  }
}
