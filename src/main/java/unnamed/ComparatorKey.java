package unnamed;

import com.privelor.jukebox.model.Station;

import java.util.Comparator;
import java.util.Locale;

/**
 * Sort orders and sort keys chosen by kind. As an order: Android Auto's local song matches, best
 * score first (3); library folders by name (17) and by song count (18); library songs by title
 * (22), artist (23), year (24), date added (25), file size (26) and play count (27). As a key
 * (KeyedComparator kinds 6 and 10): a station's name (8) and a stream candidate's bitrate, highest
 * first (14). Kind 13 is only a lock object.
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
            case 17:
                return KeyedComparator.compareText(((Folder) first).name, ((Folder) second).name);
            case 18:
                return Integer.compare(((Folder) first).songCount, ((Folder) second).songCount);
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
