/*
 * Snaps a RecyclerView to its target view once a scroll settles, but only if content actually
 * moved during it.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class SnapScrollListener extends BaseScrollListener {
    public final SnapHelperHolder snapHelper;

    public boolean userScrolling;

    public SnapScrollListener(SnapHelperHolder snapHelperHolder) {
        this.snapHelper = snapHelperHolder;
        this.userScrolling = false;
    }

    @Override
    public final void onScrollStateChanged(int i) {
        // State 0 ends the scroll here. The flag is cleared before snapping, so a later settle
        // with no movement since then does not snap again.
        if (i == 0 && this.userScrolling) {
            this.userScrolling = false;
            this.snapHelper.snapToTargetExistingView();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        // Any non-zero dx or dy counts as movement; a 0,0 callback, such as one sent after a
        // layout pass, does not.
        if (!(i == 0 && i2 == 0)) {
            this.userScrolling = true;
        }
    }
}
