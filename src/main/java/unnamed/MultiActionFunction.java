/*
 * Packs many unrelated one-argument callbacks into a single OneArgFunction. The $id chosen at
 * construction selects the branch that invoke runs, and first and second carry the two captured
 * values, which that branch casts to its own types. The argument to invoke is the varying input: a
 * UI state to copy, a SharedPreferences editor to fill, a completion Throwable, a list index, an
 * item to test, or a DatabaseConnection to write through. Branches update state, write preferences
 * or database rows, clean up after finished jobs, or answer a filter test, and most return Unit.
 * Every cast is unchecked, so a caller must pair each id with values of exactly the types its
 * branch expects, or invoke fails with ClassCastException.
 */
package unnamed;

import kotlinx.coroutines.Job;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.caldanix.media.music.musicplayer.search.player.ui.activities.PlayStoreLifecycleCoordinator;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MultiActionFunction implements OneArgFunction {
    /**
     * Selects the branch of invoke. Values 0 through 23 each have their own case, and any other
     * value, negative or larger, runs the final cache-insert branch.
     */
    public final int $id;
    public final Object first;
    public final Object second;

    /**
     * Stores the two captured values in order. The other constructor fills the same fields but
     * takes first as a String.
     */
    public MultiActionFunction(Object obj, Object obj2, int i) {
        this.$id = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Starts true so that the prefix test in case 12 answers true unless a later prefix fails;
        // no other branch reads it.
        boolean z = true;
        switch (this.$id) {
            case 0:
                String str = (String) this.first;
                List list = (List) this.second;
                Browse3RadioTransientUiState browse3RadioTransientUiState = (Browse3RadioTransientUiState) obj;
                // Returns a new state built by copy from the incoming state. The string in first
                // and the list in second are the only values taken from this function; every other
                // argument is the literal shown.
                return Browse3RadioTransientUiState.copy(browse3RadioTransientUiState, 0, 0, null, null, null, null, null, 0, 0, false, null, null, null, null, null,
                        false, null, null, null, str, list, null, null, null, null, null, false, false, null, null, 0L,
                        0L, null, null, false, 0, -12582913, 255);
            case 1:
                SourceSelection sourceSelection = (SourceSelection) this.first;
                EmojiAndNetworkInitializer updateFiltersCompanion = (EmojiAndNetworkInitializer) this.second;
                // The editor comes from the caller, and this branch only stages edits on it.
                // Nothing here calls apply or commit, so the changes take effect only when the
                // caller does.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                // Records the chosen source, category and sub-filter and forces local_mode off. It
                // also removes personal_source and playlist_id, so values left from an earlier
                // personal or playlist selection are cleared.
                editor.putString("source_type", sourceSelection.sourceType.name()).putString("category_id", sourceSelection.categoryId).putBoolean("local_mode", false).putString("sub_filter_id", sourceSelection.subFilterId).remove("personal_source").remove("playlist_id");
                DownloadSource radioMoodOption = sourceSelection.mood;
                String str2 = radioMoodOption != null ? radioMoodOption.value : null;
                // getClass() is called only for its null check: a null second throws
                // NullPointerException here, before the mood key is written.
                updateFiltersCompanion.getClass();
                // A missing mood removes mood_id instead of storing null. For example, a selection
                // with no mood that follows one with mood "x" leaves no mood_id at all.
                if (str2 == null) {
                    editor.remove("mood_id");
                } else {
                    editor.putString("mood_id", str2);
                }
                // Store the per-source chip selections under source-scoped keys.
                for (Map.Entry entry : (Set<Map.Entry>) sourceSelection.selections.entrySet()) {
                    CategoryKind key = (CategoryKind) entry.getKey();
                    Browse3RadioSourceChipSelection value = (Browse3RadioSourceChipSelection) entry.getValue();
                    // Each kind's values are written under keys that buildSourceKey derives from
                    // that kind and the field name.
                    editor.putString(EmojiAndNetworkInitializer.buildSourceKey(key, "category_id"), value.categoryId)
                            .putString(EmojiAndNetworkInitializer.buildSourceKey(key, "sub_filter_id"), value.selectedSubFilterId);
                    String moodKey = EmojiAndNetworkInitializer.buildSourceKey(key, "mood_id");
                    DownloadSource chipMood = value.selectedMood;
                    String moodId = chipMood != null ? chipMood.value : null;
                    // Follows the same rule as the top-level mood: a chip without a mood removes
                    // its scoped key, and continue then skips the put below.
                    if (moodId == null) {
                        editor.remove(moodKey);
                        continue;
                    }
                    editor.putString(moodKey, moodId);
                }
                return Unit.INSTANCE;
            case 2:
                RecordingCutterLauncher recordingCutterLauncher = (RecordingCutterLauncher) this.first;
                PlaylistRemovalRequest cutterTarget = (PlaylistRemovalRequest) this.second;
                // This is a completion callback. A null Throwable takes the success path; any
                // other value is the failure to report.
                Throwable th = (Throwable) obj;
                ActionInvoker actionInvoker = recordingCutterLauncher.contextProvider;
                // enabledCheck is read once per call. When it returns false the branch does
                // nothing at all: no analytics, no toast and no follow-up call.
                boolean zBooleanValue = ((Boolean) recordingCutterLauncher.enabledCheck.invoke()).booleanValue();
                AnalyticsSink analyticsSink = recordingCutterLauncher.genreSource;
                long j = cutterTarget.playlistId;
                String str3 = cutterTarget.stationId;
                if (zBooleanValue) {
                    if (th == null) {
                        String str4 = cutterTarget.stationName;
                        Bundle bundle = new Bundle();
                        bundle.putLong("playlist_id", j);
                        bundle.putString("station_id", str3);
                        bundle.putString("station_name", str4);
                        bundle.putString("source", "browse3");
                        // removed_count is fixed at 1, and the toast is given the same count of 1.
                        bundle.putInt("removed_count", 1);
                        analyticsSink.invoke(new AnalyticsEvent("radio_playlist_station_removed", bundle));
                        AppUtils.showRemovedFromPlaylistToast((Context) actionInvoker.invoke(), 1, cutterTarget.playlistName);
                        // Runs only on the success path, after the toast; the failure path never
                        // calls it.
                        recordingCutterLauncher.albumSource.invoke();
                    } else {
                        // The failure event carries playlist_id, station_id and source but no
                        // station_name or removed_count. showError receives the Throwable along
                        // with the localized message.
                        Bundle bundle2 = new Bundle();
                        bundle2.putLong("playlist_id", j);
                        bundle2.putString("station_id", str3);
                        bundle2.putString("source", "browse3");
                        analyticsSink.invoke(new AnalyticsEvent("radio_playlist_station_remove_failed", bundle2));
                        Context context = (Context) actionInvoker.invoke();
                        String string = ((Context) actionInvoker.invoke()).getString(R.string.radio_playlist_remove_failed);
                        AppUtils.showError(context, string, th);
                    }
                }
                return Unit.INSTANCE;
            case 3:
                BrowseCache browseCache = (BrowseCache) this.first;
                CacheMeta cacheMeta = (CacheMeta) this.second;
                DatabaseConnection databaseConnection = (DatabaseConnection) obj;
                // Writes one CacheMeta row through the cache's meta adapter on the connection
                // passed in; this branch neither opens nor closes that connection.
                browseCache.metaAdapter.insert(databaseConnection, cacheMeta);
                return Unit.INSTANCE;
            case 4:
                HandlerHost actionModeHost = (HandlerHost) this.first;
                Runnable scheduledRunnable = (Runnable) this.second;
                Throwable th2 = (Throwable) obj;
                // The pending runnable is removed from the host's handler whatever the Throwable
                // is, whether the work ended normally or with an error.
                actionModeHost.handler.removeCallbacks(scheduledRunnable);
                return Unit.INSTANCE;
            case 5:
                RecentStationStore recentStationStore = (RecentStationStore) this.second;
                String str5 = (String) this.first;
                MutablePreferences mutablePreferences = (MutablePreferences) obj;
                // Sets the last-station key before recordRecent runs, both on the same
                // MutablePreferences passed in. This branch returns null rather than Unit.
                mutablePreferences.set(RecentStationStore.lastStationKey, str5);
                recentStationStore.recordRecent(mutablePreferences, str5);
                return null;
            case 6:
                TypedHolder typedHolder = (TypedHolder) this.first;
                CreatePlaylistAction playlistEntryAction = (CreatePlaylistAction) this.second;
                String str6 = (String) obj;
                ((ValueConsumer) typedHolder.secondary).invoke(new CreatePlaylistAction(str6, playlistEntryAction.members));
                return Unit.INSTANCE;
            case 7:
                TypedHolder typedHolder2 = (TypedHolder) this.first;
                PlaylistEntryAction playlistItemAction = (PlaylistEntryAction) this.second;
                String str7 = (String) obj;
                ((ValueConsumer) typedHolder2.secondary).invoke(new RenamePlaylist(playlistItemAction.id, str7));
                return Unit.INSTANCE;
            case 8:
                // Both update-flow branches only unpack their captured values and the
                // AppUpdateInfo, then return whatever the coordinator's static method returns.
                return PlayStoreLifecycleCoordinator.configureForRequest((com.google.android.play.core.appupdate.AppUpdateManager) this.first, (PlayStoreLifecycleCoordinator) this.second, (com.google.android.play.core.appupdate.AppUpdateInfo) obj);
            case 9:
                return PlayStoreLifecycleCoordinator.configureForState((PlayStoreLifecycleCoordinator) this.first, this.second, (com.google.android.play.core.appupdate.AppUpdateInfo) obj);
            case 10:
                ArrayList arrayList = (ArrayList) this.first;
                PodcastScreenComposer podcastScreenComposer = (PodcastScreenComposer) this.second;
                int iIntValue = ((Integer) obj).intValue();
                Unit unit = Unit.INSTANCE;
                // getOrNull turns an out-of-range index into null. A selection at index 5 in a
                // three-item list is therefore ignored instead of throwing.
                PodcastCategory podcastCategory = (PodcastCategory) CollectionUtils.getOrNull(iIntValue, arrayList);
                if (podcastCategory != null) {
                    BrowseViewModel2 browseViewModel2 = podcastScreenComposer.viewModel;
                    String str8 = podcastCategory.id;
                    // Comparing against the current record's categoryId means that choosing the
                    // category already shown causes no change.
                    if (!browseViewModel2.currentRecord().categoryId.equals(str8)) {
                        // The composer's category change: the view model's category, then the change callback.
                        podcastScreenComposer.selectCategory(str8);
                    }
                }
                return unit;
            case 11:
                PodcastBrowseFragment podcastBrowseFragment = (PodcastBrowseFragment) this.second;
                String str9 = (String) this.first;
                BrowseItem browseItem = (BrowseItem) obj;
                // The result of the view model getter is discarded. The answer comes only from
                // matchesAllKeywords on the item and the query held in first.
                podcastBrowseFragment.getBrowseViewModel();
                return AudioUtil.matchesAllKeywords(browseItem, str9);
            case 12:
                String str10 = (String) this.first;
                ArrayList arrayList2 = (ArrayList) this.second;
                Station station = (Station) obj;
                PodcastResolverCompanion podcastResolverCompanion = PodcastStationResolver.Companion;
                // The station's source key is computed once and then tested against every prefix.
                String strH = PodcastResolverCompanion.getSourceKey(station);
                // Matches when the key fits the first prefix or every one of the others.
                if (!StringUtils.startsWith(strH, str10, false) && !arrayList2.isEmpty()) {
                    // Walks second in order and returns false at the first prefix that does not
                    // fit; an empty list with a non-matching first prefix yields true. For key
                    // "ab1" with first "x" and list ["a","ab"], the loop runs to the end and
                    // returns true. With list ["a","c"], it stops at "c" and returns false.
                    int size = arrayList2.size();
                    int index = 0;
                    Object item;
                    do {
                        if (index >= size) {
                            return z;
                        }
                        item = arrayList2.get(index);
                        index++;
                    } while (StringUtils.startsWith(strH, (String) item, false));
                    z = false;
                }
                return z;
            case 13:
                CategoryDao databaseHolder = (CategoryDao) this.first;
                RadioCategoryCacheEntity radioCategoryCacheEntity = (RadioCategoryCacheEntity) this.second;
                DatabaseConnection databaseConnection2 = (DatabaseConnection) obj;
                // Inserts one category cache entity through the dao's category adapter on the
                // given connection.
                databaseHolder.categoryAdapter.insert(databaseConnection2, radioCategoryCacheEntity);
                return Unit.INSTANCE;
            case 14:
                JobTracker jobTracker = (JobTracker) this.first;
                Job timerHandle = (Job) this.second;
                Throwable th3 = (Throwable) obj;
                ((LinkedHashSet) jobTracker.jobs).remove(timerHandle);
                return Unit.INSTANCE;
            case 15:
                ImportedStationCache importedStationCache = (ImportedStationCache) this.first;
                Job timerHandle2 = (Job) this.second;
                Throwable th4 = (Throwable) obj;
                // The removal holds the lock on pendingJobs, the set being changed, so it cannot
                // interleave with other code that locks the same set.
                synchronized (importedStationCache.pendingJobs) {
                    importedStationCache.pendingJobs.remove(timerHandle2);
                }
                return Unit.INSTANCE;
            case 16:
                AbstractCollection abstractCollection = (LinkedHashSet) this.first;
                DataHolder2 dataHolder2 = (DataHolder2) this.second;
                ImportedStation importedStation = (ImportedStation) obj;
                String str11 = importedStation.url;
                // Toggles the station URL in the selection set; applying this twice with the same
                // URL leaves the set as it was.
                if (abstractCollection.contains(str11)) {
                    abstractCollection.remove(str11);
                } else {
                    abstractCollection.add(str11);
                }
                Object obj2 = dataHolder2.value;
                // The page is re-rendered after every toggle. The renderPage action must be set by
                // then, or throwUninitialized is called with that name.
                if (obj2 == null) {
                    MediaUtils2.throwUninitialized("renderPage");
                    throw null;
                }
                ((ZeroArgAction) obj2).invoke();
                return Unit.INSTANCE;
            case 17:
                // Cases 17 to 20 differ only in which adapter of the station dao writes the
                // captured record or list through the connection passed in.
                RadioStationDao radioStationDao = (RadioStationDao) this.first;
                ArrayList arrayList3 = (ArrayList) this.second;
                DatabaseConnection databaseConnection3 = (DatabaseConnection) obj;
                radioStationDao.searchAdapter.insertAll(databaseConnection3, arrayList3);
                return Unit.INSTANCE;
            case 18:
                RadioStationDao radioStationDao2 = (RadioStationDao) this.first;
                FavoriteRecord favoriteRecord = (FavoriteRecord) this.second;
                DatabaseConnection databaseConnection4 = (DatabaseConnection) obj;
                radioStationDao2.favoriteAdapter.insert(databaseConnection4, favoriteRecord);
                return Unit.INSTANCE;
            case 19:
                RadioStationDao radioStationDao3 = (RadioStationDao) this.first;
                RadioStationRecord radioStationRecord = (RadioStationRecord) this.second;
                DatabaseConnection databaseConnection5 = (DatabaseConnection) obj;
                radioStationDao3.stationAdapter.insert(databaseConnection5, radioStationRecord);
                return Unit.INSTANCE;
            case 20:
                RadioStationDao radioStationDao4 = (RadioStationDao) this.first;
                RadioSearchEntity radioSearchEntity = (RadioSearchEntity) this.second;
                DatabaseConnection databaseConnection6 = (DatabaseConnection) obj;
                radioStationDao4.searchAdapter.insert(databaseConnection6, radioSearchEntity);
                return Unit.INSTANCE;
            case 21:
                ListQueryRepository listQueryRepository = (ListQueryRepository) this.first;
                RecentStationRecord recentStationRecord = (RecentStationRecord) this.second;
                DatabaseConnection databaseConnection7 = (DatabaseConnection) obj;
                // Inserts the captured recent-station record through the repository's
                // recent-station adapter.
                listQueryRepository.recentStationAdapter.insert(databaseConnection7, recentStationRecord);
                return Unit.INSTANCE;
            case 22:
                ListQueryRepository listQueryRepository2 = (ListQueryRepository) this.first;
                PlaylistItem playlistItem = (PlaylistItem) this.second;
                DatabaseConnection databaseConnection8 = (DatabaseConnection) obj;
                EntityInsertAdapters stationCacheDaoImpl = listQueryRepository2.playlistAdapter;
                // INSERT OR REPLACE lets a row with the same key be overwritten. nullif(?, 0)
                // sends an id of 0 as NULL rather than as 0.
                SqlStatement sQLiteStatementPrepare = databaseConnection8.prepare("INSERT OR REPLACE INTO `radio_playlist` (`id`,`name`,`createdAt`) VALUES (nullif(?, 0),?,?)");
                try {
                    // bind fills the three placeholders from the item. The statement is closed on
                    // both the normal path and the exception path, where the catch rethrows after
                    // the finally closes it.
                    stationCacheDaoImpl.bind(sQLiteStatementPrepare, playlistItem);
                    sQLiteStatementPrepare.step();
                } catch (Throwable th5) {
                    try {
                        throw th5;
                    } finally {
                        sQLiteStatementPrepare.close();
                    }
                }
                sQLiteStatementPrepare.close();
                // No row changed means nothing was inserted.
                long rowId;
                if (RoomTransactionRunner.changeCount(databaseConnection8) == 0) {
                    rowId = -1L;
                } else {
                    // last_insert_rowid is queried on the same connection right after the insert,
                    // so it reports that insert's row id. The id comes back boxed as a Long, for
                    // example 42 for the row just written.
                    SqlStatement lastRowIdStatement = databaseConnection8.prepare("SELECT last_insert_rowid()");
                    try {
                        lastRowIdStatement.step();
                        rowId = lastRowIdStatement.getLong(0);
                    } catch (Throwable th6) {
                        try {
                            throw th6;
                        } finally {
                            lastRowIdStatement.close();
                        }
                    }
                    lastRowIdStatement.close();
                }
                return Long.valueOf(rowId);
            case 23:
                ListQueryRepository listQueryRepository3 = (ListQueryRepository) this.first;
                ArrayList arrayList4 = (ArrayList) this.second;
                DatabaseConnection databaseConnection9 = (DatabaseConnection) obj;
                // Bulk-inserts the captured station list through the repository's station-list
                // adapter.
                listQueryRepository3.stationListAdapter.insertAll(databaseConnection9, arrayList4);
                return Unit.INSTANCE;
            default:
                // Reached for any id outside 0 to 23. Writes the captured list through the radio
                // cache adapter.
                RadioCacheDao radioCacheDao = (RadioCacheDao) this.first;
                ArrayList arrayList5 = (ArrayList) this.second;
                DatabaseConnection databaseConnection10 = (DatabaseConnection) obj;
                radioCacheDao.cacheAdapter.insertAll(databaseConnection10, arrayList5);
                return Unit.INSTANCE;
        }
    }

    /**
     * Works like the first constructor, with the String in first; the order of the field writes
     * has no effect.
     */
    public MultiActionFunction(String str, Object obj, int i) {
        this.$id = i;
        this.second = obj;
        this.first = str;
    }
}
