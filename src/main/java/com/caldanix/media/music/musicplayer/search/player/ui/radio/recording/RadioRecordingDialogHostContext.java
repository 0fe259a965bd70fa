/*
 * Immutable pair of the RadioFragment that hosts the recording dialog and the Handler passed with
 * it to coordinator calls; RadioRecordingDialogFragmentController reads both through these getters
 * on each call.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.recording;

import android.os.Handler;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;

import org.jetbrains.annotations.NotNull;

public final class RadioRecordingDialogHostContext {

	@NotNull
	private final RadioFragment host;
	@NotNull
	private final Handler handler;

	public RadioRecordingDialogHostContext(@NotNull RadioFragment host, @NotNull Handler handler) {
		this.host = host;
		this.handler = handler;
	}

	@NotNull
	public final Handler getHandler() {
		return handler;
	}

	@NotNull
	public final RadioFragment getHost() {
		return host;
	}
}
