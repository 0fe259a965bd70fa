package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/** SuspendBlocks kind 0's result: the diff of two item lists and whether an item of the previous list is gone. */
public final class DiffOutcome {
    public final DiffUtil.DiffResult diff;
    public final boolean removed;

    public DiffOutcome(DiffUtil.DiffResult diff, boolean removed) {
        this.diff = diff;
        this.removed = removed;
    }
}
