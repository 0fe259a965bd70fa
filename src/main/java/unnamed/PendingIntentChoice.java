package unnamed;

/**
 * Which pending intent of a notification action to use: which is 0 for the secondary, 1 for the
 * primary.
 */
public final class PendingIntentChoice {
    public final int which;

    public PendingIntentChoice(int which) {
        this.which = which;
    }
}
