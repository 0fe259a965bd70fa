/*
 * Immutable holder that bundles host state, host actions and tint actions, so a
 * RadioThemeStudioFragmentController can be built from one argument. Each getter returns the
 * instance that was passed in.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class RadioThemeStudioFragmentControllerContext {
    private final RadioThemeStudioHostStateContext state;
    private final RadioThemeStudioHostActions actions;
    private final RadioThemeStudioTintActions tint;

    /**
     * checkNotNullParameter throws on a null argument, so a context that is built never holds a
     * null collaborator.
     */
    public RadioThemeStudioFragmentControllerContext(@NotNull RadioThemeStudioHostStateContext state, @NotNull RadioThemeStudioHostActions actions, @NotNull RadioThemeStudioTintActions tint) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(actions, "actions");
        Intrinsics.checkNotNullParameter(tint, "tint");
        this.state = state;
        this.actions = actions;
        this.tint = tint;
    }

    public final RadioThemeStudioHostStateContext getState() {
        return this.state;
    }

    public final RadioThemeStudioHostActions getActions() {
        return this.actions;
    }

    public final RadioThemeStudioTintActions getTint() {
        return this.tint;
    }
}
