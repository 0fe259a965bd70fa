/*
 * Maps between pager positions and logical tab ids. With an adapter, its answers are used; without
 * one, a two-page layout is assumed, with home at position 0 and genres at 1.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

public final class RadioPagerLogicalTabResolver {
    public static final RadioPagerLogicalTabResolver INSTANCE = new RadioPagerLogicalTabResolver();

    private RadioPagerLogicalTabResolver() {
    }

    public static int resolveLogicalTab(
            int position,
            boolean hasAdapter,
            int adapterLogicalTab,
            int defaultTab,
            int genresTab) {
        return hasAdapter ? adapterLogicalTab : (position == 1 ? genresTab : defaultTab);
    }

    public static int resolvePagerPosition(
            int logicalTab,
            boolean hasAdapter,
            int adapterPosition,
            int defaultPosition,
            int defaultTab,
            int genresTab) {
        int resolvedPosition;
        if (!hasAdapter) {
            // Example without adapter: the genres tab gives 1; home or any other tab gives 0.
            resolvedPosition = logicalTab == defaultTab ? 0 : logicalTab == genresTab ? 1 : 0;
            return resolvedPosition;
        }
        // A negative adapter position falls back to the home position, clamped to 0. Example: -1
        // with home at 3 gives 3; -1 with home also -1 gives 0.
        resolvedPosition = adapterPosition >= 0 ? adapterPosition : Math.max(0, defaultPosition);
        return resolvedPosition;
    }
}
