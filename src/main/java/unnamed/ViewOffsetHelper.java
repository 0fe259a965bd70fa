/*
 * Moves a view by offsets measured from its laid-out position. applyOffsets measures from
 * layoutLeft and layoutTop, which must hold the view's laid-out left and top, and shifts the view
 * by the gap between the wanted offset and the current one, so calling it again does not stack the
 * moves.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewOffsetHelper {
    public int layoutLeft;
    public int layoutTop;
    public int targetLeftOffset;
    public int targetTopOffset;
    public final View view;
    public boolean verticalOffsetEnabled = true;
    public boolean horizontalOffsetEnabled = true;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        int i = this.targetTopOffset;
        View view = this.view;
        // With layoutTop 100, current top 110 and a target of 30, the current offset is 10 and the
        // view moves by 20, to top 130.
        int top = i - (view.getTop() - this.layoutTop);
        WeakHashMap weakHashMap = ViewCompatHelper.viewMap;
        view.offsetTopAndBottom(top);
        view.offsetLeftAndRight(this.targetLeftOffset - (view.getLeft() - this.layoutLeft));
    }

    public final boolean setTopAndBottomOffset(int i) {
        // Returns false without moving when vertical offsets are off or the value is unchanged;
        // horizontalOffsetEnabled is not consulted here.
        if (!this.verticalOffsetEnabled || this.targetTopOffset == i) {
            return false;
        }
        this.targetTopOffset = i;
        applyOffsets();
        return true;
    }
}
