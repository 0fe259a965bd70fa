package unnamed;

import java.util.BitSet;

/**
 * The key of one attribute or metadata entry, compared by identity and shown by its name. The
 * names of metadata keys may hold only VALID_CHARS.
 */
public final class MetadataKey {
    /** The characters a key name may hold: '-', '_', '.', digits and lowercase letters. */
    public static final BitSet VALID_CHARS;

    static {
        BitSet chars = new BitSet(127);
        chars.set('-');
        chars.set('_');
        chars.set('.');
        chars.set('0', '9' + 1);
        chars.set('a', 'z' + 1);
        VALID_CHARS = chars;
    }

    public final String name;

    public MetadataKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
