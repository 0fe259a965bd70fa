/*
 * Gives the radio toolbar its chrome. It can make the toolbar the activity's support action bar,
 * unless a host toolbar is used. It also applies the title color and icon tint, once at once and
 * once more through the toolbar's message queue.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar;

import androidx.appcompat.widget.Toolbar;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.LibraryController;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import unnamed.AppActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class RadioToolbarChromePresenter {
    public static final RadioToolbarChromePresenter INSTANCE = new RadioToolbarChromePresenter();

    private RadioToolbarChromePresenter() {}

    /**
     * Does nothing unless the fragment is added, the toolbar is non-null, useHostToolbar is false
     * and the activity is an AppActivity. The bar is set first and the log callback runs next, so
     * it sees the new owner. invalidateOptionsMenu comes last so the menu is rebuilt for the new
     * bar.
     */
    public static final void bindAsActionBar(Fragment fragment, Toolbar toolbar, boolean useHostToolbar, Runnable logToolbarState, String tag) {
        AppActivity appActivity;
        fragment.getClass();
        logToolbarState.getClass();
        tag.getClass();
        if (fragment.isAdded() && toolbar != null && !useHostToolbar) {
            FragmentActivity hostActivity = fragment.requireActivity();
            if (hostActivity instanceof AppActivity) {
                appActivity = (AppActivity) hostActivity;
            } else {
                appActivity = null;
            }
            if (appActivity != null) {
                appActivity.setSupportActionBar(toolbar);
                logToolbarState.run();
                appActivity.invalidateOptionsMenu();
                AppLog.d(tag, "TOOLBAR_OWNER -> radio");
            }
        }
    }

    /**
     * True only when the fragment is a LibraryController. That result is what callers pass as
     * useHostToolbar to bindAsActionBar.
     */
    public static final boolean shouldUseHostToolbar(Fragment fragment) {
        return fragment instanceof LibraryController;
    }

    public static void applyTitleColor(Toolbar toolbar, int i) {
        applyTitleAndTint(toolbar, i);
    }

    private static final void applyTitleAndTint(Toolbar toolbar, int i) {
        toolbar.setTitleTextColor(i);
        RadioToolbarTintPresenter.enforce(toolbar, i);
    }

    /**
     * updateToolbarState must be non-null even when toolbar is null. It runs before coloring, so
     * the color is applied on top of the refreshed state. The posted repeat paints the same color
     * again after work already queued on the toolbar has run, overwriting any color that work set.
     */
    public static final void apply(Toolbar toolbar, int color, Runnable updateToolbarState) {
        updateToolbarState.getClass();
        if (toolbar == null) {
            return;
        }
        updateToolbarState.run();
        toolbar.setTitleTextColor(color);
        RadioToolbarTintPresenter.enforce(toolbar, color);
        toolbar.post(() -> applyTitleAndTint(toolbar, color));
    }
}
