package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.snackbar.Snackbar;

/**
 * A posted step that hides or resets something, picked by kind: 5 applies a developer-forced end
 * of the promo banner's visible window (on the background executor), 19 hides the keyboard of the
 * local music search input, 22 hides the lyrics when the playing song changes, 23 dismisses a
 * snackbar and 29 forgets the pending volume of a media route session.
 */
public final class HideViewAction implements Runnable {
    public final int kind;
    public final Object target;

    public HideViewAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5: {
                AppHandlers manager = (AppHandlers) this.target;
                if (manager.debugForcedWindowExpired) {
                    manager.remainingMs = 0L;
                    manager.windowRunning = false;
                    manager.windowStartElapsedMs = 0L;
                    manager.persistState();
                }
                return;
            }
            case 19: {
                GridHolder holder = (GridHolder) ((Encoder) this.target).holder;
                if (holder != null) {
                    View input = holder.searchInput;
                    InputMethodManager imm = (InputMethodManager) input.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                    }
                    input.clearFocus();
                }
                return;
            }
            case 22: {
                LyricsPresenter presenter = (LyricsPresenter) this.target;
                presenter.revision++;
                Object view = presenter.getView();
                if (view != null) {
                    ((LyricsView) view).hideLyrics();
                }
                return;
            }
            case 23:
                ((Snackbar) this.target).dismiss();
                return;
            case 29:
                ((MediaRouteControllerSession) this.target).pendingVolume = -1;
                return;
            default:
                throw new IllegalArgumentException("Unknown hide action kind " + this.kind);
        }
    }
}
