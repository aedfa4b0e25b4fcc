/*
 * Adds album, artist, title, track, year and duration fields to MediaItem. Each one is mutable
 * through a plain getter and setter that stores the value as given, with no checks.
 */
package app.media;

public class AudioItem extends MediaItem {
   private String album;
   private String artist;
   private int durationMs;
   private String title;
   private int track;
   private int year;

   /**
    * No constructor or initializer assigns the fields, so unset String fields return null and
    * unset int fields return 0.
    */
   public String getAlbum() {
      return this.album;
   }

   public String getArtist() {
      return this.artist;
   }

   public int getDurationMs() {
      return this.durationMs;
   }

   public String getTitle() {
      return this.title;
   }

   public int getTrack() {
      return this.track;
   }

   public int getYear() {
      return this.year;
   }

   public void setAlbum(String album) {
      this.album = album;
   }

   public void setArtist(String artist) {
      this.artist = artist;
   }

   public void setDurationMs(int durationMs) {
      this.durationMs = durationMs;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public void setTrack(int track) {
      this.track = track;
   }

   public void setYear(int year) {
      this.year = year;
   }
}
