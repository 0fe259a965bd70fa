/*
 * Stores the pager's base padding and the last padding applied, so callers can detect no-op
 * updates.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

public final class RadioPagerContentPaddingState {
    private int baseStart;
    private int baseTop;
    private int baseEnd;
    private int baseBottom;
    /**
     * The applied fields start at Integer.MIN_VALUE, so a first update with ordinary padding
     * values reports a change.
     */
    private int appliedStart = Integer.MIN_VALUE;
    private int appliedTop = Integer.MIN_VALUE;
    private int appliedEnd = Integer.MIN_VALUE;
    private int appliedBottom = Integer.MIN_VALUE;

    public int getBaseBottom() {
        return baseBottom;
    }

    public int getBaseEnd() {
        return baseEnd;
    }

    public int getBaseStart() {
        return baseStart;
    }

    public int getBaseTop() {
        return baseTop;
    }

    public void setBasePadding(int start, int top, int end, int bottom) {
        baseStart = start;
        baseTop = top;
        baseEnd = end;
        baseBottom = bottom;
    }

    /**
     * Returns true and records the values only when at least one side differs from the last
     * recorded set; setBasePadding does not reset this record.
     */
    public boolean update(int start, int top, int end, int bottom) {
        if (appliedStart == start
                && appliedTop == top
                && appliedEnd == end
                && appliedBottom == bottom) {
            return false;
        }
        appliedStart = start;
        appliedTop = top;
        appliedEnd = end;
        appliedBottom = bottom;
        return true;
    }
}
