package unnamed;

import android.os.Build;
import android.view.ViewGroup;

import com.google.common.primitives.Ints;
import com.privelor.jukebox.model.Station;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Station snapshots as JSON text, layout suppression, and range checks.
 */
public final class AppUtils3 {
    public static Method suppressLayoutMethod;
    public static boolean suppressLayoutMethodFetched;

    private AppUtils3() {
    }

    /**
     * Reads stations written by stationsToJson. Null, blank or malformed text gives an empty
     * list, and entries that are not objects are skipped.
     */
    public static List parseStations(String json) {
        ArrayList stations = new ArrayList();
        if (json == null || json.trim().isEmpty()) {
            return stations;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    stations.add(MultiRoleDelegate.stationFromJson(object));
                }
            }
        } catch (JSONException e) {
            stations.clear();
        }
        return stations;
    }

    /**
     * Writes the stations as a JSON array, one object per station.
     */
    public static String stationsToJson(List<Station> stations) {
        JSONArray array = new JSONArray();
        try {
            for (Station station : stations) {
                array.put(MultiRoleDelegate.stationToJson(station));
            }
        } catch (JSONException e) {
            return "[]";
        }
        return array.toString();
    }

    /**
     * Stops or resumes layout passes of the group. Before API 29 the hidden method is looked up
     * once; if it is missing, nothing happens.
     */
    public static void setSuppressLayout(ViewGroup group, boolean suppress) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            group.suppressLayout(suppress);
            return;
        }
        if (!suppressLayoutMethodFetched) {
            try {
                suppressLayoutMethod = ViewGroup.class.getDeclaredMethod("suppressLayout", boolean.class);
                suppressLayoutMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                suppressLayoutMethod = null;
            }
            suppressLayoutMethodFetched = true;
        }
        if (suppressLayoutMethod != null) {
            try {
                suppressLayoutMethod.invoke(group, suppress);
            } catch (ReflectiveOperationException e) {
                suppressLayoutMethod = null;
            }
        }
    }

    /**
     * Throws ArrayIndexOutOfBoundsException unless byteCount bytes from offset lie within size.
     */
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /**
     * The value as an int; throws IllegalArgumentException when it does not fit.
     */
    public static int toIntExact(long value) {
        return Ints.checkedCast(value);
    }

    /** The ids (LocalSongId) of the songs the loaded content shows, in their order. */
    public static List listSongIds(KeySetProvider content) {
        List ids = new ArrayList();
        for (Object song : ActionResolver.getSongs(content)) {
            ids.add(new LocalSongId(((Song) song).id));
        }
        return ids;
    }

    /**
     * The songs (LocalSongId) a target of the local music screen stands for: every song shown,
     * the songs of the selected rows, or the songs of one row (a song, album, artist, genre, playlist
     * or folder of the content shown). A song counts once.
     */
    public static List resolveTargetItems(LocalMusicUiState state, MediaTarget target) {
        KeySetProvider content = state.content;
        if (content == null) {
            return new ArrayList();
        }
        if (target instanceof PlaybackTargets) {
            return listSongIds(content);
        }
        Iterable keys = target instanceof NoneTarget ? state.selectedItems
                : target instanceof KeyedItem ? java.util.Collections.singletonList(((KeyedItem) target).key)
                : java.util.Collections.emptyList();
        java.util.LinkedHashSet ids = new java.util.LinkedHashSet();
        for (Object key : keys) {
            addRowSongIds(ids, content, key);
        }
        return new ArrayList(ids);
    }

    /** The songs (LocalSongId) one row of the content stands for (MultiCaseFunction 24 hands them on as an Iterable). */
    public static List filterByKey(KeySetProvider content, Identifier key) {
        java.util.LinkedHashSet ids = new java.util.LinkedHashSet();
        addRowSongIds(ids, content, key);
        return new ArrayList(ids);
    }

    /** Adds the songs of the row key names in content: a song, album, artist, genre, playlist or folder. */
    private static void addRowSongIds(java.util.Set ids, KeySetProvider content, Object key) {
        if (key instanceof SongId) {
            ids.add(new LocalSongId(((SongId) key).id));
        } else if (key instanceof AlbumId) {
            for (Object album : ActionResolver.getItems(content)) {
                if (((Album) album).key.equals(((AlbumId) key).albumId)) {
                    addSongIds(ids, ((Album) album).songIds);
                }
            }
        } else if (key instanceof ArtistId) {
            List artists = content instanceof ArtistListSource ? ((ArtistListSource) content).artists
                    : content instanceof ArtistSource ? java.util.Collections.singletonList(((ArtistSource) content).artist)
                    : java.util.Collections.emptyList();
            for (Object artist : artists) {
                if (((ArtistId) key).artistId.equals(((Artist) artist).artistId)) {
                    addSongIds(ids, ((Artist) artist).songIds);
                }
            }
        } else if (key instanceof GenreId && content instanceof GenreListSource) {
            for (Object genre : ((GenreListSource) content).genres) {
                if (((LibraryGenre) genre).key.equals(((GenreId) key).genreName)) {
                    addSongIds(ids, ((LibraryGenre) genre).songIds);
                }
            }
        } else if (key instanceof PlaylistId && content instanceof PlaylistsSource) {
            for (Playlist playlist : ((PlaylistsSource) content).playlists) {
                if (playlist.id == ((PlaylistId) key).id) {
                    addSongIds(ids, playlist.songs);
                }
            }
        } else if (key instanceof FolderId && content instanceof LibraryPage) {
            LibraryPage page = (LibraryPage) content;
            List folders = new ArrayList(page.folders);
            folders.addAll(page.nestedFolders);
            folders.add(page.rootItem);
            for (Object folder : folders) {
                if (folder != null && ((FolderId) key).folderId.equals(((Folder) folder).id)) {
                    addSongIds(ids, ((Folder) folder).songIds);
                    break;
                }
            }
        }
    }

    /** Adds song ids given as LocalSongId or as numbers, as LocalSongId. */
    private static void addSongIds(java.util.Set ids, List songIds) {
        if (songIds == null) {
            return;
        }
        for (Object id : songIds) {
            ids.add(id instanceof LocalSongId ? id : new LocalSongId(((Number) id).longValue()));
        }
    }

    /** The songs of a target as SongId values, the form the playlist picker compares. */
    public static List queryItems(LocalMusicUiState state, MediaTarget target) {
        List ids = new ArrayList();
        for (Object id : resolveTargetItems(state, target)) {
            ids.add(new SongId(((LocalSongId) id).value));
        }
        return ids;
    }
}
