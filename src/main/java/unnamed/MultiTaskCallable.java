/*
 * Runs one of several unrelated background tasks, chosen by the tag given to the constructor, and
 * hands the task's result to whoever runs the Callable. call() switches on the tag. Some cases
 * delegate to another object; others do the work inline, such as saving a file store, decoding
 * bitmaps, importing M3U playlists from a document tree and mapping lists. Tags 5 and 8 go to the
 * private helpers updateFetchConfig and matchPlaylistItems, and tags with no case of their own
 * treat target as a function. Each case casts target and argument to the types it expects, so a
 * mismatched pair fails with ClassCastException only at call time.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import androidx.media3.datasource.BitmapUtil;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackArtworkBitmapLoader;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackItem;
import com.caldanix.media.music.musicplayer.search.player.ui.artwork.ArtworkOnlineSearchDialog;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

/**
 * Multi-purpose Callable. The [tag] selects which task this runs; the two
 * operand fields hold up to two captured values.
 */
public final class MultiTaskCallable implements Callable {

    /** Selects which task {@link #call()} runs. */
    public final int tag;
    /** The first captured value (usually a receiver). */
    public final Object target;
    /** The second captured value (usually a function or value argument). */
    public final Object argument;

    /**
     * Stores the operands as given; nothing is cast or checked until call(), so pairing the tag
     * with the right operand types is up to the caller.
     */
    public MultiTaskCallable(Object target, Object argument, int tag) {
        this.tag = tag;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() throws IOException, InterruptedException, ExecutionException {
        switch (tag) {
            case 0:
                // Tag 0: target is the search string and argument the request; the dialog's static
                // search does the work.
                return ArtworkOnlineSearchDialog.searchArtwork((String) target, (ArtworkSearchRequest) argument);
            case 1: {
                FileWriteTask saver = (FileWriteTask) target;
                FileContent rec = (FileContent) argument;
                JsonFileStore fileStore = saver.fileStore;
                // Locking on the shared store makes concurrent saves to the same store run one
                // after another, so writes to its file never interleave.
                synchronized (fileStore) {
                    // Mode 0 is Context.MODE_PRIVATE, which truncates any existing file, so each
                    // save replaces the whole content with the payload's toString() encoded as
                    // UTF-8.
                    FileOutputStream stream = fileStore.context.openFileOutput(fileStore.fileName, 0);
                    try {
                        stream.write(rec.payload.toString().getBytes("UTF-8"));
                    } finally {
                        // Closed in finally so the file handle is released even when write throws;
                        // the IOException still reaches the caller of call().
                        stream.close();
                    }
                }
                return null;
            }
            case 2: {
                ExecutorBitmapLoader loader = (ExecutorBitmapLoader) target;
                byte[] bytes = (byte[]) argument;
                // When the loader's cacheEnabled flag is set, the decoded bitmap is passed through
                // BitmapUtil.makeShared before it is returned; otherwise it is returned as
                // decoded.
                boolean copyResult = loader.cacheEnabled;
                Bitmap decoded = BitmapUtil.decode(bytes, bytes.length,
                        loader.decodeOptions, loader.maxSize);
                return copyResult
                        ? BitmapUtil.makeShared(decoded)
                        : decoded;
            }
            case 3: {
                ExecutorBitmapLoader loader = (ExecutorBitmapLoader) target;
                Uri url = (Uri) argument;
                // A fresh DataSource is created per call, so concurrent loads on the same loader
                // do not share read state.
                DataSource dataSource = loader.dataSourceFactory.createDataSource();
                BitmapFactory.Options options = loader.decodeOptions;
                int maxSize = loader.maxSize;
                boolean copyResult = loader.cacheEnabled;

                try {
                    DataSpec dataSpec = new DataSpec(url);
                    dataSource.open(dataSpec);
                    byte[] readBuffer = new byte[1024];
                    int totalRead = 0;
                    int bytesRead = 0;

                    // Read everything, doubling the buffer whenever it is full.
                    while (bytesRead != -1) {
                        // Growing before the read means the read is never asked for zero bytes.
                        // Example: a 3000-byte resource fills 1024 bytes, the buffer grows to 2048
                        // and fills, grows to 4096 and takes 952 more, then read returns -1 with
                        // totalRead at 3000.
                        if (totalRead == readBuffer.length) {
                            readBuffer = Arrays.copyOf(readBuffer, readBuffer.length * 2);
                        }

                        bytesRead = dataSource.read(readBuffer, totalRead,
                                readBuffer.length - totalRead);
                        if (bytesRead != -1) {
                            totalRead += bytesRead;
                        }
                    }

                    // Trims the spare capacity so the decoder sees exactly totalRead bytes; an
                    // empty resource yields a zero-length array.
                    byte[] fullContent = Arrays.copyOf(readBuffer, totalRead);
                    Bitmap decoded = BitmapUtil.decode(fullContent, fullContent.length,
                            options, maxSize);
                    return copyResult ? BitmapUtil.makeShared(decoded) : decoded;
                } finally {
                    // Closed in finally so the source is released whether open, read or decode
                    // throws.
                    dataSource.close();
                }
            }
            // Kind 4 was a copy of a library task and stands in MultiTaskCallableLibraryCopies.
            case 5:
                // Tag 5 writes the remote-config fetch settings.
                return updateFetchConfig();
            case 6:
                return ((LocalPlaybackArtworkBitmapLoader) target).decodeItemBitmap(
                        (LocalPlaybackItem) argument);
            case 7: {
                Context context = (Context) target;
                Uri treeUri = (Uri) argument;
                Context app = context.getApplicationContext();
                // Turns the picked tree URI into the document URI of its root, so the root's mime
                // type can be queried and its children listed.
                Uri rootUri = DocumentsContract.buildDocumentUriUsingTree(treeUri,
                        DocumentsContract.getTreeDocumentId(treeUri));
                DocumentNode root = new DocumentNode(app, rootUri);
                // A root that is not a directory, or has no mime type, returns an all-zero result
                // without querying the song library.
                if (!"vnd.android.document/directory".equals(DocumentQueries.queryString(app, rootUri, "mime_type"))) {
                    return new ImportResult(0, 0, 0);
                }
                // Indexes every song by normalized path so each playlist line is resolved with one
                // map lookup. When two songs normalize to the same path, the later row wins.
                HashMap<String, Song2> songsByPath = new HashMap<>();
                QueryParams songQuery = Song2.songQueryParams();
                Cursor songCursor = app.getContentResolver().query(
                        (Uri) songQuery.uri, (String[]) songQuery.projection,
                        (String) songQuery.selection, null, (String) songQuery.sortOrder);
                if (songCursor != null) {
                    try {
                        while (songCursor.moveToNext()) {
                            Song2 song = new Song2(songCursor);
                            String key = RadioStationUtils.normalizeFilePath(song.path);
                            // Songs whose path does not normalize are left out, so the map never
                            // holds a null key and a null lookup later simply misses.
                            if (key != null) {
                                songsByPath.put(key, song);
                            }
                        }
                    } catch (Throwable t) {
                        // Closes the cursor on failure while keeping the original exception and
                        // attaching any close error as suppressed, the same shape as
                        // try-with-resources.
                        try {
                            songCursor.close();
                        } catch (Throwable closeError) {
                            t.addSuppressed(closeError);
                        }
                        throw t;
                    }
                    songCursor.close();
                }
                int sourceCount = 0;
                int matchedCount = 0;
                int importedTrackCount = 0;
                for (DocumentNode child : root.listChildren()) {
                    if (child == null) {
                        continue;
                    }
                    String displayName = DocumentQueries.queryString(child.context, child.uri, "_display_name");
                    Uri childUri = child.uri;
                    String mimeType = DocumentQueries.queryString(child.context, childUri, "mime_type");
                    // Only non-directory entries that have a mime type and a name ending in .m3u
                    // are read. The name is compared case-insensitively under Locale.US, so the
                    // device locale cannot change how its letters are lowered.
                    if ("vnd.android.document/directory".equals(mimeType) || TextUtils.isEmpty(mimeType) || TextUtils.isEmpty(displayName) || !displayName.toLowerCase(Locale.US).endsWith(".m3u")) {
                        continue;
                    }
                    // Counted as a source as soon as it qualifies, even if it later yields no
                    // tracks.
                    sourceCount++;
                    ArrayList<Song2> tracks = new ArrayList<>();
                    InputStream in = app.getContentResolver().openInputStream(childUri);
                    if (in != null) {
                        try {
                            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
                                String rawLine;
                                while ((rawLine = reader.readLine()) != null) {
                                    // Each remaining line is taken as a file path. Lines that
                                    // match no known song are dropped, and a path repeated in the
                                    // file adds that song each time.
                                    String line = rawLine.trim();
                                    // Skip blank lines and M3U directives/comments.
                                    if (TextUtils.isEmpty(line) || line.startsWith("#")) {
                                        continue;
                                    }
                                    String key = RadioStationUtils.normalizeFilePath(line);
                                    Song2 s = songsByPath.get(key);
                                    if (s != null) {
                                        tracks.add(s);
                                    }
                                }
                            }
                        } catch (Throwable t) {
                            try {
                                in.close();
                            } catch (Throwable closeError) {
                                t.addSuppressed(closeError);
                            }
                            throw t;
                        }
                        in.close();
                    }
                    String playlistName;
                    // Strips the extension and surrounding spaces: " Road Trip.m3u" becomes "Road
                    // Trip", while ".m3u" becomes an empty name and is skipped below.
                    if (displayName.toLowerCase(Locale.US).endsWith(".m3u")) {
                        playlistName = displayName.substring(0,
                                displayName.length() - ".m3u".length()).trim();
                    } else {
                        playlistName = displayName.trim();
                    }
                    // A playlist is created only when at least one track matched and the name is
                    // not blank. If createSystemPlaylist returns null, the file adds nothing to the
                    // counts.
                    if (!tracks.isEmpty() && !TextUtils.isEmpty(playlistName)) {
                        // matchedCount counts created playlists and importedTrackCount their
                        // tracks. For example, three .m3u files yielding 0, 5 and 2 matches return
                        // (3, 2, 7).
                        PlaylistRecord playlist = LocalPlaylistStore.getInstance().createSystemPlaylist(playlistName);
                        if (playlist != null) {
                            LocalPlaylistStore.getInstance().insertPlaylistItems(playlist.id, tracks, 0);
                            ++matchedCount;
                            importedTrackCount += tracks.size();
                        }
                    }
                }
                return new ImportResult(sourceCount, matchedCount, importedTrackCount);
            }
            case 8:
                return matchPlaylistItems();
            case 9: {
                Iterable list = (List) target;
                kotlin.jvm.functions.Function1 mapper = (kotlin.jvm.functions.Function1) argument;
                // Maps each element through the Kotlin function, keeping list order, with the
                // result presized from CollectionUtils2.sizeOrDefault(list, 10).
                ArrayList destElements = new ArrayList(CollectionUtils2.sizeOrDefault(list, 10));
                for (Object element : list) {
                    destElements.add(mapper.invoke(element));
                }
                return destElements;
            }
            case 10: {
                Iterable list = (List) target;
                // Same mapping as tag 9, with a RadioQueryTask as the function.
                RadioQueryTask search = (RadioQueryTask) argument;
                ArrayList destElements = new ArrayList(CollectionUtils2.sizeOrDefault(list, 10));
                for (Object element : list) {
                    destElements.add(search.invoke(element));
                }
                return destElements;
            }
            default: {
                // Remaining tags run target as a one-argument function on argument, with the
                // thread-local sequentialOnly flag forced to TRUE while it runs.
                OneArgFunction f = (OneArgFunction) target;
                Object value = argument;
                ThreadLocal flag = RadioDirectoryRepository.sequentialOnly;
                Boolean enabled = Boolean.TRUE;
                // Remembers whether the flag was already TRUE, so an enclosing call still sees
                // TRUE after this one ends. A previous null or FALSE is restored as FALSE.
                boolean was = kotlin.jvm.internal.Intrinsics.areEqual(flag.get(), enabled);
                flag.set(enabled);
                try {
                    return f.invoke(value);
                } finally {
                    // Restored in finally so an exception from f cannot leave the flag set on this
                    // thread.
                    flag.set(was);
                }
            }
        }
    }

    /**
     * Reports how many member references a playlist has and which of the given songs belong to it.
     * Types 4 and 5 are resolved from LocalPlaylistStore references, and other types read audio
     * ids from the playlist members URI. The first value of the result is the reference or id
     * count, not the number matched.
     */
    private final Object matchPlaylistItems() {
        PlaylistRecord playlist = (PlaylistRecord) target;
        ArrayList songs = (ArrayList) argument;
        if (playlist != null) {
            int playlistType = playlist.type;
            if (playlistType == 5 || playlistType == 4) {
                List sourceRefs;
                if (playlistType == 4) {
                    LocalPlaylistStore playlistStore = LocalPlaylistStore.getInstance();
                    // ensureImported runs before the lock is taken; the favorites are then copied
                    // under the store's lock, so the loops below iterate a private list.
                    playlistStore.ensureImported();
                    synchronized (playlistStore.lock) {
                        sourceRefs = new ArrayList(playlistStore.getFavoriteRefs());
                    }
                } else {
                    sourceRefs = LocalPlaylistStore.getInstance().getPlaylistItemRefs(playlist.id);
                }

                ArrayList matched = new ArrayList();
                for (Object songItem : songs) {
                    Song2 song = (Song2) songItem;
                    for (Object refItem : sourceRefs) {
                        FavoriteRef ref = (FavoriteRef) refItem;
                        // Match by song id, or else by file path.
                        if (song.id > 0L && ref.songId > 0L && song.id == ref.songId || !TextUtils.isEmpty(song.path) && !TextUtils.isEmpty(ref.filePath) && TextUtils.equals(song.path, ref.filePath)) {
                            // contains uses equals, so a song passed twice appears once; the break
                            // stops at the first matching reference.
                            if (!matched.contains(song)) {
                                matched.add(song);
                            }
                            break;
                        }
                    }
                }
                return new PlaylistMatchResult(sourceRefs.size(), matched);
            }
        }

        ArrayList itemSongIds = new ArrayList();
        // Reached when the type is neither 4 nor 5, or when the playlist is null; a null playlist
        // gives a count of 0 and no matches.
        if (playlist == null) {
            return new PlaylistMatchResult(0, new ArrayList());
        }
        Cursor cursor = null;

        try {
            cursor = MusicPlayerApplication.getInstance().getContentResolver().query(PlaylistSyncUtils.getPlaylistMembersUri(playlist.id), new String[]{"audio_id"}, null, null, null);
            if (cursor != null) {
                // getColumnIndexOrThrow raises IllegalArgumentException if the provider omits
                // audio_id, and the finally block still closes the cursor. A null cursor leaves
                // the id list empty.
                int audioIdIndex = cursor.getColumnIndexOrThrow("audio_id");
                while (cursor.moveToNext()) {
                    itemSongIds.add(cursor.getLong(audioIdIndex));
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        ArrayList matchedSongs = new ArrayList();
        for (Object songItem : songs) {
            Song2 song = (Song2) songItem;
            if (itemSongIds.contains(song.id) && !matchedSongs.contains(song)) {
                matchedSongs.add(song);
            }
        }
        return new PlaylistMatchResult(itemSongIds.size(), matchedSongs);
    }

    /**
     * Stores a fixed fetch timeout of 60 seconds and the minimum fetch interval taken from the
     * argument, under the store's lock so concurrent updates do not interleave. commit() writes
     * synchronously before the lock is released.
     */
    private final Object updateFetchConfig() {
        RemoteConfigWrapper owner = (RemoteConfigWrapper) target;
        PositionHolder it = (PositionHolder) argument;
        ConfigStore store = owner.store;
        synchronized (store.lock) {
            store.preferences.edit().putLong("fetch_timeout_in_seconds", 60L).putLong("minimum_fetch_interval_in_seconds",
                    it.minimumFetchIntervalSeconds).commit();
            return null;
        }
    }
}
