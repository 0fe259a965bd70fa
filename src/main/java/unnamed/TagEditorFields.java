/*
 * Holds the twelve EditText views of a tag editor and turns their current text into a FieldValues
 * snapshot. equals, hashCode and toString work on the views themselves, not on their text.
 */
package unnamed;

import android.widget.EditText;

public final class TagEditorFields {
    public final EditText album;
    public final EditText albumArtist;
    public final EditText artist;
    public final EditText comment;
    public final EditText disc;
    public final EditText discTotal;
    public final EditText genre;
    public final EditText lyrics;
    public final EditText title;
    public final EditText track;
    public final EditText trackTotal;
    public final EditText year;

    /**
     * All twelve views must be non-null, since equals and hashCode call methods on each; the
     * parameter order here matches the FieldValues order used below.
     */
    public TagEditorFields(EditText title, EditText album, EditText artist, EditText albumArtist, EditText genre, EditText year, EditText track, EditText trackTotal, EditText disc, EditText discTotal, EditText lyrics, EditText comment) {
        this.title = title;
        this.album = album;
        this.artist = artist;
        this.albumArtist = albumArtist;
        this.genre = genre;
        this.year = year;
        this.track = track;
        this.trackTotal = trackTotal;
        this.disc = disc;
        this.discTotal = discTotal;
        this.lyrics = lyrics;
        this.comment = comment;
    }

    /**
     * Each view's current text is read once. The argument order must match FieldValues'
     * parameter order, since every argument is a String and a swap would not fail to compile.
     */
    public final FieldValues toFieldValues() {
        return new FieldValues(TaggerDialog.textOf(title), TaggerDialog.textOf(album), TaggerDialog.textOf(artist),
                TaggerDialog.textOf(albumArtist), TaggerDialog.textOf(genre), TaggerDialog.textOf(year),
                TaggerDialog.textOf(track), TaggerDialog.textOf(trackTotal), TaggerDialog.textOf(disc),
                TaggerDialog.textOf(discTotal), TaggerDialog.textOf(lyrics), TaggerDialog.textOf(comment));
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // View does not override equals, so each pair is compared by identity. Two holders are
            // equal only when they wrap the same twelve view objects, whatever text those views
            // contain.
            return (obj instanceof TagEditorFields) && this.title.equals(((TagEditorFields) obj).title) && this.album.equals(((TagEditorFields) obj).album) && this.artist.equals(((TagEditorFields) obj).artist) && this.albumArtist.equals(((TagEditorFields) obj).albumArtist) && this.genre.equals(((TagEditorFields) obj).genre) && this.year.equals(((TagEditorFields) obj).year) && this.track.equals(((TagEditorFields) obj).track) && this.trackTotal.equals(((TagEditorFields) obj).trackTotal) && this.disc.equals(((TagEditorFields) obj).disc) && this.discTotal.equals(((TagEditorFields) obj).discTotal) && this.lyrics.equals(((TagEditorFields) obj).lyrics) && this.comment.equals(((TagEditorFields) obj).comment);
        }
        return true;
    }

    public final int hashCode() {
        // Uses the views' identity hashes in the same field order as equals, so typing into a
        // field never changes the hash.
        return (((((((((((((((((((((this.title.hashCode() * 31) + this.album.hashCode()) * 31) + this.artist.hashCode()) * 31) + this.albumArtist.hashCode()) * 31) + this.genre.hashCode()) * 31) + this.year.hashCode()) * 31) + this.track.hashCode()) * 31) + this.trackTotal.hashCode()) * 31) + this.disc.hashCode()) * 31) + this.discTotal.hashCode()) * 31) + this.lyrics.hashCode()) * 31) + this.comment.hashCode();
    }

    public final String toString() {
        // Each view is printed with its own toString, which describes the widget rather than its
        // text, under the label LocalMusicTagEditorFields.
        return "LocalMusicTagEditorFields(title=" + this.title + ", album=" + this.album + ", artist=" + this.artist + ", albumArtist=" + this.albumArtist + ", genre=" + this.genre + ", year=" + this.year + ", track=" + this.track + ", trackTotal=" + this.trackTotal + ", disc=" + this.disc + ", discTotal=" + this.discTotal + ", lyrics=" + this.lyrics + ", comment=" + this.comment + ")";
    }
}
