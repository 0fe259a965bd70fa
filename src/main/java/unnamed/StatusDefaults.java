package unnamed;

/**
 * The status that stands for none set.
 */
public final class StatusDefaults {
    public static final StatusValue none = new StatusValue();

    private StatusDefaults() {
    }
}
