package unnamed;

import com.privelor.jukebox.model.Station;

import java.util.Comparator;
import java.util.Locale;

/**
 * Sort keys and orders chosen by kind: Android Auto's local song matches, best score first (3);
 * a station's name for sorting by name (8); a stream candidate's bitrate, highest first (14).
 * Kind 13 is only a lock object.
 */
public final class ComparatorKey implements Comparator, OneArgFunction {
    public final int kind;

    public ComparatorKey(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        return Integer.compare(((ScoredSong) second).score, ((ScoredSong) first).score);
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
