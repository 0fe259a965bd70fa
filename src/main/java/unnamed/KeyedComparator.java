package unnamed;

import java.util.Comparator;
import java.util.Locale;

/**
 * A comparator chosen by kind. Kinds 6 and 10 order by the key that inner (a OneArgFunction)
 * gives each item: a station's name (StationSearchUtils) and a stream candidate's bitrate
 * (FmStreamSource). Every other kind orders by inner (a Comparator) and breaks its ties with one
 * more key: curated radio results (RadioStationRepository) verified first (8), then by name (9),
 * then by id (7); library folders (LocaleUtils) by path (11) or folder count (12); library albums
 * by key (14); library songs by id (16), track number (17), disc and track (18), year (19) or newest change (20); local
 * playlist sections by name (25) then id (26); recently added songs by title (27), artist (28)
 * and id (29). Kinds 21 to 24 (RadioBlacklistUi, sorted with by no caller) add no key.
 */
public final class KeyedComparator implements Comparator {
    public final Object inner;
    public final int kind;

    public KeyedComparator(Object inner, int kind) {
        this.inner = inner;
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        if (this.kind == 6 || this.kind == 10) {
            OneArgFunction selector = (OneArgFunction) this.inner;
            return compareValues((Comparable) selector.invoke(first), (Comparable) selector.invoke(second));
        }
        int previous = ((Comparator) this.inner).compare(first, second);
        return previous != 0 ? previous : compareTies(first, second);
    }

    private int compareTies(Object first, Object second) {
        switch (this.kind) {
            case 7:
                return compareText(((CuratedStationEntry) first).stationId, ((CuratedStationEntry) second).stationId);
            case 8:
                return Boolean.compare(!isVerified((CuratedStationEntry) first), !isVerified((CuratedStationEntry) second));
            case 9:
                return compareText(((CuratedStationEntry) first).name, ((CuratedStationEntry) second).name);
            case 11:
                return compareText(((Folder) first).id, ((Folder) second).id);
            case 12:
                return Integer.compare(((Folder) first).folderCount, ((Folder) second).folderCount);
            case 14:
                return compareText(((Album) first).key, ((Album) second).key);
            case 16:
            case 29:
                return Long.compare(((Song) first).id, ((Song) second).id);
            case 17:
                return Integer.compare(((Song) first).trackNumber, ((Song) second).trackNumber);
            case 18:
                return Integer.compare(((Song) first).discNumber * 1000 + ((Song) first).trackNumber,
                        ((Song) second).discNumber * 1000 + ((Song) second).trackNumber);
            case 19:
                return Integer.compare(((Song) first).year, ((Song) second).year);
            case 20:
                return Long.compare(((Song) second).dateModified, ((Song) first).dateModified);
            case 25:
                return compareText(((Playlist) first).name, ((Playlist) second).name);
            case 26:
                return Long.compare(((Playlist) first).id, ((Playlist) second).id);
            case 27:
                return compareText(((Song) first).title, ((Song) second).title);
            case 28:
                return compareSongs(10, (Song) first, (Song) second);
            default:
                return 0;
        }
    }

    private static boolean isVerified(CuratedStationEntry entry) {
        return "verified".equalsIgnoreCase(entry.verificationStatus);
    }

    /** Kotlin's compareValues: null sorts first. */
    public static int compareValues(Comparable first, Comparable second) {
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    /** Trimmed text in lower case; null counts as empty. */
    public static int compareText(String first, String second) {
        return normalize(first).compareTo(normalize(second));
    }

    private static String normalize(String text) {
        return text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
    }

    /**
     * The song orders of CountingTransform (0 to 12): album (0, 8, 9), year (1), date added (2),
     * duration (3), file size (4), play count (5), title (6), disc number (7), artist (10),
     * newest added first (11) and album artist (12).
     */
    public static int compareSongs(int kind, Song first, Song second) {
        switch (kind) {
            case 0:
            case 8:
            case 9:
                return compareText(first.album != null ? first.album.name : null, second.album != null ? second.album.name : null);
            case 1:
                return Integer.compare(first.year, second.year);
            case 2:
                return Long.compare(first.dateAdded, second.dateAdded);
            case 3:
                return Long.compare(first.duration, second.duration);
            case 4:
                return Long.compare(first.size, second.size);
            case 5:
                return Integer.compare(first.playCount, second.playCount);
            case 6:
                return compareText(first.title, second.title);
            case 7:
                return Integer.compare(first.discNumber, second.discNumber);
            case 10:
                return compareText(first.artist != null ? first.artist.name : null, second.artist != null ? second.artist.name : null);
            case 11:
                return Long.compare(second.dateAdded, first.dateAdded);
            default:
                return compareText(first.albumArtist != null ? first.albumArtist.name : null,
                        second.albumArtist != null ? second.albumArtist.name : null);
        }
    }
}
