/*
 * Immutable triple of Android resource ids (title and subtitle strings plus an icon drawable),
 * with value-based equals, hashCode and toString. copy builds a new instance from new ids, and
 * copy$default keeps the ids whose mask bits are set. The two getter sets return the same three
 * fields.
 */
package app.permission3;

import androidx.annotation.StringRes;
import androidx.annotation.DrawableRes;
import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class PermissionRowItem {
   public static final int STABLE = 0;
   private final int title;
   private final int subtitle;
   private final int icon;

   public PermissionRowItem(@StringRes int title, @StringRes int subtitle, @DrawableRes int icon) {
      this.title = title;
      this.subtitle = subtitle;
      this.icon = icon;
   }

   // Each set bit in mask keeps the item's current value instead of the passed one.
   public static PermissionRowItem copy$default(PermissionRowItem item, int title, int subtitle, int icon, int mask, Object marker) {
      // Bits 1, 2 and 4 keep title, subtitle and icon; mask 6 keeps subtitle and icon and takes
      // only the passed title.
      if ((mask & 1) != 0) {
         title = item.title;
      }

      if ((mask & 2) != 0) {
         subtitle = item.subtitle;
      }

      if ((mask & 4) != 0) {
         icon = item.icon;
      }

      return item.copy(title, subtitle, icon);
   }

   public final int getTitleRes() {
      return this.title;
   }

   public final int getSubtitleRes() {
      return this.subtitle;
   }

   public final int getIconRes() {
      return this.icon;
   }

   @NotNull
   public final PermissionRowItem copy(@StringRes int title, @StringRes int subtitle, @DrawableRes int icon) {
      return new PermissionRowItem(title, subtitle, icon);
   }

   /**
    * Returns the same field as getIconRes; the Value getters below mirror getTitleRes and
    * getSubtitleRes in the same way.
    */
   public final int getIconResValue() {
      return this.icon;
   }

   public final int getSubtitleResValue() {
      return this.subtitle;
   }

   public final int getTitleResValue() {
      return this.title;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PermissionRowItem)) {
         return false;
      } else {
         PermissionRowItem that = (PermissionRowItem)other;
         // Compares title, then subtitle, then icon, and returns false at the first field that
         // differs.
         if (this.title != that.title) {
            return false;
         } else if (this.subtitle != that.subtitle) {
            return false;
         } else {
            return this.icon == that.icon;
         }
      }
   }

   @Override
   public int hashCode() {
      // Integer.hashCode returns the int itself, so title 1, subtitle 2 and icon 3 give
      // (1*31+2)*31+3 = 1026.
      return (Integer.hashCode(this.title) * 31 + Integer.hashCode(this.subtitle)) * 31 + Integer.hashCode(this.icon);
   }

   @Override
   @NotNull
   public String toString() {
      // The string prints the raw resource ids, not the text or image they refer to.
      return "PermissionRowItem(title=" + this.title + ", subtitle=" + this.subtitle + ", icon=" + this.icon + ")";
   }
}
