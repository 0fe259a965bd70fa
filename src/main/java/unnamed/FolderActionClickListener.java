/*
 * Turns a click on the folder actions row into a play or shuffle request for the actions' target,
 * handed to the holder's callbacks. The kind, fixed at construction, picks the request.
 */
package unnamed;

import android.view.View;

/** Play (kind 0) or shuffle (kind 1) the folder actions row's target. */
public final class FolderActionClickListener implements View.OnClickListener {
    public final FolderActionsViewHolder holder;
    public final PlaybackActions actions;
    public final int kind;

    public FolderActionClickListener(FolderActionsViewHolder holder, PlaybackActions actions, int kind) {
        this.holder = holder;
        this.actions = actions;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 shuffles, so only 0 plays. Play is wrapped as a PlayEvent and
        // shuffle as a PlayEffect.
        if (kind == 0) {
            holder.onPlay.invoke(new PlayEvent(actions.target));
        } else {
            holder.onShuffle.invoke(new PlayEffect(actions.target));
        }
    }
}
