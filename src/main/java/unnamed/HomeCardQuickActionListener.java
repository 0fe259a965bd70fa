/*
 * Sends the card's target into one of the holder's callbacks, picked by kind: kind 0 wraps it in a
 * PlayEvent for onSwatchLongClick, and every other kind wraps it in a PlayEffect for
 * onSwatchDismiss.
 */
package unnamed;

import android.view.View;

/** A home card's quick play (0) or quick shuffle (1) of the card's target. */
public final class HomeCardQuickActionListener implements View.OnClickListener {
    public final SwatchViewHolder holder;
    public final MediaTarget target;
    public final int kind;

    public HomeCardQuickActionListener(SwatchViewHolder holder, MediaTarget target, int kind) {
        this.holder = holder;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 takes the else branch, not only kind 1.
        if (kind == 0) {
            holder.onSwatchLongClick.invoke(new PlayEvent(target));
        } else {
            holder.onSwatchDismiss.invoke(new PlayEffect(target));
        }
    }
}
