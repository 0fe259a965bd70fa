/*
 * Immutable bundle of the host, state and action holders. RadioRecordingDialogFragmentController's
 * single-argument constructor unpacks it through the three getters, so a controller built from it
 * uses exactly these three objects for its whole life.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.recording;

import org.jetbrains.annotations.NotNull;

public final class RadioRecordingDialogControllerContext {

	@NotNull
	private final RadioRecordingDialogHostContext host;
	@NotNull
	private final RadioRecordingDialogStateContext state;
	@NotNull
	private final RadioRecordingDialogActions actions;

	public RadioRecordingDialogControllerContext(@NotNull RadioRecordingDialogHostContext host, @NotNull RadioRecordingDialogStateContext state, @NotNull RadioRecordingDialogActions actions) {
		this.host = host;
		this.state = state;
		this.actions = actions;
	}

	@NotNull
	public final RadioRecordingDialogActions getActions() {
		return actions;
	}

	@NotNull
	public final RadioRecordingDialogHostContext getHost() {
		return host;
	}

	@NotNull
	public final RadioRecordingDialogStateContext getState() {
		return state;
	}
}
