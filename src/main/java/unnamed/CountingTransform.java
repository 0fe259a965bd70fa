package unnamed;

import com.privelor.jukebox.model.Station;

import java.util.Comparator;

/**
 * Sort orders chosen by kind, each a first key that KeyedComparator or ThenComparator may follow
 * with more. Library songs within a group (LocaleUtils): kinds 0 to 5 put disc number, year, date
 * added, duration, file size or play count first, 6 the title, 7 the disc number, 8 and 9 the
 * album, 10 the artist, 11 the date added (newest first) and 12 the album artist.
 * Local playlists (SessionConfigSerializer): 15 the section type, 16 the play count (most first),
 * 17 the date added (newest first), 18 keeps the members' stored order. 20 orders a radio
 * playlist's stations by name. 13 and 14 (RadioBlacklistUi, sorted with by no caller) keep order.
 */
public final class CountingTransform implements Comparator {
    public final int kind;

    public CountingTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 13:
            case 14:
            case 18:
                return 0;
            case 15:
                return ((Playlist) first).type.compareTo(((Playlist) second).type);
            case 16:
                return Integer.compare(((Song) second).playCount, ((Song) first).playCount);
            case 17:
                return Long.compare(((Song) second).dateAdded, ((Song) first).dateAdded);
            case 20:
                return KeyedComparator.compareText(((Station) first).name, ((Station) second).name);
            default:
                return KeyedComparator.compareSongs(this.kind, (Song) first, (Song) second);
        }
    }
}
