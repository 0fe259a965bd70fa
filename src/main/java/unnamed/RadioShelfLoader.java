/*
 * Runs one of five view-model tasks as a coroutine body, chosen by action: clearing recent
 * stations, loading saved favorite paths, loading favorite stations, building playlist shelf
 * sections, or loading recent stations. Each task works through the view model's repositories,
 * preferences and stores, then usually publishes a changed copy of the current FavoritesState into
 * uiStateHolder. create builds a fresh instance with the same action and view model, and invoke
 * runs it at once. No branch suspends, and every branch returns Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;

import com.caldanix.media.music.musicplayer.search.player.ui.settings.BackupRestoreAutoBackupManager;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.SearchStation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;

public final class RadioShelfLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   // Selects which view model task this coroutine runs
   public final int action;
   public final RadioGenreViewModel viewModel;

   public RadioShelfLoader(int action, Continuation continuation, RadioGenreViewModel viewModel) {
      super(2, continuation);
      this.action = action;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Any action outside 0 to 3 becomes 4, which runs the same default branch as any other
      // unmatched value.
      switch (this.action) {
         case 0:
            return new RadioShelfLoader(0, continuation, this.viewModel);
         case 1:
            return new RadioShelfLoader(1, continuation, this.viewModel);
         case 2:
            return new RadioShelfLoader(2, continuation, this.viewModel);
         case 3:
            return new RadioShelfLoader(3, continuation, this.viewModel);
         default:
            return new RadioShelfLoader(4, continuation, this.viewModel);
      }
   }

   /**
    * Builds a fresh copy through create and runs its invokeSuspend with Unit directly; that return
    * value is discarded and Unit is returned.
    */
   @Override
   public final Object invoke(Object scope, Object continuation) {
      ((RadioShelfLoader) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Unit unit = Unit.INSTANCE;
      RadioGenreViewModel viewModel = this.viewModel;
      switch (this.action) {
         case 0: {
            // Clear recently played stations
            ResultKt.throwOnFailure(result);
            Context application = viewModel.getApplication();
            MutableStateFlow state = viewModel.uiStateHolder;
            Context applicationContext = application.getApplicationContext();
            try {
               RadioPlaylistRepo repo = (RadioPlaylistRepo) viewModel.favoritesRef.getValue();
               // The database clear runs first, so the backup record, the write notification and
               // the store clear happen only if it did not throw.
               RoomTransactionRunner.execute(((ListQueryRepository) repo.recentPlaylistDao).database, false, true, new RadioDatabaseAction(5));
               Context repoContext = repo.appContext;
               BackupRestoreAutoBackupManager.recordBackupDataChanged(repoContext);
               AppLog.d("RadioPlaylistRepo", "package:mine CONTINUE_TRACE | event=room_recent_clear");
               PlaylistWriteListeners.notifyContextReady(repoContext);
               RadioStationStore.clearRecent(applicationContext);
               // Each publish fills one list argument with its own mask; 63487 goes with the
               // recent list slot, as in the catch below and the default branch.
               FavoritesState newState = FavoritesState.copy((FavoritesState) state.getValue(), 0, 0, null, false, null, null, null, null, false, null, null,
                       EmptyList.INSTANCE, null, null, false, 63487);
               FavoritesState.publish(state, newState, 63487);
            } catch (Throwable e) {
               AppLog.w("RadioGenreViewModel", "Failed to clear recently played", e);
               // Any failure, even one after the database clear, reloads the recent list from
               // RadioStationStore, so the published list shows what is still stored instead of an
               // empty one.
               FavoritesState current = (FavoritesState) state.getValue();
               FavoritesState newState = FavoritesState.copy(current, 0, 0, null, false, null, null, null, null, false, null, null,
                       RadioStationStore.loadRecent(applicationContext), null, null, false, 63487);
               FavoritesState.publish(state, newState, 63487);
            }
            return unit;
         }
         case 1: {
            // Load saved favorite paths
            ResultKt.throwOnFailure(result);
            ArrayList paths = new ArrayList<>();
            SharedPreferences preferences = viewModel.getPrefs();
            String fallback = "[]";
            String stored = preferences.getString("favorite_paths", "[]");
            try {
               // getString can still return null when null was stored under the key, so "[]" is
               // used then as well.
               String json = stored != null ? stored : fallback;
               JSONArray array = new JSONArray(json);
               int length = array.length();
               for (int index = 0; index < length; index++) {
                  FavoriteGenre path = MediaUtils2.parseGenrePath(array.optJSONObject(index));
                  // Entries for which parseGenrePath returns null are skipped without aborting the
                  // rest.
                  if (path != null) {
                     paths.add(path);
                  }
               }
            } catch (Exception e) {
               // Malformed JSON or any other exception drops everything parsed so far, so a partly
               // read list is never used.
               paths.clear();
            }
            ArrayList normalized = RadioGenreViewModel.distinctPaths(paths);
            // State is only published here when the stored list was already normalized. Otherwise
            // the normalized list is handed to saveFavorites.
            if (!normalized.equals(paths)) {
               viewModel.saveFavorites(normalized);
            } else {
               MutableStateFlow state = viewModel.uiStateHolder;
               FavoritesState newState = FavoritesState.copy((FavoritesState) state.getValue(), 0, 0, null, false, null, null, null, null, false, null, null,
                       null, null, normalized, false, 57343);
               FavoritesState.publish(state, newState, 57343);
            }
            return unit;
         }
         case 2: {
            // Load favorite stations
            ResultKt.throwOnFailure(result);
            ArrayList favorites = new ArrayList<>();
            try {
               // Only SQLiteException is caught here; any other exception leaves this coroutine.
               favorites.addAll((Collection) ((StationRepository) viewModel.stationRepo.getValue()).getFavoriteStations());
            } catch (SQLiteException e) {
               // An unreadable database leaves the list empty
            }
            // The cache is written even when the list is empty, so a database failure stores an
            // empty favorites list before publishing.
            StationListCache.write(viewModel.getApplication(), "favorites", favorites);
            MutableStateFlow state = viewModel.uiStateHolder;
            FavoritesState newState = FavoritesState.copy((FavoritesState) state.getValue(), 0, 0, null, false, null, null, null, null, false, null, favorites,
                    null, null, null, false, 64511);
            FavoritesState.publish(state, newState, 64511);
            return unit;
         }
         case 3: {
            // Build one shelf section per non-empty playlist
            Lazy playlistRepo = viewModel.favoritesRef;
            ResultKt.throwOnFailure(result);
            ArrayList sections = new ArrayList<>();
            try {
               // Each playlist's stations are fetched through the same Lazy repository, one query
               // per playlist.
               List playlists = ((RadioPlaylistRepo) playlistRepo.getValue()).getPlaylists();
               AppLog.d("RadioGenreViewModel", "package:mine RADIO_PLAYLIST_SHELF_START | playlistCount=" + playlists.size());
               for (PlaylistItem playlist : (List<PlaylistItem>) playlists) {
                  // The logged count is taken after withoutPodcasts, so it can be lower than the
                  // number of stations stored in the playlist.
                  List stations = RadioGenreViewModel.withoutPodcasts(((RadioPlaylistRepo) playlistRepo.getValue()).getPlaylistStations(playlist.id));
                  AppLog.d("RadioGenreViewModel", "package:mine RADIO_PLAYLIST_SHELF_ITEM | playlistId=" + playlist.id + " | name=" + playlist.name
                          + " | stationCount=" + stations.size());
                  // Playlists with no stations left after withoutPodcasts get no section.
                  if (stations.isEmpty()) {
                     continue;
                  }
                  String name = playlist.name;
                  if (name == null) {
                     // A null name becomes an empty string, so each section gets a non-null title.
                     name = "";
                  }
                  // The key joins "playlist_" with the id, so id 7 gives "playlist_7"; the last
                  // argument repeats the station count.
                  sections.add(new RadioLibraryStationSection("playlist_" + playlist.id, name, stations, playlist.id, stations.size()));
               }
            } catch (Throwable e) {
               // Sections built before the failure are kept, so a partial shelf is still published
               // below.
               AppLog.w("RadioGenreViewModel", "Failed to load playlist shelf", e);
            }
            AppLog.d("RadioGenreViewModel", "package:mine RADIO_PLAYLIST_SHELF_DONE | visibleSectionCount=" + sections.size());
            MutableStateFlow state = viewModel.uiStateHolder;
            FavoritesState newState = FavoritesState.copy((FavoritesState) state.getValue(), 0, 0, null, false, null, null, null, null, false, null, null,
                    null, sections, null, false, 61439);
            FavoritesState.publish(state, newState, 61439);
            return unit;
         }
         default: {
            // Load recent stations, falling back to the database
            ResultKt.throwOnFailure(result);
            // The database is queried only when the local store has no recent stations.
            ArrayList recents = RadioStationStore.loadRecent(viewModel.getApplication());
            if (recents.isEmpty()) {
               recents = new ArrayList<>();
               try {
                  // The played rows (radio_recently_played, written when a station plays), the
                  // rows clearing the recents deletes too.
                  List stations = ((StationRepository) viewModel.stationRepo.getValue()).getRecentStations();
                  if (!stations.isEmpty()) {
                     // Keeps the first row per stationId and drops rows with a null id; ids a, b,
                     // a, null yield two entries, a and b.
                     ArrayList seenIds = new ArrayList<>();
                     for (SearchStation station : (List<SearchStation>) stations) {
                        String stationId = station.stationId;
                        if (stationId == null || seenIds.contains(stationId)) {
                           continue;
                        }
                        seenIds.add(stationId);
                        recents.add(SearchStation.Companion.getStation(station));
                        // The list stops growing at 500 entries even if more distinct rows remain.
                        if (recents.size() >= 500) {
                           break;
                        }
                     }
                  }
               } catch (SQLiteException e) {
                  // An unreadable database leaves the list empty
               }
            }
            // Rows read from the database are only published; they are not written back to
            // RadioStationStore.
            MutableStateFlow state = viewModel.uiStateHolder;
            FavoritesState newState = FavoritesState.copy((FavoritesState) state.getValue(), 0, 0, null, false, null, null, null, null, false, null, null,
                    recents, null, null, false, 63487);
            FavoritesState.publish(state, newState, 63487);
            return unit;
         }
      }
   }
}
