/*
 * Extends MediaItem with width, height and orientation as mutable ints. Each is 0 until set, and
 * orientation is kept as a raw int with no range check.
 */
package app.media;

public class PhotoItem extends MediaItem {
   private int height;
   private int orientation;
   private int width;

   public int getHeight() {
      return this.height;
   }

   public int getOrientation() {
      return this.orientation;
   }

   public int getWidth() {
      return this.width;
   }

   public void setHeight(int height) {
      this.height = height;
   }

   public void setOrientation(int orientation) {
      this.orientation = orientation;
   }

   public void setWidth(int width) {
      this.width = width;
   }
}
