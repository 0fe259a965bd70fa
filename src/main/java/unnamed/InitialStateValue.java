package unnamed;

/**
 * The state before the first read: any new state replaces it.
 */
public final class InitialStateValue extends DataStoreState {
    public static final InitialStateValue DEFAULT = new InitialStateValue();

    private InitialStateValue() {
        super(-1);
    }
}
