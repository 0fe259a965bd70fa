package unnamed;

/**
 * A page is loading.
 */
public final class PageLoadingState extends FlaggedBase {
    public PageLoadingState() {
        super(false);
    }
}
