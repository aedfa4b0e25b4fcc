/*
 * Adds a mutable MIME type string to MediaItem, null until set.
 */
package app.media;

public class ImageItem extends MediaItem {
   private String mimeType;

   public String getMimeType() {
      return this.mimeType;
   }

   public void setMimeType(String mimeType) {
      this.mimeType = mimeType;
   }
}
