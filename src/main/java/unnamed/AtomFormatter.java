package unnamed;

/**
 * The base that several small classes share, each subclass with its own kind: an MP4 box (type is
 * the four-character box type), a carousel's orientation helper (type is the axis), and the keys
 * that tag load balancing results.
 */
public abstract class AtomFormatter {
    /** Set on a result whose subchannel already reports its health. */
    public static final MetadataKey KEY = new MetadataKey("internal:health-check-consumer-listener");
    /** Set on a result whose health a health-checking delegate watches. */
    public static final MetadataKey CACHE_HIT_KEY = new MetadataKey("internal:has-health-check-producer-listener");

    public final int type;
    public final int kind;

    public AtomFormatter(int type, int kind) {
        this.type = type;
        this.kind = kind;
    }

    /** The four characters of an MP4 box type, e.g. 0x6d6f6f76 gives "moov". */
    public static String typeToString(int type) {
        return "" + (char) ((type >> 24) & 0xFF) + (char) ((type >> 16) & 0xFF) + (char) ((type >> 8) & 0xFF) + (char) (type & 0xFF);
    }

    /** Asks the subchannel to connect again; nothing for the other kinds. */
    public void refresh() {
    }

    /** The layout position where content ends, less the end padding; 0 for the other kinds. */
    public int getEndAfterPadding() {
        return 0;
    }

    /** The start padding along the axis; 0 for the other kinds. */
    public int getStartAfterPadding() {
        return 0;
    }

    /** The layout end along the axis; 0 for the other kinds. */
    public int getEnd() {
        return 0;
    }

    /** The space content may take along the axis; 0 for the other kinds. */
    public int getTotalSpace() {
        return 0;
    }

    /** The padding before content across the axis; 0 for the other kinds. */
    public int getStartPadding() {
        return 0;
    }
}
