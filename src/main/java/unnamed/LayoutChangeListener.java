/*
 * Adapts a view's layout-change callback to static handlers on a player fragment, so one listener
 * class can serve different handlers, each instance attached with its own mode.
 */
package unnamed;

import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.PlayerFragment;

/**
 * Routes layout changes to one of four PlayerFragment handlers by mode. Any mode other than 0 to 2
 * goes to dispatchPlayerLayoutChange, and every coordinate is passed through unchanged.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    /**
     * Fixed at construction, so a given listener always reaches the same handler; routing
     * elsewhere needs a new listener.
     */
    public final int mode;
    /**
     * Passed as the first argument to whichever handler runs, and held for as long as the listener
     * stays registered on a view.
     */
    public final PlayerFragment fragment;

    public LayoutChangeListener(PlayerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Exactly one handler runs per layout change, and the method returns right after it.
        switch(this.mode) {
            case 0: {
                PlayerFragment.dispatchPlayerContentLayoutChange(this.fragment, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            }
            case 1: {
                PlayerFragment.dispatchPlayerRootLayoutChange(this.fragment, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            }
            case 2: {
                PlayerFragment.invokePlayerLayoutChange(this.fragment, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            }
            default: {
                PlayerFragment.dispatchPlayerLayoutChange(this.fragment, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
            }
        }
    }
}
