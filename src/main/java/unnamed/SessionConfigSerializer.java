/*
 * One class in several roles: kind selects the behaviour of transform and toString, while the
 * other methods ignore it. It is a datastore serializer for SessionConfigs, using UTF-8 JSON
 * through the default Json instance, EMPTY_CONFIGS as the default value and CorruptionException
 * for parse failures. It is also a stream codec named identity that passes streams through, and a
 * converter that either stringifies a value or buffers an HTTP response body. Its static methods
 * build the playlist list from a library snapshot. buildSections filters and sorts songs into
 * built-in sections, resolves favorites and user playlists through buildItems, and sorts all
 * sections together.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlinx.serialization.json.Json;
import androidx.datastore.core.CorruptionException;

import com.google.android.gms.internal.cast.zzyh;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SessionConfigSerializer implements ObjectConverter, StreamCodec, ExtractorResult, DataSerializer, zzyh {
    /**
     * One shared instance per kind; since kind is the only instance state, every instance of a
     * given kind behaves the same.
     */
    public static final SessionConfigSerializer KIND_0 = new SessionConfigSerializer(0);
    public static final SessionConfigSerializer KIND_1 = new SessionConfigSerializer(1);
    public static final SessionConfigSerializer KIND_2 = new SessionConfigSerializer(2);
    public static final SessionConfigSerializer KIND_3 = new SessionConfigSerializer(3);
    public static final SessionConfigSerializer KIND_4 = new SessionConfigSerializer(4);
    public static final SessionConfigSerializer KIND_5 = new SessionConfigSerializer(5);
    public static final SessionConfigSerializer KIND_6 = new SessionConfigSerializer(6);
    public static final SessionConfigSerializer KIND_7 = new SessionConfigSerializer(7);
    /**
     * Flag sets for the playlists: podcasts and recently added get none, most played only the
     * second flag, favorites the second and fifth, and user playlists all five.
     */
    public static final PlaylistInfo INFO_NONE = new PlaylistInfo(false, false, false, false, false);
    public static final PlaylistInfo INFO_B = new PlaylistInfo(false, true, false, false, false);
    public static final PlaylistInfo INFO_C = new PlaylistInfo(false, true, false, false, true);
    public static final PlaylistInfo INFO_ALL = new PlaylistInfo(true, true, true, true, true);
    public static final SessionConfigSerializer KIND_8 = new SessionConfigSerializer(8);
    public static final SessionConfigSerializer KIND_9 = new SessionConfigSerializer(9);
    /**
     * All-null configs, returned as the datastore value when nothing has been stored yet.
     */
    public static final SessionConfigs EMPTY_CONFIGS = new SessionConfigs(null, null, null, null, null);
    public static final SessionConfigSerializer KIND_10 = new SessionConfigSerializer(10);
    public static final SessionConfigSerializer KIND_11 = new SessionConfigSerializer(11);
    public static final SessionConfigSerializer KIND_12 = new SessionConfigSerializer(12);
    public static final SessionConfigSerializer KIND_13 = new SessionConfigSerializer(13);
    public static final SessionConfigSerializer KIND_14 = new SessionConfigSerializer(14);
    public static final SessionConfigSerializer KIND_15 = new SessionConfigSerializer(15);
    public static final SessionConfigSerializer KIND_16 = new SessionConfigSerializer(16);
    public static final SessionConfigSerializer KIND_17 = new SessionConfigSerializer(17);
    public static final SessionConfigSerializer KIND_18 = new SessionConfigSerializer(18);
    public static final SessionConfigSerializer KIND_19 = new SessionConfigSerializer(19);
    public static final SessionConfigSerializer KIND_20 = new SessionConfigSerializer(20);
    public static final SessionConfigSerializer KIND_21 = new SessionConfigSerializer(21);
    public static final SessionConfigSerializer KIND_22 = new SessionConfigSerializer(22);
    public static final SessionConfigSerializer KIND_23 = new SessionConfigSerializer(23);
    public static final SessionConfigSerializer KIND_24 = new SessionConfigSerializer(24);
    public static final SessionConfigSerializer KIND_25 = new SessionConfigSerializer(25);
    public static final SessionConfigSerializer KIND_26 = new SessionConfigSerializer(26);
    public static final SessionConfigSerializer KIND_27 = new SessionConfigSerializer(27);
    public static final SessionConfigSerializer KIND_28 = new SessionConfigSerializer(28);
    /** The converter that writes a value by its toString (kind 0). */
    public static final SessionConfigSerializer INSTANCE = KIND_0;
    public final int kind;

    @Override
    public Object getDefaultValue() {
        return EMPTY_CONFIGS;
    }

    @Override
    public Object readFrom(FileInputStream fileInputStream) throws CorruptionException {
        // The whole stream is read into memory before decoding. Any failure, from I/O or from
        // JSON, becomes a CorruptionException so that the datastore's corruption handling takes
        // over.
        try {
            return (SessionConfigs) Json.Default.decodeFromString(SessionConfigs.Companion.serializer(), new String(LazyUtils.readAllBytes(fileInputStream), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new CorruptionException("Cannot parse session configs", e);
        }
    }

    /**
     * Adds a section only when it has items; true ^ isEmpty() is the same as !isEmpty().
     */
    public static final void addSection(java.util.List queue, long id, String title, PlaylistType type, ArrayList items, PlaylistInfo playlistInfo) {
        if (true ^ items.isEmpty()) {
            queue.add(new Playlist(id, title, type, items, playlistInfo));
        }
    }

    /**
     * Resolves playlist members to songs, first by id and then by key. Members matched by neither
     * are dropped. When z is true the ids come back as a reversed view; otherwise the plain list is
     * returned.
     */
    public static final List buildItems(LocalMusicLibrarySnapshot processedFeed, List list, boolean z) {
        // Builds a map from song id to song once, so each member is matched with a hash lookup.
        ArrayList songs = processedFeed.songs;
        int capacity = MapsKt.mapCapacity(CollectionUtils2.sizeOrDefault(songs, 10));
        // Floors the capacity at 16; for example, 5 songs still get a 16-slot map.
        int intValue = capacity < 16 ? 16 : capacity;
        LinkedHashMap linkedHashMap = new LinkedHashMap(intValue);
        int size = songs.size();
        for (int i = 0; i < size; i++) {
            Object song = songs.get(i);
            long id = ((Song) song).id;
            // A repeated id keeps the later song, stored at the map position of the first.
            linkedHashMap.put(new LocalSongId(id), song);
        }
        ArrayList keyedSongs = new ArrayList();
        // Pairs each stored path with its song; paths whose id has no song are skipped.
        for (Object item : processedFeed.songPathsById.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            long id2 = ((LocalSongId) entry.getKey()).value;
            String key = (String) entry.getValue();
            Song song = (Song) linkedHashMap.get(new LocalSongId(id2));
            Pair pair = song != null ? new Pair(key, song) : null;
            if (pair != null) {
                keyedSongs.add(pair);
            }
        }
        // When two ids share one path, the later pair wins in this map.
        Map mapFromList = MapsKt.toMap(keyedSongs);
        ArrayList matchedSongs = new ArrayList();
        // Members are visited in the order that CountingTransform(18) sorts them, not in the order
        // of the given list.
        Iterator it = ((Iterable) CollectionUtils.sortWith((Iterable) list, new CountingTransform(18))).iterator();
        while (it.hasNext()) {
            UserPlaylistMember member = (UserPlaylistMember) it.next();
            long id3 = member.songId;
            Song song2 = (Song) linkedHashMap.get(new LocalSongId(id3));
            Song song3 = song2;
            // Members whose id is unknown are matched by their key instead.
            if (song2 == null) {
                String memberKey = member.key;
                // The library keeps its song paths in MetaOverrideKeys.normalize form, so the
                // member's key is normalized the same way before the lookup.
                song3 = memberKey != null ? (Song) mapFromList.get(MetaOverrideKeys.normalize(memberKey)) : null;
            }
            // Members resolved neither way are dropped, so the result can be shorter than the
            // member list.
            if (song3 != null) {
                matchedSongs.add(song3);
            }
        }
        ArrayList songIds = new ArrayList(CollectionUtils2.sizeOrDefault(matchedSongs, 10));
        int size2 = matchedSongs.size();
        for (int i = 0; i < size2; i++) {
            Object song = matchedSongs.get(i);
            long id4 = ((Song) song).id;
            songIds.add(new LocalSongId(id4));
        }
        // The flag is set for favorites alone, which the store lists oldest first; the one-list
        // wrapper is the read-only reversed view (MatchGroups stood for ReversedList), so
        // favorites show newest first.
        return z ? new ReversedList(songIds) : songIds;
    }

    /**
     * Builds every playlist section from one snapshot, judged against the given current time.
     */
    public static final List buildSections(LocalMusicLibrarySnapshot processedFeed, LocalMusicPlaylistSourceSnapshot localMusicPlaylistSourceSnapshot, long currentTime) {
        java.util.List createQueue = new java.util.ArrayList<>();
        String string = localMusicPlaylistSourceSnapshot.labels.podcasts;
        ArrayList podcasts = new ArrayList();
        int size = processedFeed.songs.size();
        for (int i = 0; i < size; i++) {
            Object song = processedFeed.songs.get(i);
            if (((Song) song).isPodcast) {
                podcasts.add(song);
            }
        }
        ArrayList podcastIds = new ArrayList(CollectionUtils2.sizeOrDefault(podcasts, 10));
        int size2 = podcasts.size();
        for (int i = 0; i < size2; i++) {
            Object song = podcasts.get(i);
            long id = ((Song) song).id;
            podcastIds.add(new LocalSongId(id));
        }
        // Built-in sections use fixed negative ids: -4 podcasts, -2 recently added, -3 most
        // played, -6 favorites.
        addSection(createQueue, -4L, string, PlaylistType.PODCASTS, podcastIds, INFO_NONE);
        String string2 = localMusicPlaylistSourceSnapshot.labels.recentlyAdded;
        // Cutoff for recently added; currentTime must be in the same unit as dateAdded and the
        // window. For example, currentTime 1000000 with a 604800 window keeps songs whose
        // dateAdded exceeds 395200.
        long addedAfter = currentTime - localMusicPlaylistSourceSnapshot.recentlyAddedWindowSeconds;
        ArrayList recent = new ArrayList();
        Iterator it = processedFeed.songs.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // The comparison is strict, so a song added exactly at the cutoff is left out.
            if (((Song) next).dateAdded > addedAfter) {
                recent.add(next);
            }
        }
        CountingTransform countingTransform = new CountingTransform(17);
        KeyedComparator mapping = new KeyedComparator(countingTransform, 27);
        KeyedComparator mapping2 = new KeyedComparator(mapping, 28);
        KeyedComparator mapping3 = new KeyedComparator(mapping2, 29);
        // mapping3 already ends on the unique song id, so no further tie-break can change the
        // order, and the chain sorts alone.
        Iterable iterable = (Iterable) CollectionUtils.sortWith(recent, mapping3);
        ArrayList recentIds = new ArrayList(CollectionUtils2.sizeOrDefault(iterable, 10));
        Iterator it2 = iterable.iterator();
        while (it2.hasNext()) {
            long id2 = ((Song) it2.next()).id;
            recentIds.add(new LocalSongId(id2));
        }
        addSection(createQueue, -2L, string2, PlaylistType.RECENTLY_ADDED, recentIds, INFO_NONE);
        String string3 = localMusicPlaylistSourceSnapshot.labels.mostPlayed;
        ArrayList mostPlayed = new ArrayList();
        int size3 = processedFeed.songs.size();
        for (int i = 0; i < size3; i++) {
            Object song = processedFeed.songs.get(i);
            // A song needs at least two plays to count; a single play is not enough.
            if (((Song) song).playCount >= 2) {
                mostPlayed.add(song);
            }
        }
        Iterable iterable2 = (Iterable) CollectionUtils.sortWith(mostPlayed, new CountingTransform(16));
        ArrayList mostPlayedIds = new ArrayList(CollectionUtils2.sizeOrDefault(iterable2, 10));
        Iterator it3 = iterable2.iterator();
        while (it3.hasNext()) {
            long id3 = ((Song) it3.next()).id;
            mostPlayedIds.add(new LocalSongId(id3));
        }
        addSection(createQueue, -3L, string3, PlaylistType.MOST_PLAYED, mostPlayedIds, INFO_B);
        String string4 = localMusicPlaylistSourceSnapshot.labels.favorites;
        // Favorites are resolved with z set to true, so they come back reversed.
        List buildItems = buildItems(processedFeed, localMusicPlaylistSourceSnapshot.favoriteMembers, true);
        PlaylistInfo playlistInfo = INFO_C;
        PlaylistType favoritesType = PlaylistType.FAVORITES;
        // Added directly rather than through addSection, so the favorites section appears even
        // when it is empty.
        createQueue.add(new Playlist(-6L, string4, favoritesType, buildItems, playlistInfo));
        // Each user playlist becomes a section with all flags set, taken in snapshot order before
        // the final sort; empty playlists are kept too.
        for (UserPlaylist userPlaylist : (List<UserPlaylist>) localMusicPlaylistSourceSnapshot.userPlaylists) {
            long playlistId = userPlaylist.id;
            String name = userPlaylist.name;
            List buildItems2 = buildItems(processedFeed, userPlaylist.members, false);
            PlaylistInfo playlistInfo2 = INFO_ALL;
            PlaylistType userType = PlaylistType.USER_CREATED;
            createQueue.add(new Playlist(playlistId, name, userType, buildItems2, playlistInfo2));
        }
        java.util.List terminated = java.util.Collections.unmodifiableList(createQueue);
        CountingTransform countingTransform2 = new CountingTransform(15);
        KeyedComparator mapping4 = new KeyedComparator(countingTransform2, 25);
        KeyedComparator mapping5 = new KeyedComparator(mapping4, 26);
        // The final sort, keyed by the mapping5 chain, sets the order of built-in and user
        // sections together.
        return CollectionUtils.sortWith(terminated, mapping5);
    }

    /**
     * Together with the pass-through wrapInput and wrapOutput, this codec leaves bytes unchanged.
     */
    @Override
    public String getName() {
        return "identity";
    }

    /**
     * Only kind 8 has a fixed name; every other kind prints the default object text.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 8:
                return "NoDeclaredBrand";
            default:
                return super.toString();
        }
    }

    @Override
    public InputStream wrapInput(InputStream input) {
        return input;
    }

    @Override
    public OutputStream wrapOutput(OutputStream output) {
        return output;
    }

    /**
     * Kind 0 stringifies obj, which must not be null. Every other kind reads the whole body into a
     * memory buffer and returns a new body with the same content type and declared length, which
     * no longer depends on the original stream.
     */
    @Override
    public Object transform(Object obj) throws IOException {
        switch (this.kind) {
            // Kind 0 converts by toString; every other kind expects a ResponseBody.
            case 0:
                return obj.toString();
            default:
                okhttp3.ResponseBody responseBody = (okhttp3.ResponseBody) obj;
                try {
                    okio.Buffer buffer2 = new okio.Buffer();
                    responseBody.source().readAll(buffer2);
                    return okhttp3.ResponseBody.create(responseBody.contentType(), responseBody.contentLength(), buffer2);
                } finally {
                    // Runs even when reading fails, so the original body is always closed.
                    responseBody.close();
                }
        }
    }

    @Override
    public void writeTo(Object obj, NonClosingOutputStream output) throws IOException {
        // Must mirror readFrom by using the same serializer and UTF-8. The bytes go to the
        // FileOutputStream wrapped by output, so its target must be one.
        byte[] bytes = Json.Default.encodeToString(SessionConfigs.Companion.serializer(), (SessionConfigs) obj).getBytes(StandardCharsets.UTF_8);
        ((FileOutputStream) output.target).write(bytes);
    }

    /**
     * The KIND_n constants already cover kinds 0 to 28; a new instance with the same kind behaves
     * identically.
     */
    public SessionConfigSerializer(int kind) {
        this.kind = kind;
    }
}
