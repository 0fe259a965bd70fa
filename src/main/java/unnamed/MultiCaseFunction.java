/*
 * Folds many one-argument functions into a single class: selector picks the case that invoke runs,
 * payload is the object captured when the function was built, and invoke's argument supplies the
 * per-call value. Cases include state copies, preference reads, a DataStore preferences edit,
 * SQLite edits of playlists and favourites through LocalPlaylistSqlStore, click forwarding,
 * coroutine launch and mutex release. Each case casts payload and argument to its own types, so
 * pairing a selector with the wrong payload fails with ClassCastException at call time. Both
 * fields are final, so an instance always runs the same case.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlinx.coroutines.sync.Mutex;
import kotlin.collections.IndexedValue;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import androidx.datastore.core.CorruptionException;
import androidx.lifecycle.ViewModel;

import com.caldanix.media.music.musicplayer.search.player.playback.LocalTrackProgressStore;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.PlayStoreLifecycleCoordinator;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class MultiCaseFunction implements OneArgFunction {
    /**
     * Chooses the branch of invoke; any value without its own case falls to the default
     * serial-descriptor case.
     */
    public final int selector;
    public final Object payload;
    /**
     * Always selects case 27 with the mutex as payload.
     */
    public MultiCaseFunction(Mutex mutex, Continuation continuation) {
        this.selector = 27;
        this.payload = mutex;
    }
    public MultiCaseFunction(int selector, Object payload) {
        this.selector = selector;
        this.payload = payload;
    }
    @Override
    public final Object invoke(Object state) {
        // Selector 19 was a copy of a library function and stands in MultiCaseFunctionLibraryCopies.
        switch (selector) {
            // Stringifies one element for a collection's text form; the collection itself, found
            // by reference, prints as a placeholder so a collection containing itself does not
            // recurse without end.
            case 0: return state == (kotlin.collections.AbstractCollection) payload ? "(this Collection)" : String.valueOf(state);
            case 1: {
                SnapshotResult sortChanged = (SnapshotResult) payload;
                PersonalUiState oldState = (PersonalUiState) state;
                // By the mask rule noted for case 23, 247 (binary 11110111) clears only the fourth
                // bit, so only the fourth argument, the payload's snapshot, replaces a field.
                return PersonalUiState.copy(oldState, null, null, null, sortChanged.snapshot, null, null, null, 0L, 247);
            }
            case 2: {
                RadioSubFilterSnapshotResult radioSubFilterSnapshotResult = (RadioSubFilterSnapshotResult) payload;
                PersonalUiState oldState = (PersonalUiState) state;
                // Here 251 (binary 11111011) clears only the third bit, matching the snapshot
                // passed third.
                return PersonalUiState.copy(oldState, null, null, radioSubFilterSnapshotResult.snapshot, null, null, null, null, 0L, 251);
            }
            case 3: {
                SelectionRequest selectionRequest = (SelectionRequest) payload;
                PersonalUiState oldState = (PersonalUiState) state;
                oldState.getClass();
                PlaylistSource source = selectionRequest.source;
                List list = selectionRequest.items;
                Long l = selectionRequest.selectedId;
                String str = selectionRequest.title;
                EmptyList emptyList = EmptyList.INSTANCE;
                // The request becomes a new PersonalSnapshot with its selected id given in two
                // positions and an empty list; mask 223 (binary 11011111) clears only the sixth
                // bit, the snapshot argument.
                return PersonalUiState.copy(oldState, null, null, null, null, null,
                        new PersonalSnapshot(source, list, l, l, emptyList, str, 128),
                        null, 0L, 223);
            }
            case 4: {
                PersonalSnapshot personalSnapshot = (PersonalSnapshot) payload;
                PersonalUiState oldState = (PersonalUiState) state;
                oldState.getClass();
                // Same mask as case 3, but the payload is already a finished snapshot.
                return PersonalUiState.copy(oldState, null, null, null, null, null, personalSnapshot, null, 0L, 223);
            }
            case 5: {
                Map map = (Map) payload;
                Browse3RadioTransientUiState oldState = (Browse3RadioTransientUiState) state;
                oldState.getClass();
                return Browse3RadioTransientUiState.copy(oldState, 0, 0, null, null, null, null,
                        null, 0, 0, false, null, null, null, null, null, false, null, null,
                        null, null, null, null, map, null, null, null, false, false, null,
                        null, 0L, 0L, null, null, false, 0, -33554433, 255);
            }
            case 6: {
                Browse3Presenter presenter = (Browse3Presenter) payload;
                Browse3RadioAsyncResult networkState = (Browse3RadioAsyncResult) state;
                networkState.getClass();
                // The event goes to the screen through the presenter's event sink.
                presenter.eventSink.invoke(networkState);
                return Unit.INSTANCE;
            }
            case 7: {
                StationSetHolder newSelected = (StationSetHolder) payload;
                PersonalUiState oldState = (PersonalUiState) state;
                // 254 (binary 11111110) clears only the first bit, so only the first argument, the
                // new selection, is applied.
                return PersonalUiState.copy(oldState, newSelected, null, null, null, null, null, null, 0L, 254);
            }
            case 8: {
                // Reads a per-category sort setting: the indexed value's category name is
                // lower-cased and suffixed with "_sort", so a name FOO reads key foo_sort, giving
                // 0 when the key is absent.
                SharedPreferences prefs = ((SharedPreferences) payload);
                IndexedValue unionIndex = ((IndexedValue) state);
                unionIndex.getClass();
                MediaCategory demographicsWithIndex = (MediaCategory) unionIndex.getValue();
                String tag = demographicsWithIndex.name();
                tag.getClass();
                String lowercaseTag = tag.toLowerCase(Locale.ROOT);
                lowercaseTag.getClass();
                return prefs.getInt(lowercaseTag + "_sort", 0);
            }
            case 9: { // getValueForKey
                CrashReporter reporter = (CrashReporter) payload;
                String key = (String) state;
                key.getClass();
                SharedPreferences sharedPreferences = (SharedPreferences) reporter.delegate;
                sharedPreferences.getClass();
                // Reading through getAll avoids the ClassCastException getString throws for a
                // non-string value; a missing key and a value of another type both give null.
                Object value = sharedPreferences.getAll().get(key);
                if (value instanceof String) {
                    return (String) value;
                }
                return null;
            }
            case 10: { // removeItem
                RemoveSongRequest removeSongRequest = (RemoveSongRequest) payload;
                LocalPlaylistSqlStore store = (LocalPlaylistSqlStore) state;
                store.getClass();
                long playlistId = removeSongRequest.playlistId;
                // Picks the entry PlaybackUiHelper.indexOfNthMatch finds for the member and
                // occurrence; if none is found the database is left as is and false is returned.
                store.requirePlaylistExists(playlistId);
                java.util.List mutableStringList = store.getItems(playlistId);
                int indexMatch = PlaybackUiHelper.indexOfNthMatch(mutableStringList, removeSongRequest.member, removeSongRequest.occurrence);
                StationEntry stationEntry = (StationEntry) CollectionUtils.getOrNull(indexMatch, mutableStringList);
                if (stationEntry != null) {
                    // The row is deleted by the entry's own _id, so only that one entry goes even
                    // when the song appears several times; the remaining entries are then
                    // renumbered and the playlist touched.
                    store.writableDatabase().delete("local_playlist_items", "_id=?", new String[]{String.valueOf(stationEntry.id)});
                    store.renumberItems(playlistId);
                    store.touchPlaylist(playlistId);
                }
                return stationEntry != null;
            }
            case 11: {
                CreateOperation createOperation = (CreateOperation) payload;
                LocalPlaylistSqlStore store = (LocalPlaylistSqlStore) state;
                store.getClass();
                String string = createOperation.name;
                // Creates or replaces a playlist by name: an existing one keeps its id but loses
                // all its items; otherwise a new row is inserted with both timestamps set to the
                // same current time.
                Long mPlaylistId = store.findPlaylistIdByName(string);
                if (mPlaylistId != null) {
                    store.deleteItems(mPlaylistId);
                    store.touchPlaylist(mPlaylistId);
                } else {
                    string.getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("name", string);
                    contentValues.put("created_at", Long.valueOf(currentTimeMillis));
                    contentValues.put("updated_at", Long.valueOf(currentTimeMillis));
                    long insertOrThrow = store.writableDatabase().insertOrThrow("local_playlists", null, contentValues);
                    // insertOrThrow returns the new row id; a result of 0 or below is taken as a
                    // failed insert and reported as an illegal state.
                    if (insertOrThrow <= 0) {
                        mPlaylistId = null;
                    } else {
                        mPlaylistId = Long.valueOf(insertOrThrow);
                    }
                    if (mPlaylistId == null) {
                        CoroutineErrors.illegalState("Unable to create playlist.");
                        return null;
                    }
                }
                // In both paths the members are then inserted starting at order 0 and the playlist
                // id is returned.
                store.insertItems(mPlaylistId.longValue(), createOperation.members, 0);
                return mPlaylistId;
            }
            case 12: { // moveSong
                MoveSong moveSong = (MoveSong) payload;
                LocalPlaylistSqlStore store = (LocalPlaylistSqlStore) state;
                store.getClass();
                long playlistId = moveSong.playlistId;
                store.requirePlaylistExists(playlistId);
                ArrayList arrayList = CollectionUtils.toMutableList(store.getItems(playlistId));
                // Both the moving entry and the target are located by occurrence; the move goes
                // ahead only if both are found.
                int indexMatch = PlaybackUiHelper.indexOfNthMatch(arrayList, moveSong.moving, moveSong.movingOccurrence);
                StationEntry stationEntry = (StationEntry) CollectionUtils.getOrNull(
                        PlaybackUiHelper.indexOfNthMatch(arrayList, moveSong.target, moveSong.targetOccurrence), arrayList);
                // Starting at -1, this stays negative when the target's id is not found after the
                // removal, for example when target and moving entry are the same row; then false
                // is returned and nothing is written.
                int indexOfNthMatch = -1;
                if (stationEntry != null && indexMatch >= 0) {
                    // Removing first shifts every later entry left by one, which is why the
                    // target's position is searched again by id rather than reused.
                    StationEntry stationEntry2 = (StationEntry) arrayList.remove(indexMatch);
                    int i = 0;
                    for (Object obj : arrayList) {
                        if (((StationEntry) obj).id == stationEntry.id) {
                            indexOfNthMatch = i;
                            break;
                        }
                        i++;
                    }
                    if (indexOfNthMatch >= 0) {
                        // Example: moving A after C in [A, B, C, D]: removal gives [B, C, D], C is
                        // at 1, the insert index is 2, giving [B, C, A, D].
                        int indexOf = moveSong.placeAfterTarget ? indexOfNthMatch + 1 : indexOfNthMatch;
                        // The index is clamped to 0..size; size itself appends, as when placing
                        // after the last entry.
                        arrayList.add(MusicUtils.coerceInInt(indexOf, 0, arrayList.size()), stationEntry2);
                        int i2 = 0;
                        for (Object obj2 : arrayList) {
                            // The negative-index check only guards against int overflow of the
                            // counter.
                            if (i2 < 0) {
                                RadioUtils.throwIndexOverflow();
                                throw null;
                            }
                            // Every entry's item_order is rewritten to its list position, 0 to
                            // size-1, so the stored order matches the list.
                            store.updateItemOrder(i2, ((StationEntry) obj2).id);
                            i2++;
                        }
                        store.touchPlaylist(playlistId);
                        return true;
                    }
                }
                return false;
            }
            case 13: {
                RemoveSongsRequest msg = (RemoveSongsRequest) payload;
                LocalPlaylistSqlStore db = (LocalPlaylistSqlStore) state;
                db.getClass();
                long playlistId = msg.playlistId;
                ArrayList arrayList = msg.members;
                // Id -6 addresses the favourites table instead of a playlist: no existence check,
                // no renumbering and no touch follow.
                if (PlaylistIdUtils.sameId(playlistId, -6L)) {
                    for (Object obj3 : arrayList) {
                        LocalPlaylistMemberInput memberInput = (LocalPlaylistMemberInput) obj3;
                        memberInput.getClass();
                        // Rows go by song id or by path; a missing path is bound as an empty
                        // string, since selection arguments are strings and may not be null.
                        db.writableDatabase().delete("local_favorites",
                                "song_id=? OR (song_path IS NOT NULL AND song_path=?)",
                                new String[]{String.valueOf(memberInput.songId), memberInput.songPath != null ? memberInput.songPath : ""});
                    }
                } else {
                    db.requirePlaylistExists(playlistId);
                    for (Object obj4 : arrayList) {
                        LocalPlaylistMemberInput memberInput2 = (LocalPlaylistMemberInput) obj4;
                        memberInput2.getClass();
                        // Deletes every row of this playlist matching the member, so all copies of
                        // a song go; the playlist is renumbered and touched afterwards.
                        db.writableDatabase().delete("local_playlist_items",
                                "playlist_id=? AND (song_id=? OR (song_path IS NOT NULL AND song_path=?))",
                                new String[]{String.valueOf(playlistId), String.valueOf(memberInput2.songId),
                                        memberInput2.songPath != null ? memberInput2.songPath : ""});
                    }
                    db.renumberItems(playlistId);
                    db.touchPlaylist(playlistId);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                AddSongsRequest addSongsRequest = (AddSongsRequest) payload;
                LocalPlaylistSqlStore db2 = (LocalPlaylistSqlStore) state;
                db2.getClass();
                long playlistId = addSongsRequest.playlistId;
                ArrayList arrayList2 = addSongsRequest.members;
                // Favourites, again id -6, get added_at values of now plus the member's index, so
                // order survives: three members at time 1000 get 1000, 1001 and 1002.
                if (PlaylistIdUtils.sameId(playlistId, -6L)) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    int index = 0;
                    for (Object obj5 : arrayList2) {
                        if (index < 0) {
                            RadioUtils.throwIndexOverflow();
                            throw null;
                        }
                        LocalPlaylistMemberInput memberInput3 = (LocalPlaylistMemberInput) obj5;
                        ContentValues contentValues2 = new ContentValues();
                        contentValues2.put("song_id", Long.valueOf(memberInput3.songId));
                        contentValues2.put("song_path", memberInput3.songPath);
                        contentValues2.put("added_at", Long.valueOf(currentTimeMillis2 + index));
                        // Conflict algorithm 4 is SQLiteDatabase.CONFLICT_IGNORE, so a member that
                        // would conflict is skipped without error.
                        db2.writableDatabase().insertWithOnConflict("local_favorites", null, contentValues2, 4);
                        index++;
                    }
                } else {
                    db2.requirePlaylistExists(playlistId);
                    Cursor rawQuery = db2.writableDatabase().rawQuery(
                            "SELECT MAX(item_order) FROM local_playlist_items WHERE playlist_id=?",
                            new String[]{String.valueOf(playlistId)});
                    int aInt;
                    try {
                        // MAX over an empty playlist is NULL, so new items start at 0; otherwise
                        // they start one past the highest order, e.g. orders 0 to 4 give a start
                        // of 5.
                        aInt = rawQuery.moveToFirst() && !rawQuery.isNull(0) ? rawQuery.getInt(0) + 1 : 0;
                    } catch (Throwable e) {
                        // On failure the cursor is closed with the error passed along before
                        // rethrowing; on success it is closed just below.
                        PlayerUtils2.closeFinally(rawQuery, e);
                        throw e;
                    }
                    rawQuery.close();
                    db2.insertItems(playlistId, arrayList2, aInt);
                    db2.touchPlaylist(playlistId);
                }
                return Unit.INSTANCE;
            }
            case 15: { // clearPlaylistItems
                ClearPlaylistAction clearPlaylistAction = (ClearPlaylistAction) payload;
                LocalPlaylistSqlStore db3 = (LocalPlaylistSqlStore) state;
                db3.getClass();
                long playlistId2 = clearPlaylistAction.playlistId;
                // Empties the playlist but keeps its row, after checking it exists.
                db3.requirePlaylistExists(playlistId2);
                db3.deleteItems(playlistId2);
                db3.touchPlaylist(playlistId2);
                return Unit.INSTANCE;
            }
            case 16: { // removePlaylist
                DeletePlaylistAction deletePlaylistAction = (DeletePlaylistAction) payload;
                LocalPlaylistSqlStore db4 = (LocalPlaylistSqlStore) state;
                db4.getClass();
                long playlistId = deletePlaylistAction.playlistId;
                // Items are deleted before the playlist row; there is no existence check, so an
                // unknown id just returns false.
                db4.deleteItems(playlistId);
                int deleted = db4.writableDatabase().delete("local_playlists", "_id=?", new String[]{String.valueOf(playlistId)});
                return deleted > 0;
            }
            case 17: {
                // The exception is only null-checked; its details play no part in the replacement.
                SessionGenerator store3 = ((SessionGenerator) payload);
                ((CorruptionException) state).getClass();
                // On corrupt stored data, a fresh state with a new first session replaces it.
                return new StationState(store3.resolve(null), null, null);
            }
            case 18: { // invoke (DataStore edit)
                RecentStationStore recentStationStore = (RecentStationStore) payload;
                MutablePreferences mutablePreferences = (MutablePreferences) state;
                // Every Set-valued key is kept only if it holds the date formatDate gives for now,
                // cut down to a set of just that date, or removed otherwise; values of other types
                // stay. The count key then holds how many sets survived, or is removed when none
                // did. Example: three set keys, two holding today's date, leave two one-element
                // sets and a count of 2.
                Preferences.Key key2 = RecentStationStore.countKey;
                Map mapA2 = mutablePreferences.asMap();
                Map map2 = mutablePreferences.getPreferencesMap$datastore_preferences_core_release();
                long count = 0;
                for (Map.Entry entry : (Set<Map.Entry>) mapA2.entrySet()) {
                    if (!(entry.getValue() instanceof Set)) {
                        continue;
                    }
                    Preferences.Key key3 = (Preferences.Key) entry.getKey();
                    Set set2 = (Set) entry.getValue();
                    // The current time is read again for each key, so keys handled across a change
                    // of date are compared with different days.
                    long now = System.currentTimeMillis();
                    String dateStr = recentStationStore.formatDate(now);
                    if (set2.contains(dateStr)) {
                        Object[] elements = {dateStr};
                        HashSet hashSet = new HashSet(1);
                        Object element = elements[0];
                        Objects.requireNonNull(element);
                        if (!hashSet.add(element)) {
                            CoroutineErrors.illegalArgument(MessageFormatter.withPrefix(element, "duplicate element: "));
                            return null;
                        }
                        // The one-element set is wrapped unmodifiable before being stored.
                        mutablePreferences.set(key3, Collections.unmodifiableSet(hashSet));
                        count += 1;
                    } else {
                        mutablePreferences.checkNotFrozen$datastore_preferences_core_release();
                        map2.remove(key3);
                    }
                }
                if (count == 0) {
                    mutablePreferences.checkNotFrozen$datastore_preferences_core_release();
                    map2.remove(key2);
                } else {
                    mutablePreferences.set(key2, count);
                }
                return null;
            }
            case 20: {
                LocalMusicAdapter adapter = (LocalMusicAdapter) payload;
                androidx.recyclerview.widget.RecyclerView.ViewHolder rowViewHolder = (androidx.recyclerview.widget.RecyclerView.ViewHolder) state;
                rowViewHolder.getClass();
                // Forwards the clicked row's view holder to the adapter's listener; with no
                // listener set the click is dropped.
                PodcastBrowseFunction clickCallback = adapter.listener;
                if (clickCallback != null) {
                    clickCallback.invoke(rowViewHolder);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                SelectTabAction setGridSize = (SelectTabAction) payload;
                SortConfig oldConfig = (SortConfig) state;
                oldConfig.getClass();
                // Grid size is clamped to 1..4, so 0 becomes 1 and 7 becomes 4; mask 7 (binary
                // 0111) clears only the fourth bit, the size argument.
                return SortConfig.copy(oldConfig, null, null, null,
                        MusicUtils.coerceInInt(setGridSize.index, 1, 4), 7);
            }
            case 22: {
                SelectFilterAction setLayoutMode = (SelectFilterAction) payload;
                SortConfig oldConfig2 = (SortConfig) state;
                oldConfig2.getClass();
                // The filter is mapped through MenuOptions.resolve; mask 11 (binary 1011) clears
                // only the third bit, the argument it fills.
                return SortConfig.copy(oldConfig2, null, null,
                        MenuOptions.resolve(setLayoutMode.filter), 0, 11);
            }
            case 23: { // setSort
                SetSort setSort = (SetSort) payload;
                SortConfig oldConfig3 = (SortConfig) state;
                oldConfig3.getClass();
                // The mask 12 (binary 1100) leaves the first two arguments, field and
                // direction, clear.
                return SortConfig.copy(oldConfig3,
                        setSort.field, setSort.direction, null, 0, 12);
            }
            case 24: {
                KeySetProvider provider = (KeySetProvider) payload;
                Identifier identifier = (Identifier) state;
                identifier.getClass();
                // Filters the provider's entries by the identifier and wraps the result in a new
                // IteratorProvider.
                Iterable iterable = (Iterable) AppUtils3.filterByKey(provider, identifier);
                return new IteratorProvider(1, iterable);
            }
            case 25: {
                ViewModel viewModel = (ViewModel) payload;
                OneArgFunction block = (OneArgFunction) state;
                block.getClass();
                // Launches block in the view model's scope; the scope argument is dropped and only
                // the continuation reaches block.
                return CoroutineLauncher.launch(MediaUtils3.getViewModelScope(viewModel),
                        null, null,
                        (Function2) (scope, continuation) -> block.invoke(continuation), 3);
            }
            case 26: {
                return LocalTrackProgressStore.toUpdatedEntry((LocalTrackProgressStore) payload, (String) state);
            }
            case 27: {
                Mutex mutex = (Mutex) payload;
                Throwable throwable = (Throwable) state;
                // The throwable is not inspected; the mutex is unlocked with a null owner in every
                // case.
                mutex.unlock(null);
                return Unit.INSTANCE;
            }
            case 28: {
                return PlayStoreLifecycleCoordinator.processAction((PlayStoreLifecycleCoordinator) payload, (com.google.android.play.core.appupdate.AppUpdateInfo) state);
            }
            default: {
                kotlinx.serialization.internal.PluginGeneratedSerialDescriptor type = (kotlinx.serialization.internal.PluginGeneratedSerialDescriptor) payload;
                // Any selector without its own case lands here: the argument is an element index,
                // rendered as the element's name, a colon, then its descriptor's serial name.
                int index = (int) state;
                return type.getElementName(index) + ": " + type.getElementDescriptor(index).getSerialName();
            }
        }
    }
}
