/*
 * Implements one function object whose body is picked by the kind given at construction. The
 * bodies cover UI state copies, a log call, database reads, search-key conversion, shuffling,
 * random picks, DataStore corruption fallbacks and small accessors. Each branch casts its argument
 * to the one type it expects, so a caller must pair each kind with the matching argument type or
 * the cast throws ClassCastException. The database branches walk a prepared statement or Android
 * Cursor row by row into a new collection and close it before returning. On failure, the Cursor
 * branches hand the cursor and the error to PlayerUtils2.closeFinally and rethrow.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.datastore.core.CorruptionException;

import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackItem;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackStateStore;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalTrackProgressStore;
import com.caldanix.media.music.musicplayer.search.player.playback.Media3LocalPlaybackClient;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

// Several unrelated function bodies share this class; kind selects which one runs.
public final class DatabaseQueryFunction implements OneArgFunction {
    /**
     * Fixed at construction. Any value without its own case, such as 5, 18 or 22 to 27, falls to
     * the default branch, which expects a Byte.
     */
    public final int kind;

    public DatabaseQueryFunction(int kind) {
        this.kind = kind;
    }

    public DatabaseQueryFunction(int kind, Object obj) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = false;
        switch (this.kind) {
            case 0:
                Browse3RadioTransientUiState state = (Browse3RadioTransientUiState) obj;
                // getClass() is called only so a null argument throws NullPointerException before
                // it is used; the same check opens most branches.
                state.getClass();
                return Browse3RadioTransientUiState.copy(state, 0, 0, null, null, null, null, null, 0, 0, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, null, null, 0L, 0L, null, null, false, 0, -32769, 255);
            case 1:
                PersonalUiState state2 = (PersonalUiState) obj;
                state2.getClass();
                return PersonalUiState.copy(state2, null, null, null, null, null, null, null, 0L, 253);
            case 2:
                String message = (String) obj;
                message.getClass();
                // Logs the message as a warning under a fixed tag. Returning Unit.INSTANCE lets
                // this branch stand in for a Kotlin function that returns Unit.
                AppLog.w("Browse3RadioWorkViewModel", message);
                return Unit.INSTANCE;
            case 3:
                DatabaseConnection db = (DatabaseConnection) obj;
                db.getClass();
                // Sorts by lowercased title, so "apple" comes before "Beta" even though raw
                // character order would put "Beta" first; the row cap is bound below.
                SqlStatement prepare = db.prepare("\n            SELECT * FROM browse3_items\n            WHERE mediaType = 'RADIO'\n            ORDER BY LOWER(title) ASC\n            LIMIT ?\n            ");
                try {
                    // Parameter indexes are 1-based, so 1 fills the single LIMIT placeholder and
                    // at most 8000 rows come back.
                    prepare.bindLong(1, 8000L);
                    // Each column index is resolved by name once, before the row loop, so the
                    // mapping does not depend on the column order that SELECT * produces.
                    int columnIndex = CursorUtils.getColumnIndex(prepare, "itemId");
                    int columnIndex2 = CursorUtils.getColumnIndex(prepare, "mediaType");
                    int columnIndex3 = CursorUtils.getColumnIndex(prepare, "title");
                    int columnIndex4 = CursorUtils.getColumnIndex(prepare, "subtitle");
                    int columnIndex5 = CursorUtils.getColumnIndex(prepare, "artworkUrl");
                    int columnIndex6 = CursorUtils.getColumnIndex(prepare, "playableUrl");
                    int columnIndex7 = CursorUtils.getColumnIndex(prepare, "feedUrl");
                    int columnIndex8 = CursorUtils.getColumnIndex(prepare, "country");
                    int columnIndex9 = CursorUtils.getColumnIndex(prepare, "language");
                    int columnIndex10 = CursorUtils.getColumnIndex(prepare, "primaryGenre");
                    int columnIndex11 = CursorUtils.getColumnIndex(prepare, "secondaryGenres");
                    int columnIndex12 = CursorUtils.getColumnIndex(prepare, "sourceType");
                    int columnIndex13 = CursorUtils.getColumnIndex(prepare, "sourceStationId");
                    int columnIndex14 = CursorUtils.getColumnIndex(prepare, "episodeCount");
                    int columnIndex15 = CursorUtils.getColumnIndex(prepare, "rawJson");
                    int columnIndex16 = CursorUtils.getColumnIndex(prepare, "moodTags");
                    int columnIndex17 = CursorUtils.getColumnIndex(prepare, "moodScores");
                    int columnIndex18 = CursorUtils.getColumnIndex(prepare, "moodConfidence");
                    int columnIndex19 = CursorUtils.getColumnIndex(prepare, "updatedAt");
                    int columnIndex20 = CursorUtils.getColumnIndex(prepare, "version");
                    ArrayList arrayList = new ArrayList();
                    while (prepare.step()) {
                        MediaItemEntity browseItemEntity = new MediaItemEntity();
                        // itemId, mediaType and title are read with no null check, unlike the
                        // optional columns that follow.
                        browseItemEntity.setItemId(prepare.getText(columnIndex));
                        browseItemEntity.setMediaType(prepare.getText(columnIndex2));
                        browseItemEntity.setTitle(prepare.getText(columnIndex3));
                        // Optional text columns all follow this pattern: a SQL NULL stays null on
                        // the entity instead of being read as text.
                        if (prepare.isNull(columnIndex4)) {
                            browseItemEntity.subtitle = null;
                        } else {
                            browseItemEntity.subtitle = prepare.getText(columnIndex4);
                        }
                        if (prepare.isNull(columnIndex5)) {
                            browseItemEntity.artworkUrl = null;
                        } else {
                            browseItemEntity.artworkUrl = prepare.getText(columnIndex5);
                        }
                        if (prepare.isNull(columnIndex6)) {
                            browseItemEntity.playableUrl = null;
                        } else {
                            browseItemEntity.playableUrl = prepare.getText(columnIndex6);
                        }
                        if (prepare.isNull(columnIndex7)) {
                            browseItemEntity.feedUrl = null;
                        } else {
                            browseItemEntity.feedUrl = prepare.getText(columnIndex7);
                        }
                        if (prepare.isNull(columnIndex8)) {
                            browseItemEntity.country = null;
                        } else {
                            browseItemEntity.country = prepare.getText(columnIndex8);
                        }
                        if (prepare.isNull(columnIndex9)) {
                            browseItemEntity.language = null;
                        } else {
                            browseItemEntity.language = prepare.getText(columnIndex9);
                        }
                        if (prepare.isNull(columnIndex10)) {
                            browseItemEntity.primaryGenre = null;
                        } else {
                            browseItemEntity.primaryGenre = prepare.getText(columnIndex10);
                        }
                        if (prepare.isNull(columnIndex11)) {
                            browseItemEntity.secondaryGenres = null;
                        } else {
                            browseItemEntity.secondaryGenres = prepare.getText(columnIndex11);
                        }
                        if (prepare.isNull(columnIndex12)) {
                            browseItemEntity.sourceType = null;
                        } else {
                            browseItemEntity.sourceType = prepare.getText(columnIndex12);
                        }
                        if (prepare.isNull(columnIndex13)) {
                            browseItemEntity.sourceStationId = null;
                        } else {
                            browseItemEntity.sourceStationId = prepare.getText(columnIndex13);
                        }
                        if (prepare.isNull(columnIndex14)) {
                            browseItemEntity.episodeCount = null;
                        } else {
                            // The value is read as a long and narrowed with an int cast, which
                            // keeps only the low 32 bits, so 4294967297 would become 1.
                            browseItemEntity.episodeCount = (int) prepare.getLong(columnIndex14);
                        }
                        if (prepare.isNull(columnIndex15)) {
                            browseItemEntity.rawJson = null;
                        } else {
                            browseItemEntity.rawJson = prepare.getText(columnIndex15);
                        }
                        if (prepare.isNull(columnIndex16)) {
                            browseItemEntity.moodTags = null;
                        } else {
                            browseItemEntity.moodTags = prepare.getText(columnIndex16);
                        }
                        if (prepare.isNull(columnIndex17)) {
                            browseItemEntity.moodScores = null;
                        } else {
                            browseItemEntity.moodScores = prepare.getText(columnIndex17);
                        }
                        // moodConfidence, updatedAt and version are read without a null check, and
                        // moodConfidence is narrowed from double to float.
                        browseItemEntity.moodConfidence = (float) prepare.getDouble(columnIndex18);
                        browseItemEntity.updatedAt = prepare.getLong(columnIndex19);
                        browseItemEntity.setVersion(prepare.getText(columnIndex20));
                        arrayList.add(browseItemEntity);
                    }
                    return arrayList;
                } finally {
                    // Closing in finally releases the statement both after the list is returned
                    // and when a read throws.
                    prepare.close();
                }
            case 4:
                DatabaseConnection db2 = (DatabaseConnection) obj;
                db2.getClass();
                // The filter drops NULL values and values that are empty after trimming, so "  "
                // is left out. A value like " fr " is still returned with its spaces, because TRIM
                // is used only in the filter.
                SqlStatement prepare2 = db2.prepare("\n            SELECT DISTINCT language FROM browse3_items\n            WHERE mediaType = ?\n            AND language IS NOT NULL\n            AND TRIM(language) != ''\n            ");
                try {
                    prepare2.bindText(1, "PODCAST");
                    ArrayList arrayList2 = new ArrayList();
                    while (prepare2.step()) {
                        // Column 0 is the only selected column.
                        arrayList2.add(prepare2.getText(0));
                    }
                    return arrayList2;
                } finally {
                    prepare2.close();
                }
            case 6:
                CoroutineContext.Element element = (CoroutineContext.Element) obj;
                // Any element that is not a CoroutineDispatcher maps to null.
                if (element instanceof CoroutineDispatcher) {
                    return (CoroutineDispatcher) element;
                }
                return null;
            case 7:
                String str = (String) obj;
                str.getClass();
                // Kinds 7 to 10 share this same body, each turning the non-null string into a key
                // with SearchKeyUtils.toSearchKey.
                return SearchKeyUtils.toSearchKey(str);
            case 8:
                String str2 = (String) obj;
                str2.getClass();
                return SearchKeyUtils.toSearchKey(str2);
            case 9:
                String str3 = (String) obj;
                str3.getClass();
                return SearchKeyUtils.toSearchKey(str3);
            case 10:
                String str4 = (String) obj;
                str4.getClass();
                return SearchKeyUtils.toSearchKey(str4);
            case 11:
                SQLiteDatabase it2 = (SQLiteDatabase) obj;
                it2.getClass();
                // The null selection and ordering arguments mean every row is read, with no filter
                // and no ORDER BY.
                Cursor cursor = it2.query("play_count", new String[]{"_id", "play_count", "time_played"}, null, null, null, null, null);
                CompactHashMap playStats;
                try {
                    CompactHashMap compactHashMap = new CompactHashMap();
                    while (cursor.moveToNext()) {
                        // Indexes are looked up on each row. getColumnIndex gives -1 for a missing
                        // column, which yields 0 just as a NULL value does. For example, a row
                        // with _id 42, NULL play_count and time_played 90000 maps LocalSongId(42)
                        // to stats (0, 90000).
                        int columnIndex21 = cursor.getColumnIndex("_id");
                        long songId = columnIndex21 >= 0 && !cursor.isNull(columnIndex21) ? cursor.getLong(columnIndex21) : 0L;
                        LocalSongId localSongId = new LocalSongId(songId);
                        int playCountIndex = cursor.getColumnIndex("play_count");
                        int playCount = playCountIndex >= 0 && !cursor.isNull(playCountIndex) ? cursor.getInt(playCountIndex) : 0;
                        int timePlayedIndex = cursor.getColumnIndex("time_played");
                        long timePlayed = timePlayedIndex >= 0 && !cursor.isNull(timePlayedIndex) ? cursor.getLong(timePlayedIndex) : 0L;
                        compactHashMap.put(localSongId, new LocalMusicPlayStats(playCount, timePlayed));
                    }
                    // The built map is held in playStats so the cursor can be closed after the try
                    // block, before the map is returned.
                    playStats = compactHashMap.build();
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        // On any failure, the cursor and the caught error go to
                        // PlayerUtils2.closeFinally, while the same Throwable is rethrown to the
                        // caller.
                        PlayerUtils2.closeFinally(cursor, e);
                    }
                }
                // Only the normal path reaches this close, because the catch block always
                // rethrows.
                cursor.close();
                return playStats;
            case 12:
                SQLiteDatabase it3 = (SQLiteDatabase) obj;
                it3.getClass();
                Cursor cursor2 = it3.query("inclexcl", new String[]{"path", "type"}, null, null, null, null, null);
                java.util.List termVal;
                try {
                    java.util.List createQueue = RadioUtils.createQueue();
                    while (cursor2.moveToNext()) {
                        String b = LegacyDbUtils.getStringOrNull(cursor2, "path");
                        // Rows for which getStringOrNull gives null are skipped.
                        if (b == null) {
                            continue;
                        } else {
                            int columnIndex22 = cursor2.getColumnIndex("type");
                            // A missing or NULL type counts as 0 and means INCLUDE, 1 means
                            // EXCLUDE, and any other number gives null. For example, type 2 drops
                            // the row at the next check.
                            FilterMode filterMode = (columnIndex22 < 0 || cursor2.isNull(columnIndex22) ? 0 : cursor2.getInt(columnIndex22)) == 0 ? FilterMode.INCLUDE : ((columnIndex22 >= 0 && !cursor2.isNull(columnIndex22)) ? cursor2.getInt(columnIndex22) : 0) == 1 ? FilterMode.EXCLUDE : null;
                            if (filterMode == null) {
                                continue;
                            } else {
                                // Each kept row goes through PlayerReducer.parseFilter with its
                                // path and mode before it joins the list.
                                createQueue.add(PlayerReducer.parseFilter(b, filterMode));
                            }
                        }
                    }
                    termVal = RadioUtils.setTerminated(createQueue);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        PlayerUtils2.closeFinally(cursor2, e);
                    }
                }
                cursor2.close();
                return termVal;
            case 13:
                SQLiteDatabase it4 = (SQLiteDatabase) obj;
                it4.getClass();
                Cursor cursor3 = it4.query("meta_song_overrides", LegacyDbUtils.OVERRIDE_COLUMNS, null, null, null, null, null);
                java.util.List termVal2;
                try {
                    java.util.List createQueue2 = RadioUtils.createQueue();
                    while (cursor3.moveToNext()) {
                        String b2 = LegacyDbUtils.getStringOrNull(cursor3, "file_path");
                        if (b2 != null) {
                            // A blank path counts the same as a NULL one, so a row with file_path
                            // "   " is skipped. A non-blank path is kept exactly as stored,
                            // without trimming.
                            if (StringUtils.isBlank(b2)) {
                                b2 = null;
                            }
                            if (b2 == null) {
                                continue;
                            } else {
                                // The six override fields are copied as read and may each be null;
                                // only the path is required.
                                createQueue2.add(new SongOverride(b2, LegacyDbUtils.getStringOrNull(cursor3, "override_title"), LegacyDbUtils.getStringOrNull(cursor3, "override_artist"), LegacyDbUtils.getStringOrNull(cursor3, "override_album"), LegacyDbUtils.getStringOrNull(cursor3, "override_genre"), LegacyDbUtils.getStringOrNull(cursor3, "override_year"), LegacyDbUtils.getStringOrNull(cursor3, "override_track_number")));
                            }
                        }
                    }
                    termVal2 = RadioUtils.setTerminated(createQueue2);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        PlayerUtils2.closeFinally(cursor3, e);
                    }
                }
                cursor3.close();
                return termVal2;
            case 14:
                List list = (List) obj;
                list.getClass();
                List shuffled = CollectionUtils.toMutableList((Iterable) list);
                // Shuffles, in place, the list that CollectionUtils.toMutableList returned, using
                // Collections.shuffle's default random source.
                Collections.shuffle(shuffled);
                return shuffled;
            case 15:
                int intValue = ((Integer) obj).intValue();
                // Returns a random int from 0 up to but not including the argument, so 5 gives 0
                // to 4. Kotlin's Random.nextInt throws IllegalArgumentException when the argument
                // is 0 or less.
                return kotlin.random.Random.Default.nextInt(intValue);
            case 16:
                ((CorruptionException) obj).getClass();
                // Acts as a corruption handler: the exception is only null-checked, and
                // SessionConfigSerializer.EMPTY_CONFIGS is returned in place of the unreadable
                // data.
                return SessionConfigSerializer.EMPTY_CONFIGS;
            case 17:
                ((CorruptionException) obj).getClass();
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SettingsStore.class).getSimpleName();
                android.os.Process.myPid();
                // On corruption this returns fresh empty preferences.
                return androidx.datastore.preferences.core.PreferencesFactory.createEmpty();
            case 19:
                MutableGenre genre = (MutableGenre) obj;
                genre.getClass();
                // True only when the genre holds at least one song id.
                return Boolean.valueOf(!genre.songIds.isEmpty());
            case 20:
                return LocalPlaybackStateStore.itemIdText((LocalPlaybackItem) obj);
            case 21:
                return Boolean.valueOf(LocalTrackProgressStore.isUpdatedKey((String) obj));
            case 28:
                BrowseItem it5 = (BrowseItem) obj;
                it5.getClass();
                return it5.itemId;
            default:
                // Formats one byte as two lowercase hex digits. Formatter treats a negative Byte
                // as unsigned, so 10 gives "0a" and -1 gives "ff".
                byte b3 = ((Byte) obj).byteValue();
                return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b3)}, 1));
        }
    }
}
