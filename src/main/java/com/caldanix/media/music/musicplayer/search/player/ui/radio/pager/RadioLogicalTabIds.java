/*
 * Holds the two logical tab ids, home and genres, which are the only values the resolver accepts
 * as a pinned tab.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

public final class RadioLogicalTabIds {
    private final int homeTab;
    private final int genresTab;

    public RadioLogicalTabIds(int homeTab, int genresTab) {
        this.homeTab = homeTab;
        this.genresTab = genresTab;
    }

    public int getHomeTab() {
        return homeTab;
    }

    public int getGenresTab() {
        return genresTab;
    }
}
