/*
 * Holds common audio tag fields read from a jaudiotagger Tag, plus a write flag for each field.
 * The constructor reads the fields one at a time, so an unsupported key does not stop the others.
 * applyTo writes back only the fields whose flag is set. Every flag starts false, so a caller has
 * to set the matching flag after editing a value, or applyTo leaves that field alone.
 */
package unnamed;

import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;

public final class TagData {
   /**
    * Each value stays null when the tag throws UnsupportedOperationException for its key.
    */
   public String title;
   public String album;
   public String artist;
   public String albumArtist;
   public String genre;
   public String year;
   public String track;
   public String lyrics;
   /**
    * applyTo checks these flags, not whether a value changed. A field whose flag is false is never
    * written, even after its value is edited.
    */
   public boolean writeTitle;
   public boolean writeAlbum;
   public boolean writeArtist;
   public boolean writeAlbumArtist;
   public boolean writeGenre;
   public boolean writeYear;
   public boolean writeTrack;
   public boolean writeLyrics;

   public TagData(Tag tag) {
      // Each read has its own try block, so an UnsupportedOperationException from one key leaves
      // only that field null and the remaining reads still run.
      try {
         this.title = tag.getFirst(FieldKey.TITLE);
      } catch (UnsupportedOperationException e) {
      }

      try {
         this.album = tag.getFirst(FieldKey.ALBUM);
      } catch (UnsupportedOperationException e) {
      }

      try {
         this.artist = tag.getFirst(FieldKey.ARTIST);
      } catch (UnsupportedOperationException e) {
      }

      try {
         this.albumArtist = tag.getFirst(FieldKey.ALBUM_ARTIST);
      } catch (UnsupportedOperationException e) {
      }

      try {
         this.genre = tag.getFirst(FieldKey.GENRE);
      } catch (UnsupportedOperationException e) {
      }

      try {
         this.year = tag.getFirst(FieldKey.YEAR);
      } catch (UnsupportedOperationException e) {
      }

      try {
         this.track = tag.getFirst(FieldKey.TRACK);
      } catch (UnsupportedOperationException e) {
      }

      try {
         tag.getFirst(FieldKey.TRACK_TOTAL);
      } catch (UnsupportedOperationException e) {
      }

      try {
         tag.getFirst(FieldKey.DISC_NO);
      } catch (UnsupportedOperationException e) {
      }

      try {
         tag.getFirst(FieldKey.DISC_TOTAL);
      } catch (UnsupportedOperationException e) {
      }

      try {
         this.lyrics = tag.getFirst(FieldKey.LYRICS);
      } catch (UnsupportedOperationException e) {
      }

      try {
         tag.getFirst(FieldKey.COMMENT);
      } catch (UnsupportedOperationException e) {
      }

   }

   public final void applyTo(Tag tag) {
      // A null tag makes this method do nothing.
      if (tag != null) {
         // Fields are written in a fixed order. Any exception from setField is swallowed, so the
         // later fields are still attempted.
         if (this.writeTitle) {
            try {
               // The value is passed to setField as it is, including null; whatever setField
               // throws for it is caught here.
               tag.setField(FieldKey.TITLE, this.title);
            } catch (Exception e) {
            }
         }

         if (this.writeAlbum) {
            try {
               tag.setField(FieldKey.ALBUM, this.album);
            } catch (Exception e) {
            }
         }

         if (this.writeArtist) {
            try {
               tag.setField(FieldKey.ARTIST, this.artist);
            } catch (Exception e) {
            }
         }

         if (this.writeAlbumArtist) {
            try {
               tag.setField(FieldKey.ALBUM_ARTIST, this.albumArtist);
            } catch (Exception e) {
            }
         }

         if (this.writeGenre) {
            try {
               tag.setField(FieldKey.GENRE, this.genre);
            } catch (Exception e) {
            }
         }

         if (this.writeYear) {
            try {
               tag.setField(FieldKey.YEAR, this.year);
            } catch (Exception e) {
            }
         }

         if (this.writeTrack) {
            try {
               tag.setField(FieldKey.TRACK, this.track);
            } catch (Exception e) {
            }
         }

         if (this.writeLyrics) {
            try {
               tag.setField(FieldKey.LYRICS, this.lyrics);
            } catch (Exception e) {
            }
         }
      }

   }

}
