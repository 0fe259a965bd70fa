/*
 * Long-click listener that runs a ZeroArgAction for kind 0, or for any other kind hands the click
 * to SongView.ViewHolder.handleLongClick, with target cast to match.
 */
package unnamed;

import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.ui.modelviews.SongView;

public final class LongClickHandler implements View.OnLongClickListener {
    public final Object target;
    public final int kind;

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0:
                ((ZeroArgAction) target).invoke();
                // Returning true marks the long click as consumed.
                return true;
            default:
                return SongView.ViewHolder.handleLongClick((SongView.ViewHolder) target, view);
        }
    }

    public LongClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
