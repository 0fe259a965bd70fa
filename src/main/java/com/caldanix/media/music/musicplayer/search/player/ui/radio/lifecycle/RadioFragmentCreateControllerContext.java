/*
 * Immutable holder that groups the host fragment with its creation collaborators, config and
 * actions, so RadioFragmentCreateController can be built from one argument. Each field is set once
 * by the constructor and returned as the same reference by its getter.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;

import org.jetbrains.annotations.NotNull;

public final class RadioFragmentCreateControllerContext {

    @NotNull
    private final RadioFragment host;
    @NotNull
    private final RadioFragmentCreateCollaborators collaborators;
    @NotNull
    private final RadioFragmentCreateConfig config;
    @NotNull
    private final RadioFragmentCreateActions actions;

    /**
     * All four arguments are annotated non-null. The constructor only stores them and checks
     * nothing itself, so a null would show up later when the create controller uses it.
     */
    public RadioFragmentCreateControllerContext(@NotNull RadioFragment host,
                                                @NotNull RadioFragmentCreateCollaborators collaborators,
                                                @NotNull RadioFragmentCreateConfig config,
                                                @NotNull RadioFragmentCreateActions actions) {
        this.host = host;
        this.collaborators = collaborators;
        this.config = config;
        this.actions = actions;
    }

    @NotNull
    public final RadioFragment getHost() {
        return this.host;
    }

    @NotNull
    public final RadioFragmentCreateCollaborators getCollaborators() {
        return this.collaborators;
    }

    @NotNull
    public final RadioFragmentCreateConfig getConfig() {
        return this.config;
    }

    @NotNull
    public final RadioFragmentCreateActions getActions() {
        return this.actions;
    }
}
