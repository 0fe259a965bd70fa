/*
 * Runs the radio fragment's creation steps once the host callback controller has its view model
 * ready. It restores the visualizer's initial state and starts loading visualizer preferences. It
 * then sets whether the fragment offers an options menu and asks for the playback service to be
 * bound. The dependencies are given at construction, either one by one or unpacked from a context
 * object.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import android.os.Bundle;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** {@code onCreate} body of the radio fragment. */
public final class RadioFragmentCreateController {

    private final RadioFragment host;
    private final RadioFragmentCreateCollaborators collaborators;
    private final RadioFragmentCreateConfig config;
    private final RadioFragmentCreateActions actions;

    public RadioFragmentCreateController(@NotNull RadioFragment host,
                                         @NotNull RadioFragmentCreateCollaborators collaborators,
                                         @NotNull RadioFragmentCreateConfig config,
                                         @NotNull RadioFragmentCreateActions actions) {
        this.host = host;
        this.collaborators = collaborators;
        this.config = config;
        this.actions = actions;
    }

    /**
     * The visualizer state is applied from the saved bundle before the preference load starts. The
     * load gets savedInstanceState == null as its first-creation flag, along with the discovery
     * hint controller and the dialog-effects action.
     */
    public final void afterCreate(@Nullable Bundle savedInstanceState) {
        collaborators.getVisualizerController().applyInitialState(savedInstanceState);
        collaborators.getVisualizerController().loadPreferencesAsync(host, host.requireContext(), savedInstanceState == null,
            collaborators.getRecordingDiscoveryHintController(),
            actions.getScheduleNowPlayingDialogEffects());
        // In embedded single-tab mode the fragment offers no options menu. In every other mode it
        // does.
        host.setHasOptionsMenu(!config.getEmbeddedSingleTabMode().get());
        actions.getBindService().run();
    }

    /**
     * Convenience constructor that takes each of the four dependencies from a context bundle.
     */
    public RadioFragmentCreateController(@NotNull RadioFragmentCreateControllerContext context) {
        this(context.getHost(), context.getCollaborators(), context.getConfig(), context.getActions());
    }
}
