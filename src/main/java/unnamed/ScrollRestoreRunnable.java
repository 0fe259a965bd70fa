package unnamed;

/** Restores a ChipScrollRow's pending chip index after layout (TaskDispatcher kind 14). No code of the program builds that kind. */
public final class ScrollRestoreRunnable implements Runnable {
    public final int index;
    public final ChipScrollRow row;

    public ScrollRestoreRunnable(int index, ChipScrollRow row) {
        this.index = index;
        this.row = row;
    }

    // No code of the program builds TaskDispatcher kind 14, and nothing tells how the index is restored.
    @Override
    public void run() {
        throw new UnsupportedOperationException("ScrollRestoreRunnable.run: not in the first commit");
    }
}
