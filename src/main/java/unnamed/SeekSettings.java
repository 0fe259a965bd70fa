package unnamed;

/**
 * How far a seek may land from the asked position: the tolerance before and after it, in
 * microseconds.
 */
public final class SeekSettings {
    public final long toleranceBeforeUs;
    public final long toleranceAfterUs;

    public SeekSettings(long toleranceBeforeUs, long toleranceAfterUs) {
        this.toleranceBeforeUs = toleranceBeforeUs;
        this.toleranceAfterUs = toleranceAfterUs;
    }
}
