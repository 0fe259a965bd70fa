/*
 * Saves the local playback queue, current item, position, shuffle and repeat mode to a private
 * SharedPreferences file and rebuilds them at startup. persist turns each of the player's media
 * items into a LocalPlaybackItem through LocalPlaybackMediaItemCodec. It writes the queue twice,
 * as comma-separated text and as a legacy hex string, along with index, item id, position and
 * modes, all in one edit. restore needs storage permission and loads every item from the source.
 * It uses the saved queue instead only when a marker file exists in the no-backup directory and
 * those ids still load.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.ranges.RangesKt;

import unnamed.AutoPermissionChecker;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.DatabaseQueryFunction;
import unnamed.DefaultArgsMarker;
import unnamed.IntParser;
import unnamed.Logger2;
import unnamed.MusicUtils;
import unnamed.RadioUtils;
import unnamed.StringUtils;
import unnamed.SettingsManager;

public final class LocalPlaybackStateStore {
    private static final Companion Companion = new Companion(null);
    @Deprecated
    public static final long NO_SAVED_SONG_ID = -1;
    @Deprecated
    public static final String KEY_MEDIA3_QUEUE = "media3_queue_ids";
    @Deprecated
    public static final String KEY_LEGACY_QUEUE = "queue";
    @Deprecated
    public static final String KEY_CURRENT_INDEX = "curpos";
    @Deprecated
    public static final String KEY_CURRENT_SONG_ID = "current_song_id";
    @Deprecated
    public static final String KEY_INITIAL_QUEUE_SEEDED = "initial_queue_seeded";
    @Deprecated
    public static final String KEY_POSITION = "seekpos";
    @Deprecated
    public static final String KEY_SHUFFLE_MODE = "shufflemode";
    @Deprecated
    public static final String KEY_REPEAT_MODE = "repeatmode";
    @Deprecated
    public static final String KEY_DEBUG_RESTORE_TOKEN = "debug_queue_restore_token";
    @Deprecated
    public static final String KEY_DEBUG_RESTORED_SONG_ID = "debug_restored_song_id";
    @Deprecated
    public static final String PREFS_NAME = "Service";
    @Deprecated
    public static final String TAG = "LocalPlaybackState";
    /**
     * Lowercase hex digits indexed by nibble value; encodeLegacyQueue writes from it and
     * Companion.getHEX exposes it.
     */
    private static final char[] HEX = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    private final Context appContext;
    private final SharedPreferences prefs;
    private final LocalPlaybackMediaStoreSource source;

    /**
     * Only the application context is kept, so the store can outlive whatever context was passed
     * in; the preferences file and the item source both come from it.
     */
    public LocalPlaybackStateStore(final Context context) {
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.prefs = sharedPreferences;
        this.source = new LocalPlaybackMediaStoreSource(applicationContext);
    }

    public static CharSequence itemIdText(LocalPlaybackItem localPlaybackItem) {
        return String.valueOf(localPlaybackItem.getId());
    }

    // Legacy queue format: each id as hex nibbles, lowest first, terminated by ';'.
    private final List<Long> decodeLegacyQueue(String queueString) {
        List<Long> arrayListCreateQueue = new ArrayList<>();
        long j = 0;
        int iIntValue = 0;
        // Example: "a1;" yields 10 from 'a' at shift 0 plus 1 shifted by 4, so 26; an empty string
        // yields an empty list.
        for (int i = 0; i < queueString.length(); i++) {
            char cCharAt = queueString.charAt(i);
            // A ';' closes the current id, so a trailing id without one is never added.
            if (cCharAt == ';') {
                arrayListCreateQueue.add(Long.valueOf(j));
                j = 0;
                iIntValue = 0;
            } else {
                int digit = Character.digit((int) cCharAt, 16);
                Integer numValueOf = digit >= 0 ? Integer.valueOf(digit) : null;
                // Any non-hex character stops decoding: ids already closed are returned, and the
                // partly read one is dropped.
                if (numValueOf == null) {
                    break;
                }
                int iIntValue2 = numValueOf.intValue();
                // Only the first 16 digits fit in a long; later ones are ignored, though the shift
                // still grows.
                if (iIntValue <= 60) {
                    j |= ((long) iIntValue2) << iIntValue;
                }
                iIntValue += 4;
            }
        }
        return arrayListCreateQueue;
    }

    /**
     * Empty queue at index 0, position 0, shuffle off and repeat mode 0.
     */
    private final RestoredLocalPlaybackState emptyState() {
        return new RestoredLocalPlaybackState(Collections.emptyList(), 0, 0L, false, 0);
    }

    /**
     * Inverse of decodeLegacyQueue: 26 becomes "a1;" and 0 becomes "0;". Negative ids are skipped
     * with no separator, so they vanish from the stored queue.
     */
    private final String encodeLegacyQueue(List<Long> queueIds) {
        char[] hex;
        StringBuilder sb = new StringBuilder();
        Iterator it = queueIds.iterator();
        while (it.hasNext()) {
            long jLongValue = ((Number) it.next()).longValue();
            if (jLongValue >= 0) {
                if (jLongValue == 0) {
                    sb.append('0');
                }
                while (jLongValue != 0) {
                    hex = HEX;
                    sb.append(hex[(int) (jLongValue & 15)]);
                    jLongValue >>>= 4;
                }
                sb.append(';');
            }
        }
        return sb.toString();
    }

    /**
     * The comma-separated key wins, and tokens that don't parse as longs or are negative are
     * dropped. The legacy string is decoded only when nothing is left, whether the key is missing
     * or every token is bad. A missing legacy key decodes to an empty list.
     */
    private final List<Long> readQueueIds() {
        SharedPreferences prefs = this.prefs;
        List list = null;
        String string = prefs.getString(KEY_MEDIA3_QUEUE, null);
        if (string != null) {
            Iterable iterableSplit$default = (Iterable) StringUtils.split(string, new char[]{','}, 6);
            ArrayList arrayList = new ArrayList();
            for (String str : (Iterable<String>) iterableSplit$default) {
                Long longOrNull = IntParser.toLongOrNull(str);
                if (longOrNull != null) {
                    arrayList.add(longOrNull);
                }
            }
            ArrayList arrayList2 = new ArrayList();
            for (Object obj : arrayList) {
                if (((Number) obj).longValue() >= 0) {
                    arrayList2.add(obj);
                }
            }
            list = arrayList2;
        }
        if (list == null) {
            list = Collections.emptyList();
        }
        if (!list.isEmpty()) {
            return list;
        }
        SharedPreferences prefs2 = this.prefs;
        String string2 = prefs2.getString(KEY_LEGACY_QUEUE, "");
        if (string2 == null) {
            string2 = "";
        }
        return decodeLegacyQueue(string2);
    }

    /**
     * An empty player returns before any write, so the last saved state stays in place.
     */
    public final void persist(Player player) {
        int mediaItemCount = player.getMediaItemCount();
        ArrayList arrayList = new ArrayList(mediaItemCount);
        for (int i = 0; i < mediaItemCount; i++) {
            LocalPlaybackMediaItemCodec localPlaybackMediaItemCodec = LocalPlaybackMediaItemCodec.INSTANCE;
            MediaItem mediaItemAt = player.getMediaItemAt(i);
            arrayList.add(localPlaybackMediaItemCodec.decode(mediaItemAt));
        }
        if (arrayList.isEmpty()) {
            return;
        }
        int iCurrentMediaItemIndex = player.getCurrentMediaItemIndex();
        // The current index is clamped into the queue, e.g. 5 with three items is stored as 2, so
        // the id lookup below stays in bounds.
        int iCoerceInIntRange = RangesKt.coerceIn(iCurrentMediaItemIndex, 0, RadioUtils.lastIndex(arrayList));
        final long id = ((LocalPlaybackItem) arrayList.get(iCoerceInIntRange)).getId();
        SharedPreferences.Editor editorEdit = this.prefs.edit();
        // Text read back by readQueueIds, which keeps only tokens that parse as non-negative
        // longs.
        String strJoinToString$default = CollectionUtils.joinToString(arrayList, ",", null, null, new DatabaseQueryFunction(20), 30);
        ArrayList<Long> queueIds = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(arrayList, 10));
        for (Object item : arrayList) {
            queueIds.add(Long.valueOf(((LocalPlaybackItem) item).getId()));
        }
        SharedPreferences.Editor editorPutString = editorEdit.putString(KEY_MEDIA3_QUEUE, strJoinToString$default).putString(KEY_LEGACY_QUEUE, encodeLegacyQueue(queueIds));
        SharedPreferences.Editor editorPutInt = editorPutString.putInt(KEY_CURRENT_INDEX, iCoerceInIntRange).putLong(KEY_CURRENT_SONG_ID, id);
        long currentPosition = player.getCurrentPosition();
        // Negative positions are stored as 0.
        SharedPreferences.Editor editorPutLong = editorPutInt.putLong(KEY_POSITION, currentPosition < 0 ? 0L : currentPosition);
        SharedPreferences.Editor editorPutInt2 = editorPutLong.putInt(KEY_SHUFFLE_MODE, player.getShuffleModeEnabled() ? 1 : 0);
        // Repeat values other than 1 and 2 are written as 0; restore applies the same swap, so 1
        // and 2 round-trip unchanged.
        int repeatMode = player.getRepeatMode();
        // Repeat modes 1 and 2 are stored swapped.
        SharedPreferences.Editor editorPutBoolean = editorPutInt2.putInt(KEY_REPEAT_MODE, repeatMode != 1 ? repeatMode != 2 ? 0 : 1 : 2).putBoolean(KEY_INITIAL_QUEUE_SEEDED, true);
        // All keys go through one editor, so they are applied together; apply writes to disk
        // asynchronously.
        editorPutBoolean.apply();
    }

    /**
     * Without storage permission the empty state is returned and no preference is touched.
     */
    public final RestoredLocalPlaybackState restore() {
        List<LocalPlaybackItem> listLoadAll;
        if (!AutoPermissionChecker.hasStoragePermission(this.appContext)) {
            return emptyState();
        }
        List<LocalPlaybackItem> listLoadAll2 = this.source.loadAll();
        // With no local items, the bootstrap is marked done and the empty state is returned.
        if (listLoadAll2.isEmpty()) {
            MusicUtils.markBootstrapDone(this.appContext);
            return emptyState();
        }
        Context context = this.appContext;
        // The saved queue is read only when this marker file exists in the no-backup directory;
        // otherwise the full item list becomes the queue.
        boolean zExists = new File(context.getNoBackupFilesDir(), "fresh_bootstrap_done_v1").exists();
        List arrayList = zExists ? readQueueIds() : Collections.emptyList();
        // Falls back to every loaded item when no ids were saved or none of them loads from the
        // source.
        if (arrayList.isEmpty() || (listLoadAll = this.source.load(arrayList)).isEmpty()) {
            listLoadAll = listLoadAll2;
        }
        List<LocalPlaybackItem> list = listLoadAll;
        SharedPreferences prefs = this.prefs;
        // The saved item id is searched first because the restored list can differ from the saved
        // queue, which would make the saved index point elsewhere; the default -1 matches only an
        // item whose id is -1.
        long j = prefs.getLong(KEY_CURRENT_SONG_ID, -1L);
        int indexOf = -1;
        int position = 0;
        for (LocalPlaybackItem item : list) {
            if (item.getId() == j) {
                indexOf = position;
                break;
            }
            position++;
        }
        SharedPreferences prefs3 = this.prefs;
        // The saved index is used only when the id was not found.
        int i = prefs3.getInt(KEY_CURRENT_INDEX, 0);
        if (indexOf < 0) {
            indexOf = i;
        }
        // Clamped into the list, e.g. a saved index of 7 with four items gives 3; the list is
        // non-empty here, so the range is valid.
        int iCoerceInIntRange = RangesKt.coerceIn(indexOf, 0, RadioUtils.lastIndex(list));
        boolean zEquals$default = SettingsManager.getBooleanPref(SettingsManager.rememberShuffleKey, false);
        SharedPreferences prefs4 = this.prefs;
        // Shuffle is restored only when the remember-shuffle setting is on and the stored value is
        // exactly 1.
        boolean z = zEquals$default && prefs4.getInt(KEY_SHUFFLE_MODE, 0) == 1;
        SharedPreferences prefs5 = this.prefs;
        int i2 = prefs5.getInt(KEY_REPEAT_MODE, 0);
        // Undoes the swap made in persist: 1 becomes 2, 2 becomes 1, anything else 0.
        int i3 = i2 != 1 ? i2 != 2 ? 0 : 1 : 2;
        // When no saved ids were read, because the marker file is missing or the keys held none,
        // the seeded flag is set and the bootstrap is marked done. Saved ids that failed to load
        // do not trigger this.
        if (!zExists || arrayList.isEmpty()) {
            this.prefs.edit().putBoolean(KEY_INITIAL_QUEUE_SEEDED, true).apply();
            MusicUtils.markBootstrapDone(this.appContext);
        }
        // Records the restore time and the restored id under the debug keys.
        this.prefs.edit().putLong(KEY_DEBUG_RESTORE_TOKEN, System.currentTimeMillis()).putLong(KEY_DEBUG_RESTORED_SONG_ID, list.get(iCoerceInIntRange).getId()).apply();
        String str2 = TAG;
        int size = list.size();
        long id = list.get(iCoerceInIntRange).getId();
        SharedPreferences prefs6 = this.prefs;
        long j2 = prefs6.getLong(KEY_POSITION, 0L);
        StringBuilder sbM = Logger2.builderOf("RESTORE size=", size, " index=", iCoerceInIntRange, " id=");
        sbM.append(id);
        sbM.append(" position=");
        sbM.append(j2);
        AppLog.d(str2, sbM.toString());
        // The position is read again and clamped to be non-negative; it is not checked against the
        // item's duration.
        long j3 = this.prefs.getLong(KEY_POSITION, 0L);
        return new RestoredLocalPlaybackState(list, iCoerceInIntRange, j3 < 0 ? 0L : j3, z, i3);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultArgsMarker defaultArgsMarker) {
            this();
        }

        public final char[] getHEX() {
            return LocalPlaybackStateStore.HEX;
        }
    }
}
