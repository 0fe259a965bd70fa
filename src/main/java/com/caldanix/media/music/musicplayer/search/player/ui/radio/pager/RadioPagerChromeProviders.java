/*
 * Holds two suppliers the controller queries on each use instead of caching: whether the host runs
 * in embedded single-tab mode, and the toolbar menu color from which tab text colors are derived.
 * A change on the host's side is therefore seen on the next call.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

public final class RadioPagerChromeProviders {
    private final BooleanSupplier embeddedSingleTabMode;
    private final IntSupplier toolbarMenuColor;

    public RadioPagerChromeProviders(
            BooleanSupplier embeddedSingleTabMode,
            IntSupplier toolbarMenuColor) {
        this.embeddedSingleTabMode = embeddedSingleTabMode;
        this.toolbarMenuColor = toolbarMenuColor;
    }

    public BooleanSupplier getEmbeddedSingleTabMode() {
        return embeddedSingleTabMode;
    }

    public IntSupplier getToolbarMenuColor() {
        return toolbarMenuColor;
    }
}
