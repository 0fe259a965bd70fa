package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * A list and the snap helper that aligns it; SnapScrollListener snaps once a scroll settles.
 */
public final class SnapHelperHolder {
    public final RecyclerView recyclerView;
    public final SnapHelper snapHelper;

    public SnapHelperHolder(RecyclerView recyclerView, SnapHelper snapHelper) {
        this.recyclerView = recyclerView;
        this.snapHelper = snapHelper;
    }

    /**
     * Scrolls so that the view the helper picks sits at its snap position.
     */
    public final void snapToTargetExistingView() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, snapView);
        if (distance != null && (distance[0] != 0 || distance[1] != 0)) {
            recyclerView.smoothScrollBy(distance[0], distance[1]);
        }
    }
}
