/*
 * Reacts to Android audio focus changes in one of two ways, chosen by kind. Kind 0 updates an
 * AudioFocusHandler's focus state. When a PlayerController is attached, it also posts message 33
 * to the controller's playback handler, with arg1 set to 1 on gain, -1 on permanent loss and 0 on
 * a transient pause. Any other kind drives the radio service. It logs the current playback flags,
 * turns the change into a RadioAudioFocusChangeDecision and applies it. It pauses the ExoPlayer on
 * every loss, including a duckable one, and resumes on gain only when pausedByFocusLoss is set and
 * pausedByUser is not.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.Player;

import android.media.AudioManager;

import androidx.media3.exoplayer.ExoPlayer;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

/**
 * Kind 0 expects an AudioFocusHandler as target, and any other kind expects the radio service's
 * AudioFocusManager.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
	public final int kind;
	public final Object target;
	public AudioFocusListener(int i, Object o) {
		this.kind = i;
		this.target = o;
	}

	@Override
	public final void onAudioFocusChange(int focusChange) {
		switch (kind) {
			case 0: {
				AudioFocusHandler focusHandler = (AudioFocusHandler) this.target;
				// getClass() throws NullPointerException at once if target is null, before any
				// state is touched.
				focusHandler.getClass();
				// The duck and transient cases are checked first, then permanent loss, then gain.
				// Any other value, such as AUDIOFOCUS_GAIN_TRANSIENT, only logs a warning and
				// leaves the focus state as it was.
				if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK && focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
					if (focusChange != AudioManager.AUDIOFOCUS_LOSS) {
						if (focusChange != AudioManager.AUDIOFOCUS_GAIN) {
							AppUtils2.logWarning(focusChange, "Unknown focus change type: ");
						} else {
							// Gain records state 2 before the playback thread is told. With no
							// PlayerController attached, only the state changes.
							focusHandler.setFocusState(2);
							PlayerController playerController = focusHandler.playerControl;
							if (playerController != null) {
								// Forward the player command to the playback thread.
								MessageHandler playbackHandler = playerController.playbackHandler;
								playbackHandler.getClass();
								HandlerMessage message = MessageHandler.newMessage();
								// arg1 carries the direction: 1 here, -1 on permanent loss and 0
								// on a transient pause.
								message.message = playbackHandler.handler.obtainMessage(33, 1, 0);
								message.sendToTarget();
							}
						}
					} else {
						// On permanent loss the message is sent first, and only then do
						// abandonFocus and state 1 follow.
						PlayerController playerController = focusHandler.playerControl;
						if (playerController != null) {
							MessageHandler playbackHandler = playerController.playbackHandler;
							playbackHandler.getClass();
							HandlerMessage message = MessageHandler.newMessage();
							message.message = playbackHandler.handler.obtainMessage(33, -1, 0);
							message.sendToTarget();
						}
						focusHandler.abandonFocus();
						focusHandler.setFocusState(1);
					}
				} else {
					// Ducking is used unless the content is speech.
					if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
						androidx.media3.common.AudioAttributes audioManagerCompat = focusHandler.audioAttributes;
						if (audioManagerCompat == null || audioManagerCompat.contentType != C.AUDIO_CONTENT_TYPE_SPEECH) {
							// A duckable loss of non-speech content records state 4 and returns,
							// so the player gets no message.
							focusHandler.setFocusState(4);
							return;
						}
					}
					// Reached for AUDIOFOCUS_LOSS_TRANSIENT and for a duckable loss of speech
					// content. Both send arg1 0 and record state 3.
					PlayerController playerController = focusHandler.playerControl;
					if (playerController != null) {
						MessageHandler playbackHandler = playerController.playbackHandler;
						playbackHandler.getClass();
						HandlerMessage message = MessageHandler.newMessage();
						message.message = playbackHandler.handler.obtainMessage(33, 0, 0);
						message.sendToTarget();
					}
					focusHandler.setFocusState(3);
				}
				return;
			}
			default: {
				FocusAction pauseAction = FocusAction.PAUSE_FOR_FOCUS_LOSS;
				AudioFocusManager coordinator = (AudioFocusManager) this.target;
				ExoPlayer player = coordinator.appContext.service.getPlayer();
				PlaybackRuntimeState playbackState = coordinator.ducking;
				// These locals alias the coordinator's shared state, so the writes through
				// focusState, pauseState and focusLossClock below are seen by everything else
				// holding the coordinator.
				VolatileFlag focusState = coordinator.focusListener;
				StatusFlags pauseState = coordinator.playerControl;
				ElapsedTimeTracker focusLossClock = coordinator.sessionController;
				String string;
				switch (focusChange) {
					case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: string = "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK"; break;
					case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: string = "AUDIOFOCUS_LOSS_TRANSIENT"; break;
					case AudioManager.AUDIOFOCUS_LOSS: string = "AUDIOFOCUS_LOSS"; break;
					case AudioManager.AUDIOFOCUS_GAIN: string = "AUDIOFOCUS_GAIN"; break;
					// Unknown values are logged by number, for example 2 for a transient gain.
					default: string = String.valueOf(focusChange);
				}
				int state = playbackState.playbackState;
				boolean playWhenReady = playbackState.playWhenReady;
				boolean hasAudioFocus = focusState.flag;
				boolean pausedByUser = pauseState.isLoaded;
				boolean pausedByFocusLoss = pauseState.isSelected;
				StringBuilder append = AppUtils2.newBuilder(state, "AUDIO_FOCUS_CHANGE -> focus=", string, ", state=", ", playWhenReady=");
				AppUtils2.appendFlags(append, playWhenReady, ", hasAudioFocus=", hasAudioFocus, ", pausedByUser=");
				AppLog.d("RADIO_HANDOFF", append.append(pausedByUser).append(", pausedByFocusLoss=").append(pausedByFocusLoss).toString());
				Player component = (Player) player;
				boolean playing = component.isPlaying();
				ExoPlayer playerImpl = (ExoPlayer) player;
				boolean playingOrBuffering = playerImpl.isLoading();
				boolean wantsPlay = playbackState.playWhenReady;
				int currentState = playbackState.playbackState;
				// wasActive is true if the player is playing, loading or wants to play, or if the
				// stored state is 2. It decides below whether a pause is marked as caused by focus
				// loss.
				boolean wasActive = playing || playingOrBuffering || wantsPlay || currentState == 2;
				boolean focusLossPaused = pauseState.isSelected;
				boolean userPaused = pauseState.isLoaded;
				RadioAudioFocusChangeDecision decision;
				// A duckable loss is treated as a real loss: it pauses rather than lowering
				// volume, and differs only in its analytics reason and log text.
				if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
					if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT && focusChange != AudioManager.AUDIOFOCUS_LOSS) {
						if (focusChange != AudioManager.AUDIOFOCUS_GAIN) {
							decision = new RadioAudioFocusChangeDecision(FocusAction.IGNORE, "", "", false);
						} else if (focusLossPaused && !userPaused) {
							decision = new RadioAudioFocusChangeDecision(FocusAction.RESUME_AFTER_FOCUS_GAIN, "", "AUDIO_FOCUS_CHANGE -> radio resumed",
									false);
						} else {
							decision = new RadioAudioFocusChangeDecision(FocusAction.MARK_FOCUS_GAIN, "", "", false);
						}
					} else {
						// Transient and permanent loss share one decision. Because
						// markPausedByFocusLoss is wasActive, a player that was already idle is
						// not resumed on the next gain.
						decision = new RadioAudioFocusChangeDecision(pauseAction, "audio_focus_loss", "AUDIO_FOCUS_CHANGE -> radio paused", wasActive);
					}
				} else {
					decision = new RadioAudioFocusChangeDecision(pauseAction, "audio_focus_duck", "AUDIO_FOCUS_CHANGE -> pause on duck", wasActive);
				}
				// Relies on FocusAction's declaration order: 0 pauses, 1 resumes, 2 marks focus
				// gained and restores volume, 3 does nothing, and anything else throws. Reordering
				// the constants changes what runs.
				int ordinal = decision.action.ordinal();
				if (ordinal != 0) {
					if (ordinal != 1) {
						if (ordinal != 2) {
							if (ordinal != 3) {
								Assertions.throwNoWhenBranchMatched();
							}
						} else {
							focusState.flag = true;
							playerImpl.setVolume(1.0F);
						}
					} else {
						focusState.flag = true;
						playerImpl.setVolume(1.0F);
						// isSelected is cleared before play is requested, so a second gain without
						// a new loss does not resume again.
						pauseState.isSelected = false;
						component.setPlayWhenReady(true);
						coordinator.sessionProvider.invoke();
						AppLog.d("RADIO_HANDOFF", decision.logMessage);
					}
				} else {
					focusState.flag = false;
					if (decision.markPausedByFocusLoss) {
						pauseState.isSelected = true;
					}
					// The loss time goes into focusLossClock.startTime before any of the
					// coordinator callbacks run.
					focusLossClock.startTime = System.currentTimeMillis();
					String pauseReason = decision.analyticsReason;
					coordinator.focusPolicy.invoke(pauseReason);
					coordinator.stationProvider.invoke();
					component.setPlayWhenReady(false);
					coordinator.sessionProvider.invoke();
					coordinator.notificationProvider.invoke();
					AppLog.d("RADIO_HANDOFF", decision.logMessage);
				}
				return;
			}
		}
	}
}
