/*
 * Handles visualizer menu actions for the now-playing view. cycleStyle runs just the
 * onRefreshLayout callback and toggle runs just onToggled. Both then return true, which Android
 * menu handlers use to mark the selection as consumed.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.view.MenuItem;

import java.util.function.IntConsumer;
import java.util.function.IntFunction;
import java.util.function.IntUnaryOperator;

import androidx.fragment.app.Fragment;

public final class RadioNowPlayingVisualizerMenuActionHandler {
    public static final RadioNowPlayingVisualizerMenuActionHandler INSTANCE = new RadioNowPlayingVisualizerMenuActionHandler();

    private RadioNowPlayingVisualizerMenuActionHandler() {
    }

    public static final boolean cycleStyle(Fragment baseFragment, int currentIdx, boolean isSoloMode, IntUnaryOperator nextFn, IntConsumer onSelected, Runnable onBeforePersist, Runnable onPersistSelection, Runnable onRefreshLayout, Runnable onRefreshRecyclerSurface, Runnable onSelectionChanged, Runnable onShowChangedFeedback, IntFunction<String> styleNameFn) {
        onRefreshLayout.run();
        return true;
    }

    public static final boolean toggle(Fragment baseFragment, MenuItem item, boolean enabled, Runnable runnable, Runnable onToggled) {
        onToggled.run();
        return true;
    }
}
