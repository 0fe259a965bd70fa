package unnamed;

/**
 * One result handed to a result listener.
 */
public final class ResultItem {
    public final Object value;

    public ResultItem(Object value) {
        this.value = value;
    }
}
