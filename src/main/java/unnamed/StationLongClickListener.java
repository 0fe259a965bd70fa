/*
 * Lets a long press hand the row's view holder to the fragment's ItemTouchHelper, which starts a
 * manual drag.
 */
package unnamed;

import android.view.View;

/** A long press on a playlist row in edit mode starts dragging it (kind 3). */
public final class StationLongClickListener implements View.OnLongClickListener {
    public final PlaylistDetailFragment fragment;
    public final SectionRowViewHolder holder;
    public final int kind;

    public StationLongClickListener(PlaylistDetailFragment fragment, SectionRowViewHolder holder, int kind) {
        this.fragment = fragment;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        // If the helper is still null, throwUninitialized raises the error and no drag starts.
        if (fragment.itemTouchHelper == null) {
            PlaybackUtils.throwUninitialized("itemTouchHelper");
            throw null;
        }
        fragment.itemTouchHelper.startDrag(holder);
        // Returning true consumes the long press.
        return true;
    }
}
