/*
 * Static routing layer between the radio now-playing dialog and the recording coordinators. Most
 * methods take the fragment, its Handler and the dialog lifecycle state, and forward them to
 * RadioRecordingGateCoordinator, RadioRecordingStartCoordinator, RadioRecordingPromptCoordinator
 * or RadioRecordingFeedbackCoordinator, together with the fragment's context, view or activity.
 * handleRecordAction hands the gate coordinator a set of callback objects built from these same
 * arguments. Each invoke* method calls one private *Action method, and that method calls a public
 * one such as start, showToast, showUpgradeMessage, showSavedFeedback, showFeaturesDialog or
 * stopFromDialog. Nothing is stored here; the pending station id lives in the
 * RadioRecordingDialogState passed in.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.recording;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogLifecycleState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshot;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import org.jetbrains.annotations.NotNull;

import unnamed.RecordingActionAdapter;
import unnamed.DialogNoticeAction;
import unnamed.DialogRecordingCallback;
import unnamed.FeaturesDialogLauncher;
import unnamed.IndexedCallback;
import unnamed.PendingStationIdAccessor;
import unnamed.RecordingManager;
import unnamed.RecordingStartAction;

public final class RadioRecordingDialogCoordinator {

	/**
	 * The class has no fields and every method is static, so this instance carries no state.
	 */
	public static final RadioRecordingDialogCoordinator INSTANCE = new RadioRecordingDialogCoordinator();

	private RadioRecordingDialogCoordinator() {
	}

	// Entry points used by the callback objects handed to the gate, start and feedback coordinators.
	public static void invokeStartRecording(RadioFragment fragment, Handler handler, RadioNowPlayingSnapshot snapshot, RadioRecordingDialogState dialogState, RadioNowPlayingDialogLifecycleState dialogLifecycleState, Runnable refreshDialog, Runnable openRecordingsFromFeedback) {
		startRecordingAction(fragment, handler, snapshot, dialogState, dialogLifecycleState, refreshDialog, openRecordingsFromFeedback);
	}

	public static void invokeSavedFeedback(RadioFragment fragment, Handler handler, RadioNowPlayingDialogLifecycleState dialogLifecycleState, Runnable refreshDialog, CharSequence message, RecordingManager recordingRepository) {
		savedFeedbackLaterAction(fragment, handler, dialogLifecycleState, refreshDialog, message, recordingRepository);
	}

	public static void invokeStorePendingStationId(RadioRecordingDialogState dialogState, String value) {
		storePendingStationIdAction(dialogState, value);
	}

	public static boolean invokeIsFragmentAdded(RadioFragment fragment) {
		return isFragmentAddedAction(fragment);
	}

	public static void invokeFreeLimit(RadioFragment fragment, Handler handler, RadioNowPlayingDialogLifecycleState dialogLifecycleState) {
		freeLimitAction(fragment, handler, dialogLifecycleState);
	}

	public static void invokePreparingToast(RadioFragment fragment, Handler handler, RadioNowPlayingDialogLifecycleState dialogLifecycleState) {
		preparingToastAction(fragment, handler, dialogLifecycleState);
	}

	public static void invokeStopRecording(RadioFragment fragment, Handler handler, RadioNowPlayingDialogLifecycleState dialogLifecycleState, Runnable refreshDialog, RecordingManager recordingRepository) {
		stopRecordingAction(fragment, handler, dialogLifecycleState, refreshDialog, recordingRepository);
	}

	public static void invokeUpgradeMessageFromText(RadioFragment fragment, Handler handler, RadioNowPlayingDialogLifecycleState dialogLifecycleState, CharSequence message) {
		upgradeMessageFromTextAction(fragment, handler, dialogLifecycleState, message);
	}

	public static void invokeProUpgrade(RadioFragment fragment, Handler handler, RadioNowPlayingDialogLifecycleState dialogLifecycleState) {
		proUpgradeAction(fragment, handler, dialogLifecycleState);
	}

	public static String invokeReadPendingStationId(RadioRecordingDialogState dialogState) {
		return readPendingStationIdAction(dialogState);
	}

	public static void invokeSavedFeatures(RadioFragment fragment) {
		savedFeaturesAction(fragment);
	}

	public static void invokeUpgradeFeatures(RadioFragment fragment) {
		upgradeFeaturesAction(fragment);
	}

	public static void invokeToastFromText(RadioFragment fragment, Handler handler, RadioNowPlayingDialogLifecycleState dialogLifecycleState, CharSequence message, int duration) {
		toastFromTextAction(fragment, handler, dialogLifecycleState, message, duration);
	}

	/**
	 * Builds fresh callback objects on every call and keeps none of them. Both
	 * PendingStationIdAccessor arguments wrap the same dialogState, so they share one pending id.
	 * The context is fragment.getContext(), which is null if the fragment is detached.
	 * DialogRecordingCallback gets openRecordingsFromFeedback here, while refreshDialog goes to
	 * the start coordinator directly.
	 */
	public static final void start(@NotNull RadioFragment fragment, @NotNull Handler handler, @NotNull RadioNowPlayingSnapshot snapshot, @NotNull RadioRecordingDialogState dialogState, @NotNull RadioNowPlayingDialogLifecycleState dialogLifecycleState, @NotNull Runnable refreshDialog, @NotNull Runnable openRecordingsFromFeedback) {
		RadioRecordingStartCoordinator.start(fragment, fragment.getContext(), snapshot, new PendingStationIdAccessor(dialogState), new PendingStationIdAccessor(dialogState), new IndexedCallback(27, fragment), refreshDialog, new RecordingActionAdapter(fragment, handler, dialogLifecycleState), new RecordingActionAdapter(fragment, handler, dialogLifecycleState), new DialogRecordingCallback(fragment, handler, dialogLifecycleState, openRecordingsFromFeedback));
	}

	/**
	 * Uses the resource-id overload of showToast, which resolves the text with fragment.getString
	 * first.
	 */
	private static void preparingToastAction(RadioFragment fragment, Handler handler, RadioNowPlayingDialogLifecycleState dialogLifecycleState) {
		showToast(fragment, handler, dialogLifecycleState, R.string.recording_preparing, 0);
	}

	/**
	 * Only reorders arguments: stopFromDialog takes the repository before the refresh Runnable.
	 */
	private static void stopRecordingAction(RadioFragment fragment, Handler handler, RadioNowPlayingDialogLifecycleState dialogLifecycleState, Runnable refreshDialog, RecordingManager recordingRepository) {
		stopFromDialog(fragment, handler, dialogLifecycleState, recordingRepository, refreshDialog);
	}

	/**
	 * Passes fragment.getActivity(), which is null when the fragment is detached, alongside a
	 * non-null context. Both callers in this class use the source "radio".
	 */
	public static final void showFeaturesDialog(@NotNull RadioFragment fragment, @NotNull String source) {
		Context context;
		Context hostContext = fragment.getContext();
		// requireContext is reached only when getContext returned null, and it then throws
		// IllegalStateException, so this must run while the fragment is attached.
		if (hostContext == null) {
			context = fragment.requireContext();
		} else {
			context = hostContext;
		}
		RadioRecordingPromptCoordinator.showFeaturesDialog(context, fragment.getActivity(), source);
	}

	/**
	 * Forwards the dialog and its view from the lifecycle state plus the fragment's context and
	 * view, each read at call time. The dialog view can be null (refreshStatusIfVisible checks for
	 * that), and the fragment's getContext and getView are null once it is detached. The
	 * FeaturesDialogLauncher is built with 1 here and with 0 in showUpgradeMessage.
	 */
	public static final void showSavedFeedback(@NotNull RadioFragment fragment, @NotNull Handler handler, @NotNull RadioNowPlayingDialogLifecycleState dialogLifecycleState, @NotNull CharSequence message, @NotNull RecordingManager recordingRepository, @NotNull Runnable refreshDialog) {
		RadioRecordingFeedbackCoordinator.showSavedFeedback(handler, dialogLifecycleState.getDialog(), dialogLifecycleState.getView(), fragment.getContext(), fragment.getView(), message, recordingRepository, new FeaturesDialogLauncher(fragment, 1), refreshDialog);
	}

	private static void savedFeedbackLaterAction(RadioFragment fragment, Handler handler, RadioNowPlayingDialogLifecycleState dialogLifecycleState, Runnable refreshDialog, CharSequence message, RecordingManager recordingRepository) {
		showSavedFeedback(fragment, handler, dialogLifecycleState, message, recordingRepository, refreshDialog);
	}

	/**
	 * Same body as upgradeFeaturesAction: opens the features dialog with source "radio".
	 */
	private static void savedFeaturesAction(RadioFragment fragment) {
		showFeaturesDialog(fragment, "radio");
	}

	/**
	 * Both the plain fragment context and an application context go to the feedback coordinator.
	 */
	public static final void showToast(@NotNull RadioFragment fragment, @NotNull Handler handler, @NotNull RadioNowPlayingDialogLifecycleState dialogLifecycleState, @NotNull CharSequence message, int duration) {
		Context hostApplicationContext;
		Activity activity = fragment.getActivity();
		// The assignment sits inside the condition, so getApplicationContext runs only when there
		// is an activity. With no activity, or a null application context, the fragment's own
		// context is used, and that may itself be null.
		if (activity == null || (hostApplicationContext = activity.getApplicationContext()) == null) {
			hostApplicationContext = fragment.getContext();
		}
		RadioRecordingFeedbackCoordinator.showToast(handler, dialogLifecycleState.getDialog(), dialogLifecycleState.getView(), fragment.getContext(), hostApplicationContext, message, duration);
	}

	/**
	 * Uses the same dialog and fragment references as showSavedFeedback, without the repository
	 * and refresh Runnable. The FeaturesDialogLauncher gets 0 here instead of 1.
	 */
	public static final void showUpgradeMessage(@NotNull RadioFragment fragment, @NotNull Handler handler, @NotNull RadioNowPlayingDialogLifecycleState dialogLifecycleState, @NotNull CharSequence message) {
		RadioRecordingFeedbackCoordinator.showUpgradeMessage(handler, dialogLifecycleState.getDialog(), dialogLifecycleState.getView(), fragment.getContext(), fragment.getView(), message, new FeaturesDialogLauncher(fragment, 0));
	}

	private static void upgradeFeaturesAction(RadioFragment fragment) {
		showFeaturesDialog(fragment, "radio");
	}

	private static void toastFromTextAction(RadioFragment fragment, Handler handler, RadioNowPlayingDialogLifecycleState dialogLifecycleState, CharSequence message, int duration) {
		showToast(fragment, handler, dialogLifecycleState, message, duration);
	}

	private static void upgradeMessageFromTextAction(RadioFragment fragment, Handler handler, RadioNowPlayingDialogLifecycleState dialogLifecycleState, CharSequence message) {
		showUpgradeMessage(fragment, handler, dialogLifecycleState, message);
	}

	/**
	 * Returns whatever was last stored, or null if nothing has been stored yet.
	 */
	private static String readPendingStationIdAction(RadioRecordingDialogState dialogState) {
		return dialogState.getPendingStationId();
	}

	private static void storePendingStationIdAction(RadioRecordingDialogState dialogState, String value) {
		dialogState.setPendingStationId(value);
	}

	/**
	 * Fragment.isAdded is true only while the fragment is added to its activity.
	 */
	private static boolean isFragmentAddedAction(RadioFragment fragment) {
		return fragment.isAdded();
	}

	private static void freeLimitAction(RadioFragment fragment, Handler handler, RadioNowPlayingDialogLifecycleState dialogLifecycleState) {
		// fragment.getString throws IllegalStateException when the fragment has no context, so
		// this needs an attached fragment. The text is shown as an upgrade message, not as a
		// toast.
		String message = fragment.getString(R.string.recording_free_limit_reached);
		showUpgradeMessage(fragment, handler, dialogLifecycleState, message);
	}

	/**
	 * Same pattern as freeLimitAction, with a different string resource.
	 */
	private static void proUpgradeAction(RadioFragment fragment, Handler handler, RadioNowPlayingDialogLifecycleState dialogLifecycleState) {
		String message = fragment.getString(R.string.recording_radio_upgrade_to_pro);
		showUpgradeMessage(fragment, handler, dialogLifecycleState, message);
	}

	private static void startRecordingAction(RadioFragment fragment, Handler handler, RadioNowPlayingSnapshot snapshot, RadioRecordingDialogState dialogState, RadioNowPlayingDialogLifecycleState dialogLifecycleState, Runnable refreshDialog, Runnable openRecordingsFromFeedback) {
		start(fragment, handler, snapshot, dialogState, dialogLifecycleState, refreshDialog, openRecordingsFromFeedback);
	}

	/**
	 * The pending station id is read from dialogState once, now, and passed as a String, so a
	 * later store does not change the value the gate already received. The three
	 * DialogNoticeAction objects differ only in their last argument, 0, 1 and 2.
	 * DialogRecordingCallback gets refreshDialog here, and RecordingStartAction gets every
	 * argument that start takes, plus 2.
	 */
	public static final void handleRecordAction(@NotNull RadioFragment fragment, @NotNull Handler handler, @NotNull RadioNowPlayingSnapshot snapshot, @NotNull RadioRecordingDialogState dialogState, @NotNull RadioNowPlayingDialogLifecycleState dialogLifecycleState, @NotNull RadioRecordingDiscoveryHintUiController radioRecordingDiscoveryHintController, @NotNull Runnable refreshDialog, @NotNull Runnable openRecordingsFromFeedback) {
		RadioRecordingGateCoordinator.handle(fragment.getContext(), snapshot, dialogState.getPendingStationId(), radioRecordingDiscoveryHintController, new DialogNoticeAction(fragment, handler, dialogLifecycleState, 0), new DialogRecordingCallback(fragment, handler, dialogLifecycleState, refreshDialog), new DialogNoticeAction(fragment, handler, dialogLifecycleState, 1), new DialogNoticeAction(fragment, handler, dialogLifecycleState, 2), new RecordingStartAction(fragment, handler, snapshot, dialogState, dialogLifecycleState, refreshDialog, openRecordingsFromFeedback, 2));
	}

	/**
	 * The text is looked up before delegating, so the CharSequence overload receives a resolved
	 * string.
	 */
	public static final void showToast(@NotNull RadioFragment fragment, @NotNull Handler handler, @NotNull RadioNowPlayingDialogLifecycleState dialogLifecycleState, int messageResId, int duration) {
		String message = fragment.getString(messageResId);
		showToast(fragment, handler, dialogLifecycleState, message, duration);
	}

	/**
	 * Order of steps: the active recording is stopped with the label "radio_dialog_stop", then
	 * refreshDialog runs so the dialog reflects the stopped state, and only then is the stopped
	 * toast shown. If stopActive throws, neither the refresh nor the toast happens.
	 */
	public static final void stopFromDialog(@NotNull RadioFragment fragment, @NotNull Handler handler, @NotNull RadioNowPlayingDialogLifecycleState dialogLifecycleState, @NotNull RecordingManager recordingRepository, @NotNull Runnable refreshDialog) {
		recordingRepository.stopActive("radio_dialog_stop");
		refreshDialog.run();
		showToast(fragment, handler, dialogLifecycleState, R.string.recording_action_stopped, 0);
	}
}
