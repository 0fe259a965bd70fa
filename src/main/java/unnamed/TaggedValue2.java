package unnamed;

/**
 * Pairs a tag with an int value.
 */
public final class TaggedValue2 {
    public static final String FIELD_KEY_0;
    public static final String FIELD_KEY_1;

    public final String tag;
    public final int value;

    static {
        // Loads media3's Util before the keys are built.
        String info = androidx.media3.common.util.Util.DEVICE_DEBUG_INFO;
        // Keys are the indices written in base 36.
        FIELD_KEY_0 = Integer.toString(0, 36);
        // The existing indices give "0" and "1"; indices 10 and above would give letters.
        FIELD_KEY_1 = Integer.toString(1, 36);
    }

    public TaggedValue2(String tag, int value) {
        this.tag = tag;
        this.value = value;
    }
}
