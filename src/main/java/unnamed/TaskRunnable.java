/*
 * Packs several unrelated deferred jobs into one Runnable, chosen by kind. It has three Object
 * slots and a flag, and what they mean depends on the kind: 1 applies a deferred library tab, 2
 * reports backup readiness to MainActivity, 4 sends a notification-dismissed command to a media
 * controller and then releases it, 5 stores a station snapshot, and 6 saves a radio list's sort
 * settings. Callers must put objects of the types each case casts to in the right slots.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.text.TextUtils;

import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.LibraryRootNavigationCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.LibraryRootTab;
import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;

import java.util.Collections;
import java.util.concurrent.ExecutorService;

public final class TaskRunnable implements Runnable{
	public final int kind;
	public final Object primary;
	public final boolean flag;
	public final Object secondary;
	public final Object tertiary;

	/**
	 * Fixed to kind 2; run passes the flag, text and context back to the activity's
	 * onBackupReadinessVerified.
	 */
	public TaskRunnable(MainActivity activity, boolean flag, String text, Context context) {
		this.kind = 2;
		this.primary = activity;
		this.flag = flag;
		this.secondary = text;
		this.tertiary = context;
	}

	@Override
	public final void run() {
		switch (this.kind) {
		// Kind 1 takes two tabs from primary and secondary and the coordinator from tertiary.
		case 1: {
			((LibraryRootNavigationCoordinator)this.tertiary).applyDeferredStoredTab((LibraryRootTab)this.primary, (LibraryRootTab)this.secondary, this.flag);
			return;
		}
		case 2: {
			((MainActivity)this.primary).onBackupReadinessVerified(this.flag, (String)this.secondary, (Context)this.tertiary);
			return;
		}
		case 5: {
			final RadioPlaybackService2 radioPlaybackService2 = (RadioPlaybackService2)this.tertiary;
			final SharedPreferences prefs = (SharedPreferences)this.primary;
			final Station station = (Station)this.secondary;
			final boolean b2 = this.flag;
			// When the flag is set, the station is saved as a podcast snapshot. Otherwise it is
			// serialized to JSON on its own and, if that is non-empty, published in
			// PodcastSnapshotHolder.state and stored under "lastRadioMiniSnapshot". Any Throwable
			// is swallowed.
			try {
				if (b2) {
					RadioStationUtils.saveLastPodcastSnapshot(radioPlaybackService2, station);
				}
				else {
					final String stationsToJson = AppUtils3.stationsToJson(Collections.singletonList(station));
					if (!TextUtils.isEmpty(stationsToJson)) {
						final SnapshotState state = PodcastSnapshotHolder.state;
						state.snapshotJson = stationsToJson;
						state.hasPendingSnapshot.set(true);
						state.hasSnapshot.set(true);
						prefs.edit().putString("lastRadioMiniSnapshot", stationsToJson).apply();
					}
				}
			}
			catch (final Throwable t) {}
			return;
		}
		case 6: {
			final Context context2 = (Context)this.tertiary;
			final String s = (String)this.primary;
			final String s2 = (String)this.secondary;
			final boolean b3 = this.flag;
			final ExecutorService executorService = RadioListStateStore.EXECUTOR;
			final SharedPreferences sharedPreferences = context2.getApplicationContext().getSharedPreferences("pref_radio_list_state", Context.MODE_PRIVATE);
			sharedPreferences.getClass();
			// Writes "<prefix>_sort_id" (secondary, passed through trimToNull) and
			// "<prefix>_sort_ascending" (the flag), where primary is the prefix.
			sharedPreferences.edit().putString(s.concat("_sort_id"), RadioListStateStore.trimToNull(s2)).putBoolean(s.concat("_sort_ascending"), b3).apply();
			return;
		}
		case 4: {
			final MediaSessionServiceImpl service = (MediaSessionServiceImpl)this.tertiary;
			final boolean b = this.flag;
			final ControllerRequest controller = (ControllerRequest)this.primary;
			final Runnable runnable = (Runnable)this.secondary;
			final ControllerCallbackHandler handler = service.callbackHandler;
			int v = 0;
			sendDismissed:
			{
				// When the flag is set, the controller is sent a NOTIFICATION_DISMISSED custom
				// command. The sequence number comes from its tracker, or is 0 when it has no
				// tracker but is still connected.
				if (b) {
					final CustomCommand sessionCommand = new CustomCommand("androidx.media3.session.NOTIFICATION_DISMISSED_EVENT_KEY", Bundle.EMPTY);
					try {
						final SequenceTracker tracker = handler.controllers.getSequenceTracker(controller);
						if (tracker != null) {
							v = tracker.obtainSequence(MediaSessionServiceImpl.DEFAULT_RESULT).sequence;
						}
						else {
							if (!service.isConnected(controller)) {
								// a disconnected controller is not told about the dismissal
								AppHelpers.wrapOptional(new SessionError(-100));
								break sendDismissed;
							}
							AppHelpers.wrapOptional(new SessionError(0));
						}
						final ControllerCallback callback = controller.callback;
						if (callback != null) {
							callback.sendCustomCommand(v, sessionCommand);
						}
					}
					catch (final DeadObjectException ex) {
						handler.controllers.removeController(controller);
						AppHelpers.wrapOptional(new SessionError(-100));
					}
					catch (final RemoteException ex2) {
						AppLogger.warn("Exception in " + controller, ex2);
						AppHelpers.wrapOptional(new SessionError(-1));
					}
				}
			}
			// Whatever the outcome above, the runnable from secondary runs and the controller is
			// released.
			runnable.run();
			handler.controllers.releaseController(controller);
			return;
		}
		// Kinds 0, 3 and 7 (the default) are in TaskRunnableLibraryCopies; nothing builds them.
		default:
			return;
		}
	}

	/**
	 * General constructors: the caller picks the kind and must match the slot types run expects
	 * for it. The two differ only in argument order.
	 */
	public TaskRunnable(Object tertiary, Object primary, Object secondary, boolean flag, int kind) {
		this.kind = kind;
		this.tertiary = tertiary;
		this.primary = primary;
		this.secondary = secondary;
		this.flag = flag;
	}

	public TaskRunnable(Object tertiary, boolean flag, Object primary, Object secondary, int kind) {
		this.kind = kind;
		this.tertiary = tertiary;
		this.flag = flag;
		this.primary = primary;
		this.secondary = secondary;
	}
}
