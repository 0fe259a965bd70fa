/*
 * Immutable value record describing one song: identifiers, text metadata, duration, year, track
 * value, dates, play statistics and file size. The constructor stores each of the twenty arguments
 * unchanged, with no validation. equals compares every field, hashCode folds every field in the
 * same order with the usual multiply-by-31 scheme, and toString prints every field as name=value,
 * so two records are equal only when all twenty values match.
 */
package unnamed;

public final class LocalMusicSongRecord {
   public final long mediaStoreId;
   /**
    * Unlike the other reference fields, contentUri is dereferenced directly by equals and
    * hashCode, so it must be non-null.
    */
   public final String contentUri;
   public final String storageKey;
   public final String title;
   public final String displayName;
   /**
    * Boxed so an artist id can be absent; a null here hashes to 0 and equals another null.
    */
   public final Long artistMediaStoreId;
   public final String artistName;
   public final Long albumMediaStoreId;
   public final String albumTitle;
   public final String albumArtistName;
   public final long durationMs;
   public final int year;
   public final int encodedTrackNumber;
   public final long dateAddedEpochSeconds;
   public final boolean isPodcast;
   public final String legacyPath;
   public final String genreName;
   public final int playCount;
   public final long lastPlayedEpochMillis;
   public final long fileSizeBytes;

   public LocalMusicSongRecord(long mediaStoreId, String contentUri, String storageKey, String title, String displayName, Long artistMediaStoreId, String artistName, Long albumMediaStoreId, String albumTitle, String albumArtistName, long durationMs, int year, int encodedTrackNumber, long dateAddedEpochSeconds, boolean isPodcast, String legacyPath, String genreName, int playCount, long lastPlayedEpochMillis, long fileSizeBytes) {
      this.mediaStoreId = mediaStoreId;
      this.contentUri = contentUri;
      this.storageKey = storageKey;
      this.title = title;
      this.displayName = displayName;
      this.artistMediaStoreId = artistMediaStoreId;
      this.artistName = artistName;
      this.albumMediaStoreId = albumMediaStoreId;
      this.albumTitle = albumTitle;
      this.albumArtistName = albumArtistName;
      this.durationMs = durationMs;
      this.year = year;
      this.encodedTrackNumber = encodedTrackNumber;
      this.dateAddedEpochSeconds = dateAddedEpochSeconds;
      this.isPodcast = isPodcast;
      this.legacyPath = legacyPath;
      this.genreName = genreName;
      this.playCount = playCount;
      this.lastPlayedEpochMillis = lastPlayedEpochMillis;
      this.fileSizeBytes = fileSizeBytes;
   }

   @Override
   public boolean equals(Object o) {
      // The same instance short-circuits to true before the field-by-field check.
      if (this == o) {
         return true;
      } else {
         // Any other type, or null, fails the instanceof test and falls through to false.
         if (o instanceof LocalMusicSongRecord) {
            LocalMusicSongRecord other = (LocalMusicSongRecord)o;
            // Reference fields other than contentUri may be null, as hashCode guards them, and are
            // compared through PlaybackUtils.objectsEqual; primitives and contentUri are compared
            // directly.
            if (this.mediaStoreId == other.mediaStoreId && this.contentUri.equals(other.contentUri) && PlaybackUtils.objectsEqual(this.storageKey, other.storageKey) && PlaybackUtils.objectsEqual(this.title, other.title) && PlaybackUtils.objectsEqual(this.displayName, other.displayName) && PlaybackUtils.objectsEqual(this.artistMediaStoreId, other.artistMediaStoreId) && PlaybackUtils.objectsEqual(this.artistName, other.artistName) && PlaybackUtils.objectsEqual(this.albumMediaStoreId, other.albumMediaStoreId) && PlaybackUtils.objectsEqual(this.albumTitle, other.albumTitle) && PlaybackUtils.objectsEqual(this.albumArtistName, other.albumArtistName) && this.durationMs == other.durationMs && this.year == other.year && this.encodedTrackNumber == other.encodedTrackNumber && this.dateAddedEpochSeconds == other.dateAddedEpochSeconds && this.isPodcast == other.isPodcast && PlaybackUtils.objectsEqual(this.legacyPath, other.legacyPath) && PlaybackUtils.objectsEqual(this.genreName, other.genreName) && this.playCount == other.playCount && this.lastPlayedEpochMillis == other.lastPlayedEpochMillis && this.fileSizeBytes == other.fileSizeBytes) {
               return true;
            }
         }

         return false;
      }
   }

   public int hashCode() {
      long mediaStoreId = this.mediaStoreId;
      // Each long is folded to an int as (int)(v ^ v >>> 32), the same result as Long.hashCode:
      // for mediaStoreId 5 the high half is 0 and the fold gives 5, while 2^32 + 1 has halves 1
      // and 1 and folds to 0.
      int result = ((int) (mediaStoreId ^ mediaStoreId >>> 32) * 31 + this.contentUri.hashCode()) * 31;
      // Each nullable field contributes 0 when null, and the running total is multiplied by 31
      // before the next field is added.
      result = (result + (this.storageKey == null ? 0 : this.storageKey.hashCode())) * 31;
      result = (result + (this.title == null ? 0 : this.title.hashCode())) * 31;
      result = (result + (this.displayName == null ? 0 : this.displayName.hashCode())) * 31;
      result = (result + (this.artistMediaStoreId == null ? 0 : this.artistMediaStoreId.hashCode())) * 31;
      result = (result + (this.artistName == null ? 0 : this.artistName.hashCode())) * 31;
      result = (result + (this.albumMediaStoreId == null ? 0 : this.albumMediaStoreId.hashCode())) * 31;
      result = (result + (this.albumTitle == null ? 0 : this.albumTitle.hashCode())) * 31;
      result = (result + (this.albumArtistName == null ? 0 : this.albumArtistName.hashCode())) * 31;
      long durationMs = this.durationMs;
      // Duration, year and track value are added in declaration order, each followed by a multiply
      // by 31, matching the order equals checks them.
      result = (((result + (int) (durationMs ^ durationMs >>> 32)) * 31 + this.year) * 31 + this.encodedTrackNumber) * 31;
      long dateAdded = this.dateAddedEpochSeconds;
      // isPodcast contributes 1231 for true and 1237 for false, the values Boolean.hashCode uses.
      result = ((result + (int) (dateAdded ^ dateAdded >>> 32)) * 31 + (this.isPodcast ? 1231 : 1237)) * 31;
      result = (result + (this.legacyPath == null ? 0 : this.legacyPath.hashCode())) * 31;
      result = ((result + (this.genreName == null ? 0 : this.genreName.hashCode())) * 31 + this.playCount) * 31;
      long lastPlayed = this.lastPlayedEpochMillis;
      long fileSize = this.fileSizeBytes;
      // The file size fold writes the XOR operands the other way round, which gives the same value
      // because XOR is commutative; the last field gets no trailing multiply.
      return (result + (int) (lastPlayed ^ lastPlayed >>> 32)) * 31 + (int) (fileSize >>> 32 ^ fileSize);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Builds the same name=value layout for all twenty fields; null references print as "null"
      // through StringBuilder.append.
      builder.append("LocalMusicSongRecord(mediaStoreId=");
      builder.append(this.mediaStoreId);
      builder.append(", contentUri=");
      builder.append(this.contentUri);
      builder.append(", storageKey=");
      builder.append(this.storageKey);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", displayName=");
      builder.append(this.displayName);
      builder.append(", artistMediaStoreId=");
      builder.append(this.artistMediaStoreId);
      builder.append(", artistName=");
      builder.append(this.artistName);
      builder.append(", albumMediaStoreId=");
      builder.append(this.albumMediaStoreId);
      builder.append(", albumTitle=");
      builder.append(this.albumTitle);
      builder.append(", albumArtistName=");
      builder.append(this.albumArtistName);
      builder.append(", durationMs=");
      builder.append(this.durationMs);
      builder.append(", year=");
      builder.append(this.year);
      builder.append(", encodedTrackNumber=");
      builder.append(this.encodedTrackNumber);
      builder.append(", dateAddedEpochSeconds=");
      builder.append(this.dateAddedEpochSeconds);
      builder.append(", isPodcast=");
      builder.append(this.isPodcast);
      builder.append(", legacyPath=");
      builder.append(this.legacyPath);
      builder.append(", genreName=");
      builder.append(this.genreName);
      builder.append(", playCount=");
      builder.append(this.playCount);
      builder.append(", lastPlayedEpochMillis=");
      builder.append(this.lastPlayedEpochMillis);
      builder.append(", fileSizeBytes=");
      builder.append(this.fileSizeBytes);
      builder.append(')');
      return builder.toString();
   }
}
