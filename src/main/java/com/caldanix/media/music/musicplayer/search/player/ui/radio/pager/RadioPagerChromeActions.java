/*
 * Bundles two callbacks for the pager chrome: one that takes a logical tab id to persist, and one
 * that is run when the bottom inset changes. Both are required to be non-null at construction.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import java.util.Objects;
import java.util.function.IntConsumer;

public final class RadioPagerChromeActions {
    private final IntConsumer persistCurrentLogicalTab;
    private final Runnable notifyBottomInsetChanged;

    public RadioPagerChromeActions(
            IntConsumer persistCurrentLogicalTab,
            Runnable notifyBottomInsetChanged
    ) {
        this.persistCurrentLogicalTab = Objects.requireNonNull(persistCurrentLogicalTab, "persistCurrentLogicalTab");
        this.notifyBottomInsetChanged = Objects.requireNonNull(notifyBottomInsetChanged, "notifyBottomInsetChanged");
    }

    /**
     * Callers get back the exact consumer passed in, with no wrapping.
     */
    public IntConsumer getPersistCurrentLogicalTab() {
        return persistCurrentLogicalTab;
    }

    public Runnable getNotifyBottomInsetChanged() {
        return notifyBottomInsetChanged;
    }
}
