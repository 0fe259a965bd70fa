/*
 * Connects an inflated radio root view to the state holders and later disconnects them. bind looks
 * up each view by id and hands the results to the pager, app bar, toolbar, shortcut and surface
 * holders. clear detaches the app bar offset listener and then empties the app bar, toolbar,
 * shortcut, mini player, surface and theme studio holders.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerViewState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerHostState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarActionState;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;


public final class RadioRootViewStateBinder {
    public static final RadioRootViewStateBinder INSTANCE = new RadioRootViewStateBinder();

    private RadioRootViewStateBinder() {
    }

    public static final void bind(
            View rootView,
            RadioPagerHostState radioPagerHostState,
            RadioAppBarState appBarState,
            RadioToolbarActionState toolbarActionState,
            RadioFixedShortcutState fixedShortcutState,
            RadioThemeSurfaceState themeSurfaceState) {
        // findViewById returns null for an id that is missing from this layout. The casts throw
        // ClassCastException if an id points to a view of another type.
        radioPagerHostState.updateViewPager((ViewPager2) rootView.findViewById(R.id.radioPager));
        // The subtitle slot is filled with null, so getHeroSubtitle stays null after bind and the
        // null checks downstream skip subtitle tinting.
        appBarState.updateViews(
                (AppBarLayout) rootView.findViewById(R.id.app_bar),
                (CollapsingToolbarLayout) rootView.findViewById(R.id.toolbar_layout),
                rootView.findViewById(R.id.radio_hero_container),
                (TextView) rootView.findViewById(R.id.radio_hero_title),
                null);
        toolbarActionState.update(
                (Toolbar) rootView.findViewById(R.id.toolbar),
                rootView.findViewById(R.id.toolbarHost),
                rootView.findViewById(R.id.radio_toolbar_custom_actions),
                (ImageView) rootView.findViewById(R.id.radio_toolbar_search_action),
                (ImageView) rootView.findViewById(R.id.radio_toolbar_saved_action),
                (ImageView) rootView.findViewById(R.id.radio_toolbar_skin_action),
                (ImageView) rootView.findViewById(R.id.radio_toolbar_more_action));
        fixedShortcutState.update(
                rootView.findViewById(R.id.radio_fixed_shortcuts),
                rootView.findViewById(R.id.radio_fixed_shortcut_search),
                rootView.findViewById(R.id.radio_fixed_shortcut_browse),
                rootView.findViewById(R.id.radio_fixed_shortcut_saved),
                (ImageView) rootView.findViewById(R.id.radio_fixed_shortcut_search_icon),
                (ImageView) rootView.findViewById(R.id.radio_fixed_shortcut_browse_icon),
                (ImageView) rootView.findViewById(R.id.radio_fixed_shortcut_saved_icon),
                (TextView) rootView.findViewById(R.id.radio_fixed_shortcut_browse_title),
                (TextView) rootView.findViewById(R.id.radio_fixed_shortcut_saved_title));
        // The radioPager id is looked up again here, so the surface holder and the pager holder
        // refer to the same view.
        themeSurfaceState.update(
                rootView.findViewById(R.id.app_bar_main),
                rootView.findViewById(R.id.libraryParent),
                rootView.findViewById(R.id.bottomContentScrim),
                rootView.findViewById(R.id.radioPager),
                rootView.findViewById(R.id.radioBottomOverlayStack),
                (ImageView) rootView.findViewById(R.id.radio_background_image));
    }

    /**
     * Also takes the mini player and theme studio holders, which bind does not fill, so teardown
     * covers state that is set up elsewhere.
     */
    public static final void clear(
            RadioAppBarState appBarState,
            RadioToolbarActionState toolbarActionState,
            RadioFixedShortcutState fixedShortcutState,
            RadioMiniPlayerViewState miniPlayerViewState,
            RadioThemeSurfaceState themeSurfaceState,
            RadioThemeStudioState radioThemeStudioState) {
        // The listener must be removed while the layout reference still exists. clearViews below
        // nulls it, and after that the listener would stay registered on the layout with no way to
        // reach it from here.
        AppBarLayout appBarLayout = appBarState.getAppBarLayout();
        AppBarLayout.OnOffsetChangedListener verticalOffsetListener = appBarState.getOffsetChangedListener();
        if (appBarLayout != null && verticalOffsetListener != null) {
            // Removing a listener that is not registered changes nothing.
            appBarLayout.removeOnOffsetChangedListener(verticalOffsetListener);
        }
        // Resets the offset to 0 and forgets the listener, so a later bind starts without a stale
        // offset.
        appBarState.clearListenerAndOffset();
        appBarState.clearViews();
        toolbarActionState.clear();
        fixedShortcutState.clear();
        miniPlayerViewState.clear();
        themeSurfaceState.clear();
        radioThemeStudioState.clearHostState();
    }
}
