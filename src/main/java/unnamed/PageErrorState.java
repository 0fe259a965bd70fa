package unnamed;

/**
 * Loading a page failed with error.
 */
public final class PageErrorState extends PageLoadState {
    public final Throwable error;

    public PageErrorState(Throwable error) {
        super(false);
        this.error = error;
    }
}
