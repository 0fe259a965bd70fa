package unnamed;

/**
 * The stations of a fixed directory, as loaded.
 */
public final class ResultHolder4 {
    public final java.util.List items;

    public ResultHolder4(java.util.List items) {
        this.items = items;
    }
}
