package unnamed;

/**
 * Applies a chip row's recorded width from the row's message queue.
 */
public final class WidthRunnable implements Runnable {
    public final int width;
    public final ChipLayout group;

    public WidthRunnable(int width, ChipLayout group) {
        this.width = width;
        this.group = group;
    }

    @Override
    public void run() {
        group.applyWidth(width);
    }
}
