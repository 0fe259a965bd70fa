/*
 * Turns headset-unplug broadcasts and media-button broadcasts into LocalPlaybackCommand launches.
 * Unplugging pauses playback unless "pref_headset_disconnect" is turned off. Most media keys are
 * dispatched as soon as they go down. Headset-hook presses are grouped into multi-press sequences,
 * and long holds of play or toggle are detected; both are posted as messages to a main-looper
 * handler while a partial wake lock is held. All state is static, so every instance of the
 * receiver shares it.
 */
package com.caldanix.media.music.musicplayer.search.player.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.view.KeyEvent;

import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackCommand;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackCommands;

import unnamed.Analytics;
import unnamed.MediaButtonHandler;
import unnamed.PreferenceAccess;

public class MediaButtonIntentReceiver extends BroadcastReceiver {
	private static final String TAG = "MediaButtonIntentReceiver";
	/**
	 * Created lazily and not reference counted. It is set back to null after release, so the next
	 * send creates a fresh lock.
	 */
	public static PowerManager.WakeLock wakeLock;
	/**
	 * Counts headset-hook presses in the current sequence. It resets to 0 after a gap of 800 ms or
	 * more, or once it reaches 3.
	 */
	public static int pressCount;
	/**
	 * Event time of the last headset-hook press, starting at 0. The hold check also reads it, so a
	 * play or toggle hold is measured from the last hook press.
	 */
	public static long lastPressTime;
	// True while a media key is held down.
	public static boolean keyDown;
	public static boolean suppressNext;

	/**
	 * Bound to the main looper, so the posted messages run on the main thread no matter which
	 * thread calls onReceive.
	 */
	public static final MediaButtonHandler handler = new MediaButtonHandler(Looper.getMainLooper());

	/**
	 * Every call re-acquires the lock with a new 10 second timeout. Because the lock is not
	 * reference counted, repeated acquires do not stack, and a single release frees it.
	 */
	public static void acquireWakeLockAndSend(final Context context, final Message msg, final long delay) {
		if (wakeLock == null) {
			final PowerManager pm = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
			final PowerManager.WakeLock w = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "mymusic:Headset button");
			w.setReferenceCounted(false);
			wakeLock = w;
		}
		wakeLock.acquire(10000);
		handler.sendMessageDelayed(msg, delay);
	}

	/**
	 * Any exception from the launch is logged through AppLog, which emits only when logging is
	 * enabled, and is then reported to Analytics. A failure while reporting is logged as well, so
	 * no exception escapes to onReceive.
	 */
	public static void dispatchCommand(final Context context, final LocalPlaybackCommand command) {
		try {
			LocalPlaybackCommands.launchFromMediaButton(context, command);
		} catch (final Exception ex) {
			String message = ex.toString();
			AppLog.e(TAG, message);

			try {
				Analytics.getInstance().recordException(ex);
			} catch (Exception reportError) {
				AppLog.e(TAG, reportError.toString());
			}
		}
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		final SharedPreferences sharedPrefs = PreferenceAccess.getDefaultSharedPreferences(context);

		String intentAction = intent.getAction();
		if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intentAction)) {
			// Defaults to true, so a headset disconnect pauses playback unless the preference was
			// explicitly saved as false.
			boolean mHeadsetChanged = sharedPrefs.getBoolean("pref_headset_disconnect",true);
			if(mHeadsetChanged){
				dispatchCommand(context, LocalPlaybackCommand.PAUSE);
			}
		} else if (Intent.ACTION_MEDIA_BUTTON.equals(intentAction)) {
			KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
			if (event != null) {
				int keycode = event.getKeyCode();
				int action = event.getAction();
				long eventtime = event.getEventTime();

				LocalPlaybackCommand command = null;
				// Key codes not listed here leave command null, and nothing is dispatched for
				// them. The broadcast is still aborted below if it is ordered.
				switch (keycode) {
					case KeyEvent.KEYCODE_MEDIA_STOP:
						command = LocalPlaybackCommand.STOP;
						break;
					case KeyEvent.KEYCODE_HEADSETHOOK:
					case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
						command = LocalPlaybackCommand.TOGGLE_PLAYBACK;
						break;
					case KeyEvent.KEYCODE_MEDIA_NEXT:
						command = LocalPlaybackCommand.NEXT;
						break;
					case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
						command = LocalPlaybackCommand.PREVIOUS;
						break;
					case KeyEvent.KEYCODE_MEDIA_PAUSE:
						command = LocalPlaybackCommand.PAUSE;
						break;
					case KeyEvent.KEYCODE_MEDIA_PLAY:
						command = LocalPlaybackCommand.PLAY;
						break;
				}
				if (command != null) {
					if (action == KeyEvent.ACTION_DOWN) {
						// A down event that arrives while keyDown is still true comes from a held
						// key. Message 1 is posted only for play or toggle, and only if more than
						// 1000 ms have passed since the last hook press.
						if (keyDown) {
							if ((command == LocalPlaybackCommand.TOGGLE_PLAYBACK || command == LocalPlaybackCommand.PLAY) &&
									lastPressTime != 0 && eventtime - lastPressTime > 1000) {
								// Key held for more than a second since the last press.
								acquireWakeLockAndSend(context, handler.obtainMessage(1, context), 0);
							}
						} else if (event.getRepeatCount() == 0) {

							// only consider the first event in a sequence, not the repeat events

							if (keycode == KeyEvent.KEYCODE_HEADSETHOOK) {
								// Presses closer than 800 ms count as one multi-press sequence.
								if (eventtime - lastPressTime >= 800) {
									// Example: presses at 1000 and 1500 are 500 ms apart, so the
									// count reaches 2. A third press at 1900 brings it to 3, which
									// sends message 2 with no delay and resets the count.
									pressCount = 0;
								}
								pressCount++;
								// Removing the pending message 2 means that only the latest count
								// is delivered, 800 ms after the final press of a sequence that
								// stops short of three presses.
								handler.removeMessages(2);
								final Message msg = handler.obtainMessage(2, pressCount, 0, context);
								final long delay = pressCount < 3 ? 800 : 0;
								if (pressCount >= 3) {
									pressCount = 0;
								}
								lastPressTime = eventtime;
								acquireWakeLockAndSend(context, msg, delay);
							} else {
								// Keys other than the headset hook are dispatched right away, on
								// the first down event only.
								dispatchCommand(context, command);
							}
							suppressNext = false;
							keyDown = true;
						}
					} else {
						// Any action other than a down cancels a pending hold message. A pending
						// multi-press message is left in place.
						handler.removeMessages(1);
						keyDown = false;
					}
					// This method releases the lock only when neither message type is pending.
					// While a press sequence is waiting, the lock stays held until its timeout or
					// until a later event finds both message types gone.
					if (!handler.hasMessages(1) && !handler.hasMessages(2)) {
						if (wakeLock != null) {
							wakeLock.release();
							wakeLock = null;
						}
					}
				}
			}
		}
		// Runs for every action that reaches this point, which keeps lower-priority receivers from
		// getting an ordered broadcast.
		if (isOrderedBroadcast()) {
			abortBroadcast();
		}
	}
}
