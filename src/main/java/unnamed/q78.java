package unnamed;

/**
 * Which pending intent of a notification action to use: a is 0 for the secondary, 1 for the
 * primary.
 */
public final class q78 {
    public final int a;

    public q78(int which) {
        this.a = which;
    }
}
