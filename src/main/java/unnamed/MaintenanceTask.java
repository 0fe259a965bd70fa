/*
 * A Runnable that runs one of many small app jobs, chosen by its integer kind. The jobs refresh
 * audio routing, load or persist failed artwork URLs, start or end the analytics session under
 * BehaviorAnalytics.lock, load favorite station IDs, migrate artwork preferences, clear artwork
 * caches and set first-launch ad flags. Kind 12 posts a kind 13 task on
 * RadioStationStore.mainHandler so listeners hear about the loaded favorites. Kinds 0 and 7 do
 * nothing, and any unlisted kind increments ad_count.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.playback.AppAudioEffectsCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.LibraryShellCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedNowPlayingFragmentCoordinator;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.privelor.jukebox.model.Station;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MaintenanceTask implements Runnable
{
	/**
	 * Selects the branch in run; values with no case of their own fall to the ad_count increment.
	 */
	public final int kind;
	public MaintenanceTask(int i)
	{
		kind = i;
	}
	/**
	 * The settingsManager argument is not stored, so this behaves like the one-argument
	 * constructor.
	 */
	public MaintenanceTask(SettingsManager settingsManager, int i)
	{
		kind = i;
	}


	@Override
	public final void run() {
		switch (kind) {
			case 1: AppAudioEffectsCoordinator.refreshOutputRouteNow(); break;
			case 2: ArtworkUrlFilter.loadPersistedFailures(); break;
			case 3: {
				ConcurrentHashMap failedFiles = ArtworkUrlFilter.failedTimes;
				Context context = ArtworkUrlFilter.appContext;
				// Without appContext nothing is loaded or written.
				if (context != null) {
					ArtworkUrlFilter.loadPersistedFailures();
					Set failedUrls = ArtworkUrlFilter.failedUrls;
					failedUrls.getClass();

					// Persist at most 3000 failed URLs
					Set persistFailures = kotlin.sequences.SequencesKt.toSet(kotlin.sequences.SequencesKt.take(kotlin.collections.CollectionsKt.asSequence((Iterable) failedUrls), 3000));
					// The capped set is stored under permanent_failed_urls in the private
					// failed_artwork_urls_v1 file; apply writes in the background.
					SharedPreferences.Editor edit = context.getSharedPreferences("failed_artwork_urls_v1", Context.MODE_PRIVATE).edit();
					edit.putStringSet("permanent_failed_urls", persistFailures);
					edit.apply();
					break;
				}
				break;
			}
			case 4: {
				synchronized (BehaviorAnalytics.lock) {
					// The lock serializes this with flushPendingSave. The session ends only when
					// the counter is back at 0 and the session is still active.
					if (BehaviorAnalytics.sessionCounter == 0 && BehaviorAnalytics.sessionActive) {
						BehaviorAnalytics.endSession();
					}
				}
				break;
			}
			case 13: RadioStationStore.notifyListeners(); break;
			case 0: {
				// The alarm receiver's empty completion callback: nothing runs.
				break;
			}
			case 10: RadioSharedNowPlayingFragmentCoordinator.clear(); break;
			case 11: RadioSharedNowPlayingFragmentCoordinator.clear(); break;
			case 12: { // FavoritesCache.initialize
				// IDs are gathered here first, so favoriteIds is replaced only after the whole
				// list is read; a failure partway through leaves the old IDs in place.
				HashSet set = new HashSet();
				try {
					Iterator iterator = new StationRepository(Objects.requireNonNull(MusicPlayerApplication.getInstance())).getFavoriteStations().iterator();
					while (iterator.hasNext()) {
						Station station = (Station) iterator.next();
						String stationId = station.getStationId();
						// Null or blank IDs are skipped, and the set drops duplicates.
						if (stationId != null && StringUtils.trim(stationId).toString().length() != 0) {
							set.add(stationId);
						}
					}

					RadioStationStore.favoriteIds.clear();
					RadioStationStore.favoriteIds.addAll(set);
					RadioStationStore.loaded = true;
					AppLog.d("RADIO_DEBUG", "FAVORITES_CACHE_LOADED count=" + set.size());
				} catch (Throwable e) {
					AppLog.e("RADIO_DEBUG", "FAVORITES_CACHE_LOAD_FAILED -> " + e);
				} finally {
					RadioStationStore.loading = false;
					RadioStationStore.mainHandler.post(new MaintenanceTask(13));
				}
				break;
			}
			case 14: {
				SharedPreferences manager = SettingsManager.getPreferences();
				boolean matched = manager.getBoolean("pref_artwork_opt_in_defaults_migrated", false);
				// The flag makes this migration run only once for these preferences.
				if (!matched) {
					boolean z = manager.contains("pref_radio_download_artwork");
					SharedPreferences.Editor editor = manager.edit();
					// Automatic artwork download is turned off outright, while the radio setting
					// is turned off only when it was never set, which keeps a user's existing
					// choice.
					editor.putBoolean("pref_download_artwork_auto", false);
					if (!z) {
						editor.putBoolean("pref_radio_download_artwork", false);
					}
					editor.putBoolean("pref_artwork_opt_in_defaults_migrated", true).apply();
				}
				break;
			}
			case 5: flushPendingSave(); break;
			case 6: {
				AtomicBoolean inFlight = TaskGate.inFlight;
				try {
					TaskGate.execute();
				} finally {
					// Cleared in finally so inFlight is false again even if execute throws.
					inFlight.set(false);
				}
				break;
			}
			case 7:
				// The empty task LibraryShellCoordinator.onResume posts on the pager.
				break;
			case 8: MainActivity.initializeFirstLaunchAdFlags(); break;
			case 9: {
				// Cached artist thumbnails are touched only when external storage reports mounted.
				if (PlaybackUtils.objectsEqual(Environment.getExternalStorageState(), "mounted")) {
					File file = new File(Environment.getExternalStorageDirectory() + "/albumthumbs/artists/");
					if (file.exists() && file.isDirectory()) {
						File[] directory = file.listFiles();
						if (directory != null) {
							int next;
							// Deletes each direct child of the folder, ignoring the delete
							// results, and then deletes the folder itself.
							for (int index = 0; index < directory.length; index = next) {
								next = index + 1;
								File child;
								try {
									child = directory[index];
								} catch (ArrayIndexOutOfBoundsException e) {
									throw new NoSuchElementException(e.getMessage());
								}
								child.delete();
							}
						}
						file.delete();
					}
				}

				// The http and thumbs disk caches are removed recursively whether or not storage
				// was mounted.
				File cacheDir = MusicPlayerApplication.getDiskCacheDir("http");
				if (cacheDir != null && cacheDir.exists()) {
					kotlin.io.FilesKt.deleteRecursively(cacheDir);
				}

				File cacheDir2 = MusicPlayerApplication.getDiskCacheDir("thumbs");
				if (cacheDir2 != null && cacheDir2.exists()) {
					kotlin.io.FilesKt.deleteRecursively(cacheDir2);
				}
				break;
			}
			default: {
				SharedPreferences preferences = SettingsManager.getPreferences();
				// A missing count reads as 1, so the first run stores 2.
				int adCount = preferences.getInt("ad_count", 1) + 1;
				preferences.edit().putInt("ad_count", adCount).apply();
				break;
			}
		}
	}

	/**
	 * Runs as kind 5 and takes the same lock as kind 4, so the start and end checks never overlap.
	 */
	private final void flushPendingSave() {
		synchronized (BehaviorAnalytics.lock) {
			// A session starts only while the counter is above 0 and none is active.
			if (!BehaviorAnalytics.sessionActive && BehaviorAnalytics.sessionCounter > 0) {
				BehaviorAnalytics.startSession();
			}
		}
	}
}
