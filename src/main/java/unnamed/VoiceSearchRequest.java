/*
 * Immutable value for a voice search. It holds a raw query, a focus string, five optional text
 * fields (title, artist, album, genre, playlist), three term lists and three preference flags.
 * isEmpty2 reports whether any searchable text is present. equals, hashCode and toString all use
 * the same thirteen fields, in the same order. rawQuery, focus and the three lists are
 * dereferenced directly, so they must not be null on the receiving object.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class VoiceSearchRequest {

    public final String rawQuery;

    public final String focus;

    public final String title;
    public final String artist;
    public final String album;
    public final String genre;
    public final String playlist;
    public final List localTerms;
    public final List radioTerms;
    public final List podcastTerms;

    public final boolean prefersLocal;

    public final boolean prefersRadio;

    public final boolean prefersPodcast;

    public VoiceSearchRequest(String rawQuery, String focus, String title, String artist, String album, String genre, String playlist, List localTerms, List radioTerms, List podcastTerms, boolean prefersLocal, boolean prefersRadio, boolean prefersPodcast) {
        this.rawQuery = rawQuery;
        this.focus = focus;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.genre = genre;
        this.playlist = playlist;
        this.localTerms = localTerms;
        this.radioTerms = radioTerms;
        this.podcastTerms = podcastTerms;
        this.prefersLocal = prefersLocal;
        this.prefersRadio = prefersRadio;
        this.prefersPodcast = prefersPodcast;
    }

    // True when the raw query is blank and no structured field holds text.
    public final boolean isEmpty2() {
        // A non-blank raw query on its own makes the request non-empty, so the structured fields
        // are only checked when the raw query is blank.
        if (!StringUtils.isBlank(this.rawQuery)) {
            return false;
        }
        String genre = this.genre;
        String playlist = this.playlist;
        String[] values = {this.title, this.artist, this.album, genre, playlist};
        Iterable iterable = (Iterable) RadioUtils.asListOrEmpty(values);
        // The instanceof test lets an empty collection skip the loop, while any iterable that is
        // not a Collection is always iterated.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                String value = (String) it.next();
                // A null field counts as empty, and the first field with non-blank text ends the
                // check. For example, a rawQuery of "" with artist "Queen" returns false at this
                // point.
                if (value != null && !StringUtils.isBlank(value)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoiceSearchRequest)) {
            return false;
        }
        VoiceSearchRequest other = (VoiceSearchRequest) obj;
        // Only this object's rawQuery and focus must be non-null here: a null in other makes
        // equals return false rather than throw. The five optional strings go through
        // PlaybackUtils.objectsEqual, the lists use List.equals, and the flags are compared with
        // ==.
        if (this.rawQuery.equals(other.rawQuery) && this.focus.equals(other.focus) && PlaybackUtils.objectsEqual(this.title, other.title) && PlaybackUtils.objectsEqual(this.artist, other.artist) && PlaybackUtils.objectsEqual(this.album, other.album) && PlaybackUtils.objectsEqual(this.genre, other.genre) && PlaybackUtils.objectsEqual(this.playlist, other.playlist) && this.localTerms.equals(other.localTerms) && this.radioTerms.equals(other.radioTerms) && this.podcastTerms.equals(other.podcastTerms) && this.prefersLocal == other.prefersLocal && this.prefersRadio == other.prefersRadio && this.prefersPodcast == other.prefersPodcast) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step adds a field's hash and multiplies by 31. A null text field adds 0, and each
        // flag adds 1231 when true and 1237 when false, the same numbers Boolean.hashCode uses.
        // Because it mixes exactly the fields that equals compares, equal requests get equal
        // hashes.
        int combined = Logger2.combine(this.rawQuery.hashCode() * 31, 31, this.focus);
        String title = this.title;
        int hash = (combined + (title == null ? 0 : title.hashCode())) * 31;
        String artist = this.artist;
        int hash2 = (hash + (artist == null ? 0 : artist.hashCode())) * 31;
        String album = this.album;
        int hash3 = (hash2 + (album == null ? 0 : album.hashCode())) * 31;
        String genre = this.genre;
        int hash4 = (hash3 + (genre == null ? 0 : genre.hashCode())) * 31;
        String playlist = this.playlist;
        return ((CommonUtils2.combineHash(CommonUtils2.combineHash(CommonUtils2.combineHash((hash4 + (playlist != null ? playlist.hashCode() : 0)) * 31, 31, this.localTerms), 31, this.radioTerms), 31, this.podcastTerms) + (this.prefersLocal ? 1231 : 1237)) * 31 + (this.prefersRadio ? 1231 : 1237)) * 31 + (this.prefersPodcast ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // The helpers append a value and then the next label in turn, giving text of the form
        // VoiceSearchRequest(rawQuery=…, focus=…, title=…, …) that ends with prefersPodcast and a
        // closing parenthesis.
        StringBuilder builder = DataUtils.buildFiveStrings("VoiceSearchRequest(rawQuery=", this.rawQuery, ", focus=", this.focus, ", title=");
        HashUtil.appendFieldPair(builder, this.title, ", artist=", this.artist, ", album=");
        HashUtil.appendFieldPair(builder, this.album, ", genre=", this.genre, ", playlist=");
        builder.append(this.playlist);
        builder.append(", localTerms=");
        builder.append(this.localTerms);
        builder.append(", radioTerms=");
        builder.append(this.radioTerms);
        builder.append(", podcastTerms=");
        builder.append(this.podcastTerms);
        builder.append(", prefersLocal=");
        AppUtils2.appendFlags(builder, this.prefersLocal, ", prefersRadio=", this.prefersRadio, ", prefersPodcast=");
        return AppUtils2.appendAndGet(builder, this.prefersPodcast, ")");
    }
}
