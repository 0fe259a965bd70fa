package unnamed;

/**
 * Hands out the scheduler of the given kind.
 */
public final class SchedulerProvider {
    public final int kind;

    public SchedulerProvider(int kind) {
        this.kind = kind;
    }
}
