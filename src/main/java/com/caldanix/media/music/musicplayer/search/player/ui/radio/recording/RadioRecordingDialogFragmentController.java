/*
 * Instance counterpart to RadioRecordingDialogCoordinator. It keeps the host fragment and Handler,
 * the dialog state holders and the action Runnables, and turns each call into a coordinator call
 * with those values filled in. refreshStatusIfVisible redraws the recording status through
 * RadioNowPlayingRecordingStatusCoordinator. Stopping resolves a RecordingManager from the host
 * context and then runs the shared stop sequence.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.recording;

import android.content.Context;
import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingRecordingStatusCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshot;

import org.jetbrains.annotations.NotNull;

import unnamed.IndexedRunnable;
import unnamed.RecordingManager;
import unnamed.AppHelpers;


public final class RadioRecordingDialogFragmentController {

	@NotNull
	private final RadioRecordingDialogHostContext hostContext;
	@NotNull
	private final RadioRecordingDialogStateContext state;
	@NotNull
	private final RadioRecordingDialogActions actions;

	public RadioRecordingDialogFragmentController(@NotNull RadioRecordingDialogHostContext hostContext, @NotNull RadioRecordingDialogStateContext state, @NotNull RadioRecordingDialogActions actions) {
		this.hostContext = hostContext;
		this.state = state;
		this.actions = actions;
	}

	/**
	 * Same as the three-argument constructor, using the context's host, state and actions.
	 */
	public RadioRecordingDialogFragmentController(@NotNull RadioRecordingDialogControllerContext context) {
		this(context.getHost(), context.getState(), context.getActions());
	}

	// Entry point used by the stop callback handed to the status coordinator.
	public static void invokeStopFromDialogDefault(RadioRecordingDialogFragmentController controller) {
		stopFromDialogDefaultAction(controller);
	}

	public final void handleRecordAction(@NotNull RadioNowPlayingSnapshot snapshot) {
		RadioRecordingDialogCoordinator.handleRecordAction(hostContext.getHost(), hostContext.getHandler(), snapshot, state.getDialogState(), state.getDialogLifecycleState(), state.getDiscoveryHintUiController(), actions.getRefreshDialog(), actions.getOpenRecordingsFromFeedback());
	}

	public final void refreshStatusIfVisible(@NotNull RadioNowPlayingSnapshot snapshot) {
		View view = state.getDialogLifecycleState().getView();
		// Returns early when the host is not added or the dialog view is missing. This also keeps
		// the requireContext call below from throwing.
		if (!hostContext.getHost().isAdded() || view == null) {
			return;
		}
		Context context = hostContext.getHost().requireContext();
		// A station without an id is passed as the empty string, while the pending id goes through
		// as stored and may be null; for example, id "abc" with nothing pending gives refresh(...,
		// "abc", null, ...).
		String str = "";
		String stationUuid = snapshot.station.getStationIdProperty();
		if (stationUuid != null) {
			str= stationUuid;
		}
		RadioNowPlayingRecordingStatusCoordinator.refresh(context, view, str, state.getDialogState().getPendingStationId(), state.getStyleState().getSurfaceColor(), state.getStyleState().getContentColor(), state.getStyleState().getAccentColor(), state.getSeekController(), new IndexedRunnable(26, this));
	}

	private static void stopFromDialogDefaultAction(RadioRecordingDialogFragmentController controller) {
		// Requires an attached host, because requireContext throws IllegalStateException
		// otherwise.
		Context requireContext = controller.hostContext.getHost().requireContext();
		controller.stopFromDialog(AppHelpers.getInstance(requireContext));
	}

	public final void stopFromDialog(@NotNull RecordingManager recordingRepository) {
		RadioRecordingDialogCoordinator.stopFromDialog(hostContext.getHost(), hostContext.getHandler(), state.getDialogLifecycleState(), recordingRepository, actions.getRefreshDialog());
	}
}
