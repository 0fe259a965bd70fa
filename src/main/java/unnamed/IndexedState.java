package unnamed;

/**
 * The value MediaHelper's type 19 keeps as its delegate (built with index 1). Nothing reads it
 * back, so it holds only the index it is built with.
 */
public final class IndexedState {
    public final int index;

    public IndexedState(int index) {
        this.index = index;
    }
}
