/*
 * Gives code outside the radio fragment one entry point, forwarding each request unchanged to the
 * matching sub-controller held in RadioFragmentExternalHostControllers. It keeps no state of its
 * own beyond the two references set in the constructor; the overflow menu is the only call that
 * also draws on RadioFragmentExternalHostActions.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.host;

import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

public final class RadioFragmentExternalHostController {
    private static final String TAG = "RadioFragment";

    public static final Companion Companion = new Companion();

    private final RadioFragmentExternalHostControllers controllers;
    private final RadioFragmentExternalHostActions actions;

    public RadioFragmentExternalHostController(RadioFragmentExternalHostControllers controllers, RadioFragmentExternalHostActions actions) {
        if (controllers == null) throw new NullPointerException("controllers");
        if (actions == null) throw new NullPointerException("actions");
        this.controllers = controllers;
        this.actions = actions;
    }

    public void setPagerUserInputEnabledForNestedShelf(boolean enabled) {
        controllers.getChildTabs().setPagerUserInputEnabledForNestedShelf(enabled);
    }

    public void rotateEngagementPromoForScreenNavigation() {
        controllers.getEngagementPromo().rotateForScreenNavigation();
    }

    public void applyTopTabVisibilityOverride(boolean hidden) {
        controllers.getPagerChrome().applyTopTabVisibilityOverride(hidden);
    }

    /**
     * Returns whatever the navigation controller reports.
     */
    public boolean clearRadioQueueFromSheet() {
        return controllers.getNavigation().clearRadioQueueFromSheet();
    }

    public void onRadioLibraryMutationCommitted() {
        controllers.getChildTabs().onRadioLibraryMutationCommitted();
    }

    /**
     * Null stations are rejected here rather than left to the mini player host.
     */
    public void showLoadingStateForStation(Station station) {
        if (station == null) throw new NullPointerException("station");
        controllers.getMiniPlayerHost().showLoadingStateForStation(station);
    }

    public void openHome() { controllers.getNavigation().openHome(); }
    public void openRadioBlacklist() { controllers.getNavigation().openRadioBlacklist(); }
    public void openRadioFavoritesLegacy() { controllers.getNavigation().openRadioFavoritesLegacy(); }
    public void openRadioFavorites() { controllers.getNavigation().openRadioFavorites(); }
    public void openRadioSearch() { controllers.getNavigation().openRadioSearch(); }
    public void openRecordings() { controllers.getNavigation().openRecordings(); }
    public void openFavoriteGenrePath() { controllers.getNavigation().openFavoriteGenrePath(); }

    /**
     * Only the station is null-checked; screenSource is forwarded even when null.
     */
    public void openPodcastEpisodes(Station station, boolean overrideExit, String screenSource, boolean isRefresh) {
        if (station == null) throw new NullPointerException("station");
        controllers.getNavigation().openPodcastEpisodes(station, overrideExit, screenSource, isRefresh);
    }

    public void showOverflowMenu(View anchor) {
        if (anchor == null) throw new NullPointerException("anchor");
        AppLog.d(TAG, "RADIO_HOST_MENU event=host_overflow_forwarded");
        // Forwards with a fixed true flag and the handler from actions, so menu choices are routed
        // back through that handler.
        controllers.getToolbar().showOverflowMenu(anchor, true, actions.getOverflowMenuHandler());
    }

    public static final class Companion {
        private Companion() { }
    }
}
