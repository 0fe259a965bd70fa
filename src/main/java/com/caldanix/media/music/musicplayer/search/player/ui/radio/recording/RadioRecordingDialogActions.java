/*
 * Immutable pair of Runnables from the dialog's owner: refreshDialog, which the coordinators run
 * after a stop and pass into the start and gate flows, and openRecordingsFromFeedback, which goes
 * to the recording callbacks built in start.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.recording;

import org.jetbrains.annotations.NotNull;

public final class RadioRecordingDialogActions {

	@NotNull
	private final Runnable refreshDialog;
	@NotNull
	private final Runnable openRecordingsFromFeedback;

	public RadioRecordingDialogActions(@NotNull Runnable refreshDialog, @NotNull Runnable openRecordingsFromFeedback) {
		this.refreshDialog = refreshDialog;
		this.openRecordingsFromFeedback = openRecordingsFromFeedback;
	}

	@NotNull
	public final Runnable getOpenRecordingsFromFeedback() {
		return openRecordingsFromFeedback;
	}

	@NotNull
	public final Runnable getRefreshDialog() {
		return refreshDialog;
	}
}
