package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.LibraryRootNavigationCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.LibraryRootTab;
import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;

import java.util.Collections;
import java.util.concurrent.ExecutorService;

/**
 * Runs one of several unrelated jobs chosen by kind. The cast type of primary, secondary and
 * tertiary depends on kind, so each constructor call must pass its arguments in the shape the
 * matching case expects.
 */
public final class TaskRunnable implements Runnable{
	public final int kind;
	public final Object primary;
	public final boolean flag;
	public final Object secondary;
	public final Object tertiary;

	/**
	 * This constructor always sets kind 2, so the instance only runs the backup readiness step on
	 * the given activity.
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
			try {
				// flag chooses between the podcast snapshot and the radio mini snapshot.
				if (b2) {
					RadioStationUtils.saveLastPodcastSnapshot(radioPlaybackService2, station);
				}
				else {
					final String stationsToJson = AppUtils3.stationsToJson(Collections.singletonList(station));
					// An empty JSON string leaves both the in-memory snapshot and the stored
					// preference unchanged.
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
			final SharedPreferences sharedPreferences = context2.getApplicationContext().getSharedPreferences("pref_radio_list_state", 0);
			sharedPreferences.getClass();
			// Keys are prefixed with s. For example, s = "fav" writes "fav_sort_id" and
			// "fav_sort_ascending".
			sharedPreferences.edit().putString(s.concat("_sort_id"), RadioListStateStore.trimToNull(s2)).putBoolean(s.concat("_sort_ascending"), b3).apply();
			return;
		}
		// Kinds 0, 3, 4 and 7 (the default) are in TaskRunnableLibraryCopies; nothing builds them.
		default:
			return;
		}
	}

	/**
	 * Both general constructors store the same fields and differ only in parameter order.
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
