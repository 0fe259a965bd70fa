/*
 * Immutable parameter object holding the host fragment and the state, playback, UI and cleanup
 * groups that RadioFragmentLifecycleController needs. This lets that controller be built from one
 * argument. Each reference is stored once by the constructor and returned as is by its getter;
 * nothing here combines or transforms them.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;

import org.jetbrains.annotations.NotNull;

public final class RadioFragmentLifecycleControllerContext {

    @NotNull
    private final RadioFragment host;
    @NotNull
    private final RadioLifecycleStateContext state;
    @NotNull
    private final RadioLifecyclePlaybackActions playbackActions;
    @NotNull
    private final RadioLifecycleUiActions uiActions;
    @NotNull
    private final RadioLifecycleCleanupActions cleanupActions;

    /**
     * The arguments are annotated non-null but not checked here, so a null would surface only when
     * the lifecycle controller dereferences that group during a lifecycle phase.
     */
    public RadioFragmentLifecycleControllerContext(@NotNull RadioFragment host,
                                                   @NotNull RadioLifecycleStateContext state,
                                                   @NotNull RadioLifecyclePlaybackActions playbackActions,
                                                   @NotNull RadioLifecycleUiActions uiActions,
                                                   @NotNull RadioLifecycleCleanupActions cleanupActions) {
        this.host = host;
        this.state = state;
        this.playbackActions = playbackActions;
        this.uiActions = uiActions;
        this.cleanupActions = cleanupActions;
    }

    @NotNull
    public final RadioFragment getHost() {
        return this.host;
    }

    @NotNull
    public final RadioLifecycleStateContext getState() {
        return this.state;
    }

    @NotNull
    public final RadioLifecyclePlaybackActions getPlaybackActions() {
        return this.playbackActions;
    }

    @NotNull
    public final RadioLifecycleUiActions getUiActions() {
        return this.uiActions;
    }

    @NotNull
    public final RadioLifecycleCleanupActions getCleanupActions() {
        return this.cleanupActions;
    }
}
