package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;

/**
 * The genre screen's delayed list jobs: the provider of the scope they run in, the jobs still
 * running (each removes itself when it completes) and the scroll that a job makes when its delay
 * has passed.
 */
public final class JobTracker {
    /** Whether the fragment is added. */
    public final ZeroArgAction addedCheck;
    public final ZeroArgAction scopeProvider;
    public final LinkedHashSet jobs = new LinkedHashSet();

    public JobTracker(ZeroArgAction addedCheck, ZeroArgAction scopeProvider) {
        this.addedCheck = addedCheck;
        this.scopeProvider = scopeProvider;
    }

    /** Scrolls the list so that the item at position starts offset pixels below its top. */
    public final void refresh(RecyclerView view, int position, int offset) {
        if (view.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) view.getLayoutManager()).scrollToPositionWithOffset(position, offset);
        } else {
            view.scrollToPosition(position);
        }
    }
}
