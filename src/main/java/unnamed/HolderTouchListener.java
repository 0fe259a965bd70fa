/*
 * Starts a drag of the row on a finger press. On an ACTION_DOWN on the view it is attached to, it
 * hands the row's holder to that holder's onStartDrag callback.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Pressing a row's drag handle (kind 1) starts dragging that row. */
public final class HolderTouchListener implements View.OnTouchListener {
    public final int kind;
    public final RowViewHolder holder;

    public HolderTouchListener(int kind, RowViewHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only the first finger down starts a drag; move and up events do nothing here.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            holder.onStartDrag.invoke(holder);
        }
        // Returning false leaves the touch unconsumed, so the view still handles it.
        return false;
    }
}
