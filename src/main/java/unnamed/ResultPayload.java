package unnamed;

/**
 * What a result callback receives with its source.
 */
public final class ResultPayload {
    public final Object value;

    public ResultPayload(Object value) {
        this.value = value;
    }
}
