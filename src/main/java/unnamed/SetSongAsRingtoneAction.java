/*
 * Value object for setting one Song as the ringtone; equality, hash and text form all derive from
 * that song alone.
 */
package unnamed;

public final class SetSongAsRingtoneAction implements SongAction {
    public final Song song;

    public SetSongAsRingtoneAction(Song song) {
        this.song = song;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other SongAction type is unequal, even when it holds the same song.
        return (obj instanceof SetSongAsRingtoneAction) && this.song.equals(((SetSongAsRingtoneAction) obj).song);
    }

    @Override
    public final int hashCode() {
        return this.song.hashCode();
    }

    @Override
    public final String toString() {
        return "SetSongAsRingtone(song=" + this.song + ")";
    }
}
