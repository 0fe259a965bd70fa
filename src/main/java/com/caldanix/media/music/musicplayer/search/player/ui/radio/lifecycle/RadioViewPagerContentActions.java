/*
 * Holds two argument-less callbacks for the radio pager's content. The holder only stores them and
 * hands back the same references; it never invokes either itself.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import java.util.Objects;

/** Library availability refresh and tab content padding callbacks for the radio pager. */
public final class RadioViewPagerContentActions {
    private final Runnable refreshLibraryAvailability;
    private final Runnable updateTabContentPadding;

    /**
     * Passing null for either callback throws NullPointerException here, so the getters never
     * return null.
     */
    public RadioViewPagerContentActions(Runnable refreshLibraryAvailability,
                                        Runnable updateTabContentPadding) {
        this.refreshLibraryAvailability = Objects.requireNonNull(refreshLibraryAvailability);
        this.updateTabContentPadding = Objects.requireNonNull(updateTabContentPadding);
    }

    public Runnable getRefreshLibraryAvailability() {
        return refreshLibraryAvailability;
    }

    public Runnable getUpdateTabContentPadding() {
        return updateTabContentPadding;
    }
}
