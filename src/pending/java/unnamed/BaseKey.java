package unnamed;

public final class BaseKey {
    public static final String RADIX36_ZERO;
    public final String value;
    static {
        // reads PlatformInfo so that it is initialized first
        String description = PlatformInfo.DESCRIPTION;
        // Zero in radix 36 is the string "0".
        RADIX36_ZERO = Integer.toString(0, 36);
    }

    public BaseKey(String value) {
        this.value = value;
    }
}
