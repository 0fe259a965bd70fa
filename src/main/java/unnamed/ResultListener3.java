package unnamed;

public interface ResultListener3 extends ResultBase {
    /**
     * Called with the item produced for a result.
     */
    void onResult(ResultItem item);
}
