package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * The radio screen's own chrome when another screen hosts it: embedded as a single tab it shows
 * none of it, and under a host with compact chrome it keeps only the tabs and shortcuts.
 */
public final class RadioHostChromePresenter {
    private RadioHostChromePresenter() {
    }

    /** The embedding host shows its own bars and player, so all of the radio chrome goes. */
    public static void applyEmbeddedSingleTabChrome(AppBarLayout appBar, View shortcuts, TabLayout tabs, ViewGroup playLayout,
                                                    View stripView, View bottomOverlayStack) {
        hide(appBar);
        hide(shortcuts);
        hide(tabs);
        hideLegacyMiniStrip(playLayout, stripView);
        hide(bottomOverlayStack);
    }

    /** The host owns the toolbar: the collapsing toolbar and hero go, the tabs and shortcuts stay. */
    public static void applyUnifiedHostChrome(AppBarLayout appBar, CollapsingToolbarLayout toolbarLayout, TabLayout tabs,
                                              View heroContainer, View shortcuts) {
        hide(toolbarLayout);
        hide(heroContainer);
        show(appBar);
        show(tabs);
        show(shortcuts);
    }

    public static void hideLegacyMiniStrip(ViewGroup playLayout, View stripView) {
        hide(playLayout);
        hide(stripView);
    }

    /** Compact host chrome applies to a hosted radio fragment whose arguments ask for it. */
    public static boolean shouldUseUnifiedHostChrome(Bundle arguments, String compactHostChromeKey, Fragment parent) {
        return parent != null && arguments != null && arguments.getBoolean(compactHostChromeKey, false);
    }

    private static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    private static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
