package unnamed;

/**
 * The numbers upload priorities are stored and sent as.
 */
public final class PriorityCodes {
    private PriorityCodes() {
    }

    /** DEFAULT is 0, VERY_LOW 1 and HIGHEST 2. */
    public static int toCode(UploadPriority priority) {
        return priority.ordinal();
    }

    /** The priority stored as code. */
    public static UploadPriority fromCode(int code) {
        return UploadPriority.values()[code];
    }
}
