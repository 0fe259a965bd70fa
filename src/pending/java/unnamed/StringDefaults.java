package unnamed;

public abstract class StringDefaults {
    /**
     * Shared holder pairing the STRING wire type on both sides with a default.
     */
    public static final BridgeHolder EMPTY_STRING = new BridgeHolder(WireFieldType.STRING, WireFieldType.STRING, "");
}
