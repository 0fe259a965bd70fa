/*
 * Collects the pager callbacks: two layout refreshes for tab visibility and tab content padding, a
 * mapping from pager position to logical tab, a section-focus action that takes an int, and a
 * scheduler for bottom inset refresh passes. The int-based functional types take and return
 * primitive ints, so tab indices are not boxed.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import java.util.function.IntConsumer;
import java.util.function.IntUnaryOperator;

public final class RadioLifecyclePagerActions {
    private final Runnable syncRadioTabVisibility;
    private final Runnable updateTabContentPadding;
    /**
     * Maps a pager position to a logical tab index using whatever function the caller supplied;
     * for example, applyAsInt(2) returns that function's result for 2. Positions and tabs
     * therefore need not match one to one.
     */
    private final IntUnaryOperator resolveLogicalTabForPagerPosition;
    /**
     * The valid range of the int section argument is set by the supplied consumer; nothing here
     * checks it.
     */
    private final IntConsumer focusRadioSection;
    private final Runnable scheduleBottomInsetRefreshPasses;

    public RadioLifecyclePagerActions(
            Runnable syncRadioTabVisibility,
            Runnable updateTabContentPadding,
            IntUnaryOperator resolveLogicalTabForPagerPosition,
            IntConsumer focusRadioSection,
            Runnable scheduleBottomInsetRefreshPasses
    ) {
        // Checks run in parameter order, so the first null argument is the one named in the
        // exception.
        if (syncRadioTabVisibility == null) throw new NullPointerException("syncRadioTabVisibility");
        if (updateTabContentPadding == null) throw new NullPointerException("updateTabContentPadding");
        if (resolveLogicalTabForPagerPosition == null) throw new NullPointerException("resolveLogicalTabForPagerPosition");
        if (focusRadioSection == null) throw new NullPointerException("focusRadioSection");
        if (scheduleBottomInsetRefreshPasses == null) throw new NullPointerException("scheduleBottomInsetRefreshPasses");
        this.syncRadioTabVisibility = syncRadioTabVisibility;
        this.updateTabContentPadding = updateTabContentPadding;
        this.resolveLogicalTabForPagerPosition = resolveLogicalTabForPagerPosition;
        this.focusRadioSection = focusRadioSection;
        this.scheduleBottomInsetRefreshPasses = scheduleBottomInsetRefreshPasses;
    }

    public IntConsumer getFocusRadioSection() { return focusRadioSection; }

    public IntUnaryOperator getResolveLogicalTabForPagerPosition() { return resolveLogicalTabForPagerPosition; }

    public Runnable getScheduleBottomInsetRefreshPasses() { return scheduleBottomInsetRefreshPasses; }

    public Runnable getSyncRadioTabVisibility() { return syncRadioTabVisibility; }

    public Runnable getUpdateTabContentPadding() { return updateTabContentPadding; }
}
