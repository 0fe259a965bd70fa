/*
 * Groups three already-built action holders behind one reference. Each argument is null-checked in
 * the constructor, so a null group fails with a NullPointerException at construction rather than
 * later, when a getter's result is used.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import java.util.Objects;

/** Grouped content, navigation and setup actions for the radio pager. */
public final class RadioViewPagerActions {
    private final RadioViewPagerContentActions content;
    private final RadioViewPagerNavigationActions navigation;
    private final RadioViewPagerSetupActions setup;

    /**
     * Arguments are checked in order, so when several are null the exception comes from the first.
     */
    public RadioViewPagerActions(RadioViewPagerContentActions content,
                                 RadioViewPagerNavigationActions navigation,
                                 RadioViewPagerSetupActions setup) {
        this.content = Objects.requireNonNull(content);
        this.navigation = Objects.requireNonNull(navigation);
        this.setup = Objects.requireNonNull(setup);
    }

    public RadioViewPagerContentActions getContent() {
        return content;
    }

    public RadioViewPagerNavigationActions getNavigation() {
        return navigation;
    }

    public RadioViewPagerSetupActions getSetup() {
        return setup;
    }
}
