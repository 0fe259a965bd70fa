/*
 * Stores four argument-less pager setup callbacks in final fields after a null check on each. The
 * class sets no call order among them and never runs them itself, leaving sequencing to whichever
 * code reads the getters.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import java.util.Objects;

/** Pager setup callbacks for the radio pager. */
public final class RadioViewPagerSetupActions {
    private final Runnable bindPagerTabs;
    private final Runnable applyHostedChromeIfNeeded;
    private final Runnable updateTabTextColors;
    private final Runnable boostPagerTouchSlop;

    /**
     * A null argument throws NullPointerException from Objects.requireNonNull, so a partly built
     * holder can never exist and every getter returns a non-null callback.
     */
    public RadioViewPagerSetupActions(Runnable bindPagerTabs,
                                      Runnable applyHostedChromeIfNeeded,
                                      Runnable updateTabTextColors,
                                      Runnable boostPagerTouchSlop) {
        this.bindPagerTabs = Objects.requireNonNull(bindPagerTabs);
        this.applyHostedChromeIfNeeded = Objects.requireNonNull(applyHostedChromeIfNeeded);
        this.updateTabTextColors = Objects.requireNonNull(updateTabTextColors);
        this.boostPagerTouchSlop = Objects.requireNonNull(boostPagerTouchSlop);
    }

    public Runnable getBindPagerTabs() {
        return bindPagerTabs;
    }

    public Runnable getApplyHostedChromeIfNeeded() {
        return applyHostedChromeIfNeeded;
    }

    public Runnable getUpdateTabTextColors() {
        return updateTabTextColors;
    }

    public Runnable getBoostPagerTouchSlop() {
        return boostPagerTouchSlop;
    }
}
