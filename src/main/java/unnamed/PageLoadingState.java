package unnamed;

/**
 * A page is loading.
 */
public final class PageLoadingState extends PageLoadState {
    public PageLoadingState() {
        super(false);
    }
}
