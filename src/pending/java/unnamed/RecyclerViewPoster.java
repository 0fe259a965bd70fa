/*
 * Runs AutoScroller.scrollStep against a RecyclerView from a posted Runnable, the mode deciding
 * whether a step may schedule another.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewPoster implements Runnable {
    public final int mode;

    public final AutoScroller scroller;
    public final RecyclerView recyclerView;

    public RecyclerViewPoster(AutoScroller scroller, RecyclerView recyclerView, int mode) {
        this.mode = mode;
        this.scroller = scroller;
        this.recyclerView = recyclerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int m = this.mode;
        RecyclerView recyclerView = this.recyclerView;
        AutoScroller scroller = this.scroller;
        switch (m) {
            case 0:
                // Keep stepping on each animation frame while the scroller reports progress.
                if (scroller.scrollStep(recyclerView)) {
                    // The follow-up uses mode 1, which steps once and never reposts, so one mode-0
                    // run leads to at most two steps.
                    recyclerView.postOnAnimation(new RecyclerViewPoster(scroller, recyclerView, 1));
                    return;
                }
                return;
            default:
                // The step's result is ignored here, so nothing further is scheduled.
                scroller.scrollStep(recyclerView);
                return;
        }
    }
}
