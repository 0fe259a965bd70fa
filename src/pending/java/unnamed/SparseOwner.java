package unnamed;

import android.util.SparseArray;

/**
 * Owns sparse entries kept by a holder; the holder refreshes while this is its current owner.
 */
public final class SparseOwner {
    public final SparseArray entries = new SparseArray();
    public final SparseHolder holder;

    public SparseOwner(SparseHolder holder) {
        this.holder = holder;
    }
}
