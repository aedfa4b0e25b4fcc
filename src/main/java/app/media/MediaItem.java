/*
 * Holds the properties shared by the media item subclasses: id, name, path, bucket name, size and
 * create and modified dates. Each is a mutable field with a getter and setter. setNameOrPath fills
 * the name through a fallback chain and logs through Logger2 whenever it has to derive the name or
 * leave it blank.
 */
package app.media;

import com.taldevo.utils.StringUtils;

import app.log.Logger2;

public abstract class MediaItem {
   private static final String TAG = "e";
   private String bucketName;
   private int createDate;
   private int id;
   private int modifiedDate;
   private String name;
   private String path;
   private long size;

   public String getBucketName() {
      return this.bucketName;
   }

   public int getCreateDate() {
      return this.createDate;
   }

   public int getId() {
      return this.id;
   }

   public int getModifiedDate() {
      return this.modifiedDate;
   }

   public String getName() {
      return this.name;
   }

   public String getPath() {
      return this.path;
   }

   public long getSize() {
      return this.size;
   }

   public void setBucketName(String bucketName) {
      this.bucketName = bucketName;
   }

   public void setCreateDate(int createDate) {
      this.createDate = createDate;
   }

   public void setId(int id) {
      this.id = id;
   }

   public void setModifiedDate(int modifiedDate) {
      this.modifiedDate = modifiedDate;
   }

   public void setName(String name) {
      this.name = name;
   }

   // Uses the given name, or else the last segment of the path, or else an empty name.
   public void setNameOrPath(String name, String path, int id) {
      // A name that StringUtils.isNullOrEmpty rejects falls through to the path branches, and name
      // is ignored from then on.
      if (!StringUtils.isNullOrEmpty(name)) {
         this.setName(name);
      } else if (path != null && !path.isEmpty()) {
         int lastSlash = path.lastIndexOf("/");
         // A path ending in a slash has nothing after its last slash, so the name is blank; for
         // "music/" lastSlash is 5, which plus 1 equals the length 6.
         if (lastSlash + 1 == path.length()) {
            Logger2.logDebug(this.TAG, "setNameOrPath: file id=" + id + " has empty name, but couldn't extract from path: " + Logger2.describe(path));
            this.setName("");
         } else {
            Logger2.logDebug(this.TAG, "setNameOrPath: file id=" + id + " has empty name, using path instead: " + Logger2.describe(path));
            // For "/sdcard/DCIM/a.jpg" the last slash is at 12, giving "a.jpg"; a path with no
            // slash gives -1, so substring(0) uses the whole path.
            this.setName(path.substring(path.lastIndexOf("/") + 1));
         }
      } else {
         // Reached when the path is null or empty as well, so this case is logged as an error
         // rather than debug.
         Logger2.logError(this.TAG, "setNameOrPath: file id=" + id + " has empty name and path!");
         this.setName("");
      }
   }

   public void setPath(String path) {
      this.path = path;
   }

   public void setSize(long size) {
      this.size = size;
   }
}
