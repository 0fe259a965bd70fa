/*
 * Single-field wrapper for a RadioRecordingDiscoveryHintController; the UI controller's
 * context-taking constructor pulls the controller out and keeps only that, not the wrapper.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.recording;

import org.jetbrains.annotations.NotNull;

public final class RadioRecordingDiscoveryHintUiControllerContext {

	@NotNull
	private final RadioRecordingDiscoveryHintController stateController;

	public RadioRecordingDiscoveryHintUiControllerContext(@NotNull RadioRecordingDiscoveryHintController stateController) {
		this.stateController = stateController;
	}

	@NotNull
	public final RadioRecordingDiscoveryHintController getStateController() {
		return stateController;
	}
}
