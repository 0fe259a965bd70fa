package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The values of ScrollPositionRestorer that TaskRunnable4 reads.
 */
public class ScrollPositionRestorer {
    public Object pendingState;

    public Object positionForKey;

    // No code of the program builds a restorer (TaskRunnable4 kind 5, its only user, is built by
    // nothing), so when a list may be restored and what follows a restore are not known.
    public boolean canRestore(RecyclerView recyclerView) {
        throw new UnsupportedOperationException("ScrollPositionRestorer.canRestore: not in the first commit");
    }

    public void onRestored() {
        throw new UnsupportedOperationException("ScrollPositionRestorer.onRestored: not in the first commit");
    }
}
