package unnamed;

/**
 * Loading a page failed with error.
 */
public final class ErrorState2 extends FlaggedBase {
    public final Throwable error;

    public ErrorState2(Throwable error) {
        super(false);
        this.error = error;
    }
}
