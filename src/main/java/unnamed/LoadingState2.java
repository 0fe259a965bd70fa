package unnamed;

/**
 * A page is loading.
 */
public final class LoadingState2 extends FlaggedBase {
    public LoadingState2() {
        super(false);
    }
}
