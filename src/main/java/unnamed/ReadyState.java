package unnamed;

/**
 * The state holding read data: only a state with a higher version replaces it.
 */
public final class ReadyState extends DataStoreState {
    public final Object value;

    public ReadyState(Object value, int version) {
        super(version);
        this.value = value;
    }
}
