/*
 * Runs the fixed sequence of reactions to a ViewPager2 page selection. The position is turned into
 * a logical tab through the supplied resolver and logged. The tab is then passed in turn to the
 * colour, bottom-behaviour and controller-refresh callbacks, FAB visibility is updated, and the
 * selection is reported for analytics. The resolved logical tab is returned to the caller.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import androidx.viewpager2.widget.ViewPager2;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.util.Objects;

public final class RadioPageSelectionCoordinator {
    public static final RadioPageSelectionCoordinator INSTANCE = new RadioPageSelectionCoordinator();

    private RadioPageSelectionCoordinator() {
    }

    public static int handleSelected(
            String logTag,
            int position,
            ViewPager2 viewPager,
            RadioLogicalTabResolverAction resolveLogicalTab,
            RadioIntAction updateLogicalGenreColor,
            RadioIntAction syncBottomBehaviorToLogicalTab,
            RadioIntAction refreshControllerOnPageChange,
            Runnable updateFabVisibilityForCurrentTab,
            int themeId,
            int builtInThemeId,
            int customThemeId
    ) {
        // The callbacks are checked up front so that a null one fails before any of them runs;
        // viewPager may be null and is read only for logging.
        Objects.requireNonNull(logTag, "logTag");
        Objects.requireNonNull(resolveLogicalTab, "resolveLogicalTab");
        Objects.requireNonNull(updateLogicalGenreColor, "updateLogicalGenreColor");
        Objects.requireNonNull(syncBottomBehaviorToLogicalTab, "syncBottomBehaviorToLogicalTab");
        Objects.requireNonNull(refreshControllerOnPageChange, "refreshControllerOnPageChange");
        Objects.requireNonNull(updateFabVisibilityForCurrentTab, "updateFabVisibilityForCurrentTab");
        int logicalTab = resolveLogicalTab.resolve(position);
        boolean isScrollable = viewPager != null && viewPager.isUserInputEnabled();
        AppLog.d(logTag, "RADIO_PAGE_SELECTED position=" + position
                + " logicalTab=" + logicalTab
                + " userInputEnabled=" + isScrollable);
        // Every callback receives the logical tab, not the raw position; only the analytics report
        // gets both, along with the three theme ids passed through unchanged.
        updateLogicalGenreColor.run(logicalTab);
        syncBottomBehaviorToLogicalTab.run(logicalTab);
        refreshControllerOnPageChange.run(logicalTab);
        updateFabVisibilityForCurrentTab.run();
        RadioTabAnalyticsReporter.logSelected(
                logicalTab,
                position,
                themeId,
                builtInThemeId,
                customThemeId
        );
        return logicalTab;
    }
}
