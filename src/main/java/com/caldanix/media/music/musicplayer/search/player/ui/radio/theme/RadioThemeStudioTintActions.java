/*
 * Bundle of three color callbacks, a supplier of a menu color and two consumers that take a color
 * int, passed around as one object. Fields are final, stored as given without checks, and only
 * exposed through getters.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme;

import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

public final class RadioThemeStudioTintActions {
    private final IntSupplier menuColorSupplier;
    private final IntConsumer toolbarTintEnforcer;
    private final IntConsumer actionTintApplier;

    public RadioThemeStudioTintActions(
            IntSupplier menuColorSupplier,
            IntConsumer toolbarTintEnforcer,
            IntConsumer actionTintApplier
    ) {
        this.menuColorSupplier = menuColorSupplier;
        this.toolbarTintEnforcer = toolbarTintEnforcer;
        this.actionTintApplier = actionTintApplier;
    }

    public IntSupplier getMenuColorSupplier() {
        return menuColorSupplier;
    }

    public IntConsumer getToolbarTintEnforcer() {
        return toolbarTintEnforcer;
    }

    public IntConsumer getActionTintApplier() {
        return actionTintApplier;
    }
}
