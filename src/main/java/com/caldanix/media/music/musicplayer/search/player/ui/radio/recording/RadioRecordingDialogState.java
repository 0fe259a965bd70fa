/*
 * Mutable holder for the pending station id that the recording flows read and write; it starts as
 * null, and setPendingStationId accepts null.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.recording;

import org.jetbrains.annotations.Nullable;

public final class RadioRecordingDialogState {

	@Nullable
	private String pendingStationId;

	@Nullable
	public final String getPendingStationId() {
		return pendingStationId;
	}

	public final void setPendingStationId(@Nullable String value) {
		this.pendingStationId = value;
	}
}
