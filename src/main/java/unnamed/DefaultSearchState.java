package unnamed;

/**
 * The search state a remote search starts from.
 */
public final class DefaultSearchState {
    public static final DefaultSearchState INSTANCE = new DefaultSearchState();

    private DefaultSearchState() {
    }
}
