/*
 * Shows the recording discovery hint as a Snackbar anchored to a target view and takes it down
 * again, while shouldShow, markShown and markDismissed go to
 * RadioRecordingDiscoveryHintController. maybeShow removes the hint when any condition fails, or
 * creates one when none is on screen, so calling it again while the hint is visible leaves it
 * unchanged. The snackbar field is the only mutable state; dismiss and the Snackbar's dismissed
 * callback clear it.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.recording;

import android.content.Context;
import android.view.View;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.RadioStationUtils;
import com.google.android.material.snackbar.Snackbar;

public final class RadioRecordingDiscoveryHintUiController {

	@NotNull
	private final RadioRecordingDiscoveryHintController stateController;
	@Nullable
	private Snackbar snackbar;

	public RadioRecordingDiscoveryHintUiController(@NotNull RadioRecordingDiscoveryHintUiControllerContext controllerRequest) {
		this(controllerRequest.getStateController());
	}

	public RadioRecordingDiscoveryHintUiController(@NotNull RadioRecordingDiscoveryHintController stateController) {
		this.stateController = stateController;
	}

	// Entry point used by the hint's dismiss action listener.
	public static void invokeDismissOnTap(RadioRecordingHintHostReadyProvider dismissProvider, RadioRecordingDiscoveryHintUiController controller, View snackbarView, View clickedView) {
		dismissOnTap(dismissProvider, controller, snackbarView, clickedView);
	}

	/**
	 * The dismissal is recorded with the state controller only when the provider reports ready,
	 * but the Snackbar is removed either way.
	 */
	private static void dismissOnTap( RadioRecordingHintHostReadyProvider dismissProvider, RadioRecordingDiscoveryHintUiController controller,  View snackbarView, View clickedView) {
		if (dismissProvider.isReady()) {
			RadioRecordingDiscoveryHintController radioRecordingDiscoveryHintController = controller.stateController;
			Context context = snackbarView.getContext();
			radioRecordingDiscoveryHintController.markDismissed(context);
		}
		controller.dismiss();
	}

	/**
	 * With no hint on screen, this only leaves the field null.
	 */
	public final void dismiss() {
		Snackbar snackbarBuilder = this.snackbar;
		if (snackbarBuilder != null) {
			snackbarBuilder.dismiss();
		}
		this.snackbar = null;
	}

	public final void markDismissed(@NotNull Context context) {
		this.stateController.markDismissed(context);
	}

	public final void maybeShow(@NotNull View observerView,  View targetView, boolean isEnabled, boolean isRecording, boolean isUnlimited,  RadioRecordingHintHostReadyProvider hintProvider) {
		// Short-circuit order means shouldShow is consulted last, only after every view and flag
		// check passes. Any failure also hides a hint that is already on screen.
		if (targetView == null || !isEnabled || isRecording || isUnlimited || !observerView.isAttachedToWindow() || !targetView.isShown() || !this.stateController.shouldShow(hintProvider.isReady())) {
			dismiss();
			return;
		}
		Snackbar snackbarBuilder = this.snackbar;
		if (snackbarBuilder == null || !snackbarBuilder.isShown()) {
			Snackbar hint = RadioStationUtils.makeStyledSnackbarRes(observerView, R.string.recording_discovery_hint, -2);
			hint.setAnchorView(targetView);
			hint.setAction(R.string.recording_discovery_dismiss, clicked -> invokeDismissOnTap(hintProvider, this, observerView, clicked));
			hint.addCallback(new Snackbar.Callback() {
				@Override
				public void onDismissed(Snackbar dismissedBar, int event) {
					// Clears the field only if it still points at this Snackbar, so a replaced
					// Snackbar's callback cannot drop a newer hint.
					if (Objects.equals(RadioRecordingDiscoveryHintUiController.this.snackbar, dismissedBar)) {
						RadioRecordingDiscoveryHintUiController.this.snackbar = null;
					}
				}
			});
			this.snackbar = hint;
			RadioRecordingDiscoveryHintController radioRecordingDiscoveryHintController = this.stateController;
			Context context = observerView.getContext();
			radioRecordingDiscoveryHintController.markShown(context);
			hint.show();
		}
	}
}
