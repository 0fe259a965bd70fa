package unnamed;

import com.privelor.jukebox.model.Station;

import java.util.Comparator;
import java.util.Locale;

/**
 * Sort orders and sort keys chosen by kind. As an order: Android Auto's local song matches, best
 * score first (3); library folders by name (17) and by song count (18); library albums by title
 * (22), album artist (23), year (24), date added (25), song count (26) and duration (27); a diff's
 * diagonals by start position, x then y (13). As a key (KeyedComparator kinds 6 and 10): a
 * station's name (8) and a stream candidate's bitrate, highest first (14).
 */
public final class ComparatorKey implements Comparator, OneArgFunction {
    public final int kind;

    public ComparatorKey(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 3:
                return Integer.compare(((ScoredSong) second).score, ((ScoredSong) first).score);
            case 13: {
                Diagonal a = (Diagonal) first, b = (Diagonal) second;
                return a.x != b.x ? Integer.compare(a.x, b.x) : Integer.compare(a.y, b.y);
            }
            case 17:
                return KeyedComparator.compareText(((Folder) first).name, ((Folder) second).name);
            case 18:
                return Integer.compare(((Folder) first).songCount, ((Folder) second).songCount);
            case 22:
                return KeyedComparator.compareText(((Album) first).title, ((Album) second).title);
            case 23:
                return KeyedComparator.compareText(((Album) first).artist.name, ((Album) second).artist.name);
            case 24:
                return Integer.compare(((Album) first).year, ((Album) second).year);
            case 25:
                return Long.compare(((Album) first).dateAdded, ((Album) second).dateAdded);
            case 26:
                return Integer.compare(((Album) first).songCount, ((Album) second).songCount);
            case 27:
                return Long.compare(((Album) first).duration, ((Album) second).duration);
            default:
                return KeyedComparator.compareSongs(this.kind, (Song) first, (Song) second);
        }
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 8: {
                String name = ((Station) value).name;
                return name == null ? "" : name.trim().toLowerCase(Locale.ROOT);
            }
            default: {
                Integer bitrate = ((StreamCandidate) value).bitrateKbps;
                return bitrate == null ? 0 : -bitrate;
            }
        }
    }
}
