package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import android.os.Bundle;

import unnamed.AnalyticsLogger;

/**
 * Sends the analytics event of a radio pager page selection: the logical tab, the pager position
 * and which of the home, genres and favourites tabs it is.
 */
public final class RadioTabAnalyticsReporter {
    private RadioTabAnalyticsReporter() {
    }

    public static void logSelected(int logicalTab, int position, int homeTab, int genresTab, int favoritesTab) {
        String tabName;
        if (logicalTab == homeTab) {
            tabName = "home";
        } else if (logicalTab == genresTab) {
            tabName = "genres";
        } else if (logicalTab == favoritesTab) {
            tabName = "favorites";
        } else {
            tabName = "other";
        }
        Bundle bundle = new Bundle();
        bundle.putInt("logical_tab", logicalTab);
        bundle.putInt("position", position);
        bundle.putString("tab_name", tabName);
        AnalyticsLogger.logEvent(bundle, "radio_tab_selected");
    }
}
