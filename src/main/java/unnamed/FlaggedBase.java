package unnamed;

/**
 * Holds one flag that is fixed at construction.
 */
public abstract class FlaggedBase {
    public final boolean enabled;

    public FlaggedBase(boolean enabled) {
        this.enabled = enabled;
    }
}
