/*
 * Bundles eighteen one-argument callbacks into one class. The kind fixed at construction selects a
 * switch branch, the stored payload is cast to that branch's context object, and the argument
 * passed to invoke is cast to the value the branch works on. Some branches answer a question, such
 * as whether a station is blacklisted or fits a bucket. Others perform side effects, such as
 * writing favorites through the favorites DAO, editing the blacklist or finishing an activity, and
 * then return Unit. Both fields are final, so an instance always runs the same branch.
 */
package unnamed;

import java.util.Collections;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import kotlin.Unit;
import android.content.Context;
import android.content.Intent;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.browse.RadioBrowseRecentChoices;
import com.caldanix.media.music.musicplayer.search.player.ui.settings.BackupRestoreAutoBackupManager;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.cutter.RecordingCutterActivity;
import com.privelor.jukebox.data.room.RadioMigrationDatabase;
import com.privelor.jukebox.model.CurrentStation;
import com.privelor.jukebox.model.SearchStation;
import com.privelor.jukebox.model.Station;
import com.privelor.jukebox.model.StationAddedManually;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public final class TaskDispatcher3 implements OneArgFunction {
    /**
     * Selects the switch branch: values 0 to 17 have one, and any other value throws from the
     * default branch.
     */
    public final int kind;
    /**
     * Context object for the branch; its type must match what that kind casts it to, or invoke
     * throws ClassCastException.
     */
    public final Object payload;

    /**
     * Creates the bucket filter, kind 5, with the bucket as the payload.
     */
    public TaskDispatcher3(RadioDirectoryRepository repository, BucketType bucket) {
        this.kind = 5;
        this.payload = bucket;
    }

    @Override
    public final Object invoke(Object obj) {
        int caseId = this.kind;
        // Read up front for the branches that write through the favorites DAO, kinds 8 to 11.
        RadioDatabaseHolder databaseHolder = RadioMigrationDatabase.databaseHolder;
        // Returned by every branch that only has side effects.
        Unit unit = Unit.INSTANCE;
        Object data = this.payload;
        switch (caseId) {
            case 0:
                RadioBlacklist blacklist = (RadioBlacklist) data;
                BrowseItem item = (BrowseItem) obj;
                // The browse item is converted to a Station before the blacklist check, and the
                // answer is boxed as a Boolean.
                return Boolean.valueOf(blacklist.isBlocked(AppUtils.toStation(item)));
            case 1:
                PodcastEpisodeFragment episodeFragment = (PodcastEpisodeFragment) data;
                Station station = (Station) obj;
                // An active episode toggles play and pause, then redraws the adapter's selection
                // if an adapter exists; any other station starts playing.
                if (PodcastEpisodeFragment.isActiveEpisode(station)) {
                    RadioPlaybackService.Companion.getClass();
                    RadioPlaybackService2.Companion.getClass();
                    RadioPlaybackUtils.togglePlayPause();
                    PodcastEpisodeAdapter adapter = episodeFragment.adapter;
                    if (adapter != null) {
                        adapter.refreshSelection();
                    }
                } else {
                    episodeFragment.playShow(station);
                }
                return unit;
            case 2:
                RadioBlacklistFragment host = (RadioBlacklistFragment) data;
                RadioEntry radioEntry = (RadioEntry) obj;
                String entryName = radioEntry.name;
                String entryKey = radioEntry.key;
                // Logs the removal before touching storage.
                EventBuilder.logRadioAction("blacklist", "remove_entry", entryName, entryKey, radioEntry.detail);
                Context hostContext = host.requireContext();
                RadioBlacklist radioBlacklist = new RadioBlacklist(hostContext);
                Iterable loadEntries = (Iterable) radioBlacklist.loadEntries();
                ArrayList arrayList = new ArrayList();
                // Keeps every entry whose key differs, so all entries sharing the removed key go:
                // keys [a, b, a] with a removed are saved as [b].
                for (Object entry : loadEntries) {
                    if (!PlaybackUtils.objectsEqual(((RadioEntry) entry).key, entryKey)) {
                        arrayList.add(entry);
                    }
                }
                radioBlacklist.saveEntries(arrayList);
                // After the list is saved, the key is dropped from tempStore, the cache is
                // cleared, the widget is updated and the host reloads, in that order.
                radioBlacklist.tempStore.remove(entryKey);
                RadioUtils.clearCache();
                Context appContext = radioBlacklist.appContext;
                WidgetUpdater.update(appContext);
                host.reloadEntries();
                return unit;
            case 3:
                return RadioBrowseRecentChoices.matchesChoice((DataHolder2) data, (String) obj);
            case 4:
                Set store = (Set) data;
                BrowseItem browseItem = (BrowseItem) obj;
                return Boolean.valueOf(MediaUtils.isUnrecognizedEntry(browseItem, store));
            case 5:
                BucketType bucket = (BucketType) data;
                RadioStation radioStation = (RadioStation) obj;
                // Local stations always match; other buckets match on genre, tag, name or language keywords.
                if (bucket == BucketType.LOCAL) {
                    return true;
                }
                // Collects the primary genre, secondary genres, tags, name and language, skipping
                // a null primary genre or language.
                java.util.List items = RadioUtils.createQueue();
                String primaryGenre = radioStation.primaryGenre;
                if (primaryGenre != null) {
                    items.add(primaryGenre);
                }
                items.addAll((Collection) radioStation.secondaryGenres);
                items.addAll((Collection) radioStation.tags);
                items.add(radioStation.name);
                String language = (String) radioStation.extra.get("language");
                if (language != null) {
                    items.add(language);
                }
                // Joins the collected items with spaces after RadioUtils.setTerminated processes
                // them, and lowercases in the root locale. A station named Jazz FM with genre
                // Jazz, language English and no secondary genres or tags gives the items Jazz,
                // Jazz FM and English.
                String searchableText = CollectionUtils.join(RadioUtils.setTerminated(items), " ", null, null, null, 62).toLowerCase(Locale.ROOT);
                // Bucket ordinals 0 to 3 each have their own keyword set. Ordinal 4 has none, so
                // it never matches. Any higher ordinal reaches Assertions.unreachable and returns
                // null.
                int ordinal = bucket.ordinal();
                Iterable keywords;
                if (ordinal == 0) {
                    keywords = ListFactory.toSet(new String[]{"news", "news talk", "local news", "information", "public radio"});
                } else if (ordinal == 1) {
                    keywords = ListFactory.toSet(new String[]{"talk", "talk radio", "talk & speech", "political talk"});
                } else if (ordinal == 2) {
                    keywords = ListFactory.toSet(new String[]{"sports", "sport", "sports news", "sports talk",
                            "live sports"});
                } else if (ordinal == 3) {
                    keywords = ListFactory.toSet(new String[]{"christian", "religious", "religion", "gospel",
                            "catholic", "spiritual", "mantra", "bhajan", "gurbani", "islamic"});
                } else if (ordinal == 4) {
                    keywords = Collections.emptySet();
                } else {
                    Assertions.unreachable();
                    return null;
                }
                // Skips the loop for an empty collection; the first keyword that
                // StringUtils.contains finds in the text returns true at once.
                if (!(keywords instanceof Collection) || !((Collection) keywords).isEmpty()) {
                    for (Object keyword : keywords) {
                        if (StringUtils.contains(searchableText, (String) keyword, false)) {
                            return true;
                        }
                    }
                }
                return false;
            case 6:
                IdFilter idFilter = (IdFilter) data;
                BrowseItem filteredItem = (BrowseItem) obj;
                // True when the filter's id set holds the item's itemId.
                return Boolean.valueOf(idFilter.ids.contains(filteredItem.itemId));
            case 7:
                StationRanker ranker = (StationRanker) data;
                String text = (String) obj;
                // Only the static helper runs; the ranker payload is not consulted.
                return StationRanker.normalizeSpaces(text);
            case 8:
                SearchStation searchStation = (SearchStation) data;
                Context searchContext = (Context) obj;
                // getClass() throws NullPointerException on a null context before any work is
                // done.
                searchContext.getClass();
                // A null conversion result means nothing is written.
                RadioSearchEntity stationToSearchRecord = RadioStationSync.toSearchEntity(searchStation);
                if (stationToSearchRecord != null) {
                    RadioStationDao radioStationDao = databaseHolder.getInstance(searchContext).favoritesDao();
                    radioStationDao.getClass();
                    // Writes through RoomTransactionRunner on the DAO's database, passing the DAO,
                    // the record and action code 20 to MultiActionFunction.
                    RoomTransactionRunner.perform(radioStationDao.database, false, true, new MultiActionFunction(radioStationDao, stationToSearchRecord, 20));
                }
                return unit;
            case 9:
                CurrentStation currentStation = (CurrentStation) data;
                Context currentContext = (Context) obj;
                currentContext.getClass();
                ExecutorService executor = RadioStationSync.executor;
                String resolvedId = RadioStationSync.resolveStationId(currentStation.stationId);
                RadioStationRecord record = null;
                // The record is built only when the station id resolves; an unresolved id leaves
                // record null and skips the write. The resolved id replaces the original
                // stationId, and the other fields are copied as they are.
                if (resolvedId != null) {
                    record = new RadioStationRecord();
                    record.key = "121";
                    record.name = currentStation.name;
                    record.brbitrate = currentStation.brbitrate;
                    record.ctquerystring = currentStation.ctqueryString;
                    record.genre = currentStation.genre;
                    record.stationid = resolvedId;
                    record.lc = currentStation.lc;
                    record.mt = currentStation.mt;
                    record.logo = currentStation.logo;
                    record.ml = currentStation.ml;
                    record.genre2 = currentStation.genre2;
                    record.genre3 = currentStation.genre3;
                    record.cst = currentStation.cst;
                    record.uriString = currentStation.uriString;
                }
                if (record != null) {
                    RadioStationDao radioStationDao2 = databaseHolder.getInstance(currentContext).favoritesDao();
                    radioStationDao2.getClass();
                    // Same path as kind 8, but with the copied record and action code 19.
                    RoomTransactionRunner.perform(radioStationDao2.database, false, true, new MultiActionFunction(radioStationDao2, record, 19));
                }
                return unit;
            case 10:
                StationAddedManually stationAddedManually = (StationAddedManually) data;
                Context manualContext = (Context) obj;
                manualContext.getClass();
                FavoriteRecord stationToRecord = RadioStationSync.manualToFavoriteRecord(stationAddedManually, true);
                if (stationToRecord != null) {
                    databaseHolder.getInstance(manualContext).favoritesDao().saveFavorite(stationToRecord);
                    // Backup data is marked changed only after a favorite has been saved.
                    BackupRestoreAutoBackupManager.recordBackupDataChanged(manualContext);
                }
                return unit;
            case 11:
                Station favoriteStation = (Station) data;
                Context favoriteContext = (Context) obj;
                favoriteContext.getClass();
                FavoriteRecord rec = RadioStationSync.toFavoriteRecord(favoriteStation, false);
                if (rec != null) {
                    String recordStationId = rec.stationId;
                    // Station ids starting with recording_ are logged and skipped; a null id still
                    // goes on to the save.
                    if (recordStationId == null || !IntParser.startsWith(recordStationId, "recording_", true)) {
                        RadioStationDao radioStationDao4 = databaseHolder.getInstance(favoriteContext).favoritesDao();
                        String stationId = rec.stationId;
                        FavoriteRecord existing = radioStationDao4.getFavorite(stationId);
                        // A favorite already marked manual stays manual and keeps its old name
                        // when the new name is null or blank: an existing manual My FM plus an
                        // incoming blank name saves as manual My FM.
                        if (existing != null && existing.isManual == 1) {
                            rec.isManual = 1;
                            String userLabel = rec.name;
                            if (userLabel == null || StringUtils.isBlank(userLabel)) {
                                rec.name = existing.name;
                            }
                        }
                        radioStationDao4.saveFavorite(rec);
                        BackupRestoreAutoBackupManager.recordBackupDataChanged(favoriteContext);
                    } else {
                        MessageFormatter.logWithTag("skip recording favorite stationId=", rec.stationId, "RadioRoomWrites");
                    }
                }
                return unit;
            case 12:
                SuccessCallback callback = (SuccessCallback) data;
                SuccessResult result = (SuccessResult) obj;
                // The result object is not read; any result triggers onSuccess.
                callback.onSuccess();
                return unit;
            case 13:
                RecordingCutterActivity activity = (RecordingCutterActivity) data;
                OnBackPressedCallback backCallback = (OnBackPressedCallback) obj;
                int stateIndex = RecordingCutterActivity.DEFAULT_STATE_INDEX;
                // While a save is running, the dialog is dismissed and a toast says saving
                // continues; the activity finishes either way.
                if (activity.saving) {
                    activity.dismissSavingDialog();
                    RadioStreamUtils.makeToastFromResource(activity, R.string.recording_cutter_saving_continues, 0).show();
                }
                activity.finish();
                return unit;
            case 14:
                Fragment recordingFragment = (RecordingListFragment) data;
                Intent intent = (Intent) obj;
                recordingFragment.startActivity(intent);
                return unit;
            case 15:
                ListenerHolder holder = (ListenerHolder) data;
                Object listener = obj;
                // Replaces any earlier listener, and a null argument is stored as given.
                holder.listener = listener;
                return unit;
            case 16:
                RequestExecutor handle = (RequestExecutor) data;
                Object request = obj;
                // Returns whatever the executor returns for the request.
                return handle.execute(request);
            case 17:
                ZeroArgAction install = (ZeroArgAction) data;
                androidx.sqlite.db.SupportSQLiteDatabase database = (androidx.sqlite.db.SupportSQLiteDatabase) obj;
                // The database argument is not used; the branch returns the action's result.
                return install.invoke();
            default:
                // Kinds 18 and up were a copy of Firestore's pipeline ordering (its proto map of direction and
                // expression); it stands in TaskDispatcher3LibraryCopies. Only SortQuery, which nothing builds, makes one.
                throw new UnsupportedOperationException("TaskDispatcher3 kind " + this.kind + ": not in the build (TaskDispatcher3LibraryCopies)");
        }
    }

    /**
     * General constructor; kind must be one of the switch cases for invoke to do anything but
     * throw.
     */
    public TaskDispatcher3(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
