/*
 * Extends MediaItem with duration, width and height as mutable ints. Each defaults to 0 until set,
 * and none is validated.
 */
package app.media;

public class VideoItem extends MediaItem {
   private int durationMs;
   private int height;
   private int width;

   public int getDurationMs() {
      return this.durationMs;
   }

   public int getHeight() {
      return this.height;
   }

   public int getWidth() {
      return this.width;
   }

   public void setDurationMs(int durationMs) {
      this.durationMs = durationMs;
   }

   public void setHeight(int height) {
      this.height = height;
   }

   public void setWidth(int width) {
      this.width = width;
   }
}
