/*
 * Groups the per-dialog state the fragment controller reads into one value fixed at construction:
 * the pending-station holder, the now-playing dialog's lifecycle state, its style state, the
 * recording seek controller and the discovery hint UI controller. The references never change, but
 * the objects are shared. RadioRecordingDialogState is mutable, so a station id stored by the
 * recording flow is seen on the next read through getDialogState.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.recording;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogLifecycleState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogStyleState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingRecordingSeekController;

import org.jetbrains.annotations.NotNull;

public final class RadioRecordingDialogStateContext {

	@NotNull
	private final RadioRecordingDialogState dialogState;
	/**
	 * Its view is checked for null before each status refresh.
	 */
	@NotNull
	private final RadioNowPlayingDialogLifecycleState dialogLifecycleState;
	/**
	 * Its surface, content and accent colours are read at each refresh, not copied here.
	 */
	@NotNull
	private final RadioNowPlayingDialogStyleState styleState;
	@NotNull
	private final RadioNowPlayingRecordingSeekController seekController;
	/**
	 * Also handed to the gate coordinator by handleRecordAction.
	 */
	@NotNull
	private final RadioRecordingDiscoveryHintUiController discoveryHintUiController;

	public RadioRecordingDialogStateContext(@NotNull RadioRecordingDialogState dialogState, @NotNull RadioNowPlayingDialogLifecycleState dialogLifecycleState, @NotNull RadioNowPlayingDialogStyleState styleState, @NotNull RadioNowPlayingRecordingSeekController seekController, @NotNull RadioRecordingDiscoveryHintUiController discoveryHintUiController) {
		this.dialogState = dialogState;
		this.dialogLifecycleState = dialogLifecycleState;
		this.styleState = styleState;
		this.seekController = seekController;
		this.discoveryHintUiController = discoveryHintUiController;
	}

	@NotNull
	public final RadioNowPlayingDialogLifecycleState getDialogLifecycleState() {
		return dialogLifecycleState;
	}

	@NotNull
	public final RadioRecordingDialogState getDialogState() {
		return dialogState;
	}

	@NotNull
	public final RadioRecordingDiscoveryHintUiController getDiscoveryHintUiController() {
		return discoveryHintUiController;
	}

	@NotNull
	public final RadioNowPlayingRecordingSeekController getSeekController() {
		return seekController;
	}

	@NotNull
	public final RadioNowPlayingDialogStyleState getStyleState() {
		return styleState;
	}
}
