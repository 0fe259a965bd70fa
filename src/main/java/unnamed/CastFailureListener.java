package unnamed;

import android.view.MenuItem;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.BaseFragment;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * A failed Cast step, picked by kind; kind 1 is the shared CastContext failing to load, which hides
 * the Cast menu item.
 */
public final class CastFailureListener implements OnFailureListener {
    public final int kind;
    public final Object target;

    public CastFailureListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFailure(Exception error) {
        if (this.kind == 1) {
            BaseFragment.hideCastMenuItemOnError((MenuItem) this.target, error);
        } else {
            AnalyticsLogger.logError("CastFailureListener", "kind_" + this.kind, error);
        }
    }
}
