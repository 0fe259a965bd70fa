/*
 * Runnable that calls refresh() on a RefreshHost. Mode 0 only refreshes, while any other mode
 * first sets refreshRequested to true and then refreshes.
 */
package unnamed;

public final class RunnableTask3 implements Runnable {
    public final int mode;
    public final RefreshHost owner;

    public RunnableTask3(RefreshHost owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.refresh();
                break;
            default:
                RefreshHost owner = this.owner;
                owner.refreshRequested = true;
                owner.refresh();
                break;
        }
    }
}
