/*
 * Immutable tab constants: the arguments key consulted when deciding on unified host chrome, and
 * the logical ids of the home, genres and favorites tabs. Home and genres also serve as fallbacks
 * when the pager has no adapter.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

public final class RadioPagerChromeTabConfig {
    private final String compactHostChromeKey;
    private final int homeTab;
    private final int genresTab;
    private final int favoritesTab;

    public RadioPagerChromeTabConfig(String compactHostChromeKey, int homeTab, int genresTab, int favoritesTab) {
        this.compactHostChromeKey = compactHostChromeKey;
        this.homeTab = homeTab;
        this.genresTab = genresTab;
        this.favoritesTab = favoritesTab;
    }

    public String getCompactHostChromeKey() {
        return compactHostChromeKey;
    }

    public int getFavoritesTab() {
        return favoritesTab;
    }

    public int getGenresTab() {
        return genresTab;
    }

    public int getHomeTab() {
        return homeTab;
    }
}
