/*
 * Backs a radio genre browser: one MutableStateFlow of FavoritesState holds the navigation path,
 * the favorites and the rest of the screen state, and navAdapter exposes it read-only. Every
 * mutator reads the current value, builds a changed copy with FavoritesState.copy and publishes
 * it, passing the same mask to both calls. Navigation is kept in the state as GenreEntry items;
 * getCurrentPath turns them into IdentifiedName lists and toNodes turns them back. saveFavorites
 * deduplicates favorite paths by a trimmed, lower-cased display path and writes them as JSON to
 * SharedPreferences. Static helpers find genres by id or name, convert nodes to Genre objects and
 * drop podcast stations.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Genre;
import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class RadioGenreViewModel extends AppViewModel {
    /**
     * These are the values navLevel returns: 0 for an ordinary genre path, 1 for a path that
     * starts at "Favorites", and 2 for a path whose last node has id -99.
     */
    private static final int NAV_LEVEL_FAVORITES = 1;
    private static final int NAV_LEVEL_FAV_ROOT = 2;
    private static final int NAV_LEVEL_TOP = 0;
    private static final String TAG = "RADIO_CONTEXT";
    /**
     * setReady sets this to true on every call.
     */
    public boolean pendingReset;
    public volatile boolean initialized;
    public final SharedEventBus mutex;
    /**
     * The Lazy from ContextServiceFactory index 0; getPlayerRef casts its value to
     * RadioRepository.
     */
    public final kotlin.Lazy playerRef;
    public final kotlin.Lazy favoritesRef;
    public final kotlin.Lazy historyRef;
    /** The StationRepository, historyRef under the name RadioShelfLoader reads it by. */
    public final kotlin.Lazy stationRepo;
    public final kotlin.Lazy searchRef;
    /**
     * The Lazy from ContextServiceFactory index 4; getPrefs casts its value to SharedPreferences.
     */
    public final kotlin.Lazy prefsRef;
    /**
     * The only writable copy of the screen state. Each change replaces the whole FavoritesState
     * value through FavoritesState.publish; a held value is never edited in place.
     */
    public final MutableStateFlow uiStateHolder;
    /**
     * Set once the genre screen saved or loaded a state here; onCreate then restores from this
     * state rather than from the bundle.
     */
    public boolean hasUiState;
    /** Set when a top-stations load starts. */
    public boolean isLoading;
    public final StateFlow navAdapter;

    /**
     * Each Lazy wraps a ContextServiceFactory with its own index from 0 to 4, so a service is
     * created only when its getValue is first called.
     */
    public RadioGenreViewModel(Application application) {
        super(application);
        // getClass throws a NullPointerException when application is null.
        application.getClass();
        SharedEventBus mutex = new SharedEventBus();
        ContextServiceFactory factory1 = new ContextServiceFactory(application, 0);
        this.mutex = mutex;
        kotlin.Lazy playerRef = kotlin.LazyKt.lazy(factory1);
        ContextServiceFactory factory2 = new ContextServiceFactory(application, 1);
        this.playerRef = playerRef;
        kotlin.Lazy favoritesRef = kotlin.LazyKt.lazy(factory2);
        ContextServiceFactory factory3 = new ContextServiceFactory(application, 2);
        this.favoritesRef = favoritesRef;
        kotlin.Lazy historyRef = kotlin.LazyKt.lazy(factory3);
        ContextServiceFactory factory4 = new ContextServiceFactory(application, 3);
        this.historyRef = historyRef;
        this.stationRepo = historyRef;
        kotlin.Lazy searchRef = kotlin.LazyKt.lazy(factory4);
        ContextServiceFactory factory5 = new ContextServiceFactory(application, 4);
        this.searchRef = searchRef;
        kotlin.Lazy prefsRef = kotlin.LazyKt.lazy(factory5);
        this.prefsRef = prefsRef;
        // The starting state has current id -1, a navigation list holding only the root entry (-1,
        // "Genres"), empty lists and the label "GENRES". navigateUp does not go above this single
        // root.
        this.uiStateHolder = StationUtils.wrapNullable(new FavoritesState(-1, 0, RadioUtils.singletonList(new GenreEntry(-1, "Genres")), false, EmptyList.INSTANCE, null, EmptyList.INSTANCE, null, false, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, false, "GENRES"));
        this.navAdapter = FlowKt.asStateFlow(uiStateHolder);
    }

    /**
     * Sets pendingReset, then republishes the current state through copy with v as its final
     * boolean argument.
     */
    public final void setReady(boolean v) {
        pendingReset = true;
        FavoritesState.publish(uiStateHolder, FavoritesState.copy((FavoritesState) uiStateHolder.getValue(), 0, 0, null, false, null, null, null, null, false, null, null, null, null, null, v, 49151), 49151);
    }

    /**
     * The first check is an exact match on pathId. containsPath then compares trimmed, lower-cased
     * display paths, so a favorite that differs only in case or surrounding spaces also counts.
     */
    public final boolean isFavorite(FavoriteGenre p) {
        List favorites = ((FavoritesState) uiStateHolder.getValue()).favoriteGenres;
        return indexOfPath(p.pathId(), favorites) >= 0 || containsPath(favorites, p);
    }

    /**
     * Starts from the current navigation, or from the root if the navigation is empty. A parentId
     * of -1 appends nothing, so the result points at the current node. For example, at [Genres],
     * buildPath(12, "Rock", true) gives [Genres(-1), Rock(12)], and false is passed as
     * FavoriteGenre's second argument.
     */
    public final FavoriteGenre buildPath(int parentId, String leafName, boolean isChildNode) {
        ArrayList path = new ArrayList(getCurrentPath());
        if (path.isEmpty()) path.add(new IdentifiedName(-1, "Genres"));
        if (parentId != -1) path.add(new IdentifiedName(parentId, leafName));
        return new FavoriteGenre(path, !isChildNode);
    }

    public final FavoritesState getUiState() {
        return (FavoritesState) uiStateHolder.getValue();
    }

    /**
     * Returns a new list on every call, so callers can change it without affecting the published
     * state.
     */
    public final ArrayList getCurrentPath() {
        ArrayList result = new ArrayList();
        Iterator it = ((Iterable) ((FavoritesState) uiStateHolder.getValue()).navigation).iterator();
        while (it.hasNext()) {
            GenreEntry entry = (GenreEntry) it.next();
            result.add(new IdentifiedName(entry.id, entry.name));
        }
        return result;
    }

    public final SharedPreferences getPrefs() {
        Object lv = prefsRef.getValue();
        return (SharedPreferences) lv;
    }

    public final RadioRepository getPlayerRef() {
        return (RadioRepository) playerRef.getValue();
    }

    /**
     * A path of one node or fewer is only logged. Otherwise the last node is dropped: [Genres,
     * Rock(12), Indie(40)] becomes [Genres, Rock(12)]. The new current id is 12, and the level
     * comes from navLevel on the shortened path.
     */
    public final void navigateUp() {
        ArrayList path = getCurrentPath();
        if (path.size() <= 1) {
            AppLog.d(TAG, "VM_NAV_UP_BLOCKED current=".concat(pathToString(path)));
            return;
        }

        ArrayList currentPath = new ArrayList(path);
        currentPath.remove(currentPath.size() - 1);
        if (currentPath.isEmpty()) {
            currentPath = RadioUtils.arrayListOf(new IdentifiedName[]{new IdentifiedName(-1, "Genres")});
        }

        AppLog.d(TAG, "VM_NAV_UP from=" + pathToString(path) + " to=" + pathToString(currentPath));
        FavoritesState state = (FavoritesState) uiStateHolder.getValue();
        int level = navLevel(currentPath);
        FavoritesState.publish(uiStateHolder, FavoritesState.copy(state, ((IdentifiedName) CollectionUtils.last(currentPath)).id, level, toNodes(currentPath), false, EmptyList.INSTANCE, null, null, null, false, null, null, null, null, null, false, 65512), 65512);
    }

    /**
     * An empty path gives "[]". Otherwise the nodes are joined with " > " inside square brackets,
     * and RadioQueryTask(16) formats each node.
     */
    public static String pathToString(ArrayList path) {
        if (path.isEmpty()) return "[]";
        return CollectionUtils.joinToString(path, " > ", "[", "]", new RadioQueryTask(16), 24);
    }

    /**
     * Renames only the first node with a matching id, because of the break. If that node already
     * has newName, or no node matches, nothing is published.
     */
    public final void renamePath(int nodeId, String newName) {
        List currentPath = getCurrentPath();
        ArrayList mutable = new ArrayList(currentPath);

        for (int i = 0; i < mutable.size(); i++) {
            IdentifiedName identifiedName = (IdentifiedName) mutable.get(i);
            if (identifiedName.id != nodeId) continue;

            if (PlaybackUtils.objectsEqual(identifiedName.name, newName)) {
                return;
            }

            mutable.set(i, new IdentifiedName(identifiedName.id, newName));
            FavoritesState favoritesState = (FavoritesState) uiStateHolder.getValue();
            FavoritesState.publish(uiStateHolder, FavoritesState.copy(favoritesState, 0, 0, toNodes(mutable), false, null, null, null, null, false, null, null, null, null, null, false, 65531), 65531);
            break;
        }
    }

    /**
     * Each distinct path is stored as {"opensLeaf": bool, "path": [{"id", "name"}, ...]}, and the
     * whole array goes under "favorite_paths". apply writes to disk in the background. The
     * deduplicated list is then published, so the state matches what was stored.
     */
    public final void saveFavorites(ArrayList paths) {
        JSONArray array = new JSONArray();
        ArrayList distinctPaths = distinctPaths(paths);

        for (int i = 0; i < distinctPaths.size(); i++) {
            FavoriteGenre favoriteGenre = (FavoriteGenre) distinctPaths.get(i);
            JSONObject object = new JSONObject();
            JSONArray nodes = new JSONArray();
            try {
                object.put("opensLeaf", favoriteGenre.opensLeaf);
                ArrayList path = favoriteGenre.nodes;
                for (int j = 0; j < path.size(); j++) {
                    IdentifiedName node = (IdentifiedName) path.get(j);
                    JSONObject entry = new JSONObject();
                    entry.put("id", node.id);
                    entry.put("name", node.name);
                    nodes.put(entry);
                }
                object.put("path", nodes);
            } catch (Exception e) {
                // an entry that fails to serialize is stored as far as it got
            }
            // The object is added even when a put above threw, so the array keeps one entry per
            // distinct path.
            array.put(object);
        }

        getPrefs().edit().putString("favorite_paths", array.toString()).apply();
        FavoritesState uiState = (FavoritesState) uiStateHolder.getValue();
        FavoritesState newState = FavoritesState.copy(uiState, 0, 0, null, false, null, null, null, null, false, null, null, null, null, distinctPaths, false, 57343);
        FavoritesState.publish(uiStateHolder, newState, 57343);
    }

    /**
     * The id is compared as a string against node.id. A match with a blank name is skipped and the
     * search goes on. The first match with a non-blank name returns its trimmed name, and no
     * usable match returns null.
     */
    public static String findNameById(int id, List nodes) {
        String genreIdStr = String.valueOf(id);
        Iterator it = nodes.iterator();
        while (it.hasNext()) {
            GenreNode node = (GenreNode) it.next();
            String genreName = node.name != null ? node.name : "";
            if (PlaybackUtils.objectsEqual(genreIdStr, node.id) && !StringUtils.isBlank(genreName)) {
                return StringUtils.trim(genreName).toString();
            }
        }
        return null;
    }

    /**
     * Only the first node whose trimmed name equals searchName, ignoring case, is considered. If
     * its id does not parse as an int, the loop breaks and the method returns null without trying
     * later nodes. For example, parentId 5 "Rock" and a node "40" named " Indie " give
     * [Genres(-1), Rock(5), Indie(40)].
     */
    public static FavoriteGenre findPathByName(int parentId, String searchName, String parentName, List nodes) {
        if (nodes.isEmpty()) return null;

        Iterator it = nodes.iterator();
        while (it.hasNext()) {
            GenreNode node = (GenreNode) it.next();
            // A null node gets an empty name, so it is skipped before node.id is read.
            String name = node != null ? node.name : null;
            if (name == null) {
                name = "";
            }

            String nodeName = StringUtils.trim(name).toString();
            if (nodeName.length() == 0 || !nodeName.equalsIgnoreCase(searchName)) {
                continue;
            }

            String genreIdStr = node.id;
            Integer genreIdInt = genreIdStr != null ? IntParser.toIntOrNull(genreIdStr) : null;
            if (genreIdInt != null) {
                int genreId = genreIdInt.intValue();
                ArrayList result = new ArrayList();
                result.add(new IdentifiedName(-1, "Genres"));
                if (parentId >= 0) {
                    result.add(new IdentifiedName(parentId, parentName));
                }
                result.add(new IdentifiedName(genreId, nodeName));
                return new FavoriteGenre(result, !node.hasChildren);
            }
            break;
        }
        return null;
    }

    /**
     * Compares pathKey values, so case and surrounding whitespace in the display path are ignored.
     */
    public static boolean containsPath(List paths, FavoriteGenre newPath) {
        String newPathStr = pathKey(newPath);
        Iterator it = paths.iterator();

        while (it.hasNext()) {
            FavoriteGenre path = (FavoriteGenre) it.next();
            if (pathKey(path).equals(newPathStr)) {
                return true;
            }
        }

        return false;
    }

    /**
     * An exact, case-sensitive comparison on pathId; no match returns -1.
     */
    public static int indexOfPath(String pathString, List paths) {
        int size = paths.size();

        for (int i = 0; i < size; i++) {
            FavoriteGenre item = (FavoriteGenre) paths.get(i);
            if (pathString.equals(item.pathId())) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Lower-cases with Locale.ROOT, so the same path gives the same key whatever the device locale
     * is.
     */
    public static String pathKey(FavoriteGenre path) {
        String pathStr = StringUtils.trim(path.displayPath()).toString();
        return AppUtils2.toLowerCaseLocale(Locale.ROOT, pathStr, Locale.ROOT);
    }

    /**
     * Keeps the first valid path for each pathKey, in input order. A later path that differs only
     * in case or surrounding spaces is dropped, and so is any path whose isValid returns false.
     */
    public static ArrayList distinctPaths(ArrayList paths) {
        ArrayList result = new ArrayList(paths.size());
        Set seen = new LinkedHashSet();

        for (int i = 0; i < paths.size(); i++) {
            FavoriteGenre path = (FavoriteGenre) paths.get(i);
            if (!path.isValid() || !seen.add(pathKey(path))) {
                continue;
            }
            result.add(path);
        }

        return result;
    }

    /**
     * Null nodes are skipped, and null string fields become "" so that every Genre gets non-null
     * values.
     */
    public static ArrayList toGenres(List nodes) {
        ArrayList result = new ArrayList();

        for (int i = 0; i < nodes.size(); i++) {
            GenreNode node = (GenreNode) nodes.get(i);
            if (node == null) continue;

            Genre genre = new Genre();

            String id = node.id;
            genre.setGenreId(id != null ? id : "");

            String parentId = node.parentId;
            genre.setParentid(parentId != null ? parentId : "");

            String name = node.name;
            genre.setName(name != null ? name : "");

            boolean hasChildren = node.hasChildren;
            genre.setHaschildren(hasChildren);

            String count = node.count;
            genre.setCount(count != null ? count : "");

            result.add(genre);
        }

        return result;
    }

    // Drops podcast entries, recognised by id prefix, media type, bitrate field or genre.
    public static List withoutPodcasts(ArrayList stations) {
        // Empty input returns the shared EmptyList; otherwise the result is a new list that keeps
        // the order of the input.
        if (stations.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        ArrayList result = new ArrayList();

        for (int i = 0; i < stations.size(); i++) {
            Object item = stations.get(i);
            Station station = (Station) item;

            // The id is trimmed and lower-cased with Locale.US before the prefix tests, so a null
            // id becomes "" and is kept.
            String stationId = AppUtils2.toLowerCaseLocale(Locale.US, trimOrEmpty(station.getStationIdProperty()), Locale.US);
            if (IntParser.startsWith(stationId, "podcast_", false) || IntParser.startsWith(stationId, "pod_", false)) {
                continue;
            }

            // Each field is trimmed and lower-cased, and null becomes "", so only an exact match
            // on one of the listed words drops a station.
            String mediaType = trimOrEmpty(station.mt).toLowerCase(Locale.US);
            if (mediaType.equals("podcast") || mediaType.equals("podcast_episode")) {
                continue;
            }

            String bitrate = trimOrEmpty(station.brbitrate).toLowerCase(Locale.US);
            if (bitrate.equals("podcast") || bitrate.equals("podcast_episode")) {
                continue;
            }

            String genre = trimOrEmpty(station.genre).toLowerCase(Locale.US);
            if (genre.equals("podcast") || genre.equals("podcasts")) {
                continue;
            }

            result.add(item);
        }

        return result;
    }

    /**
     * Reverses getCurrentPath: one GenreEntry per IdentifiedName, in the same order.
     */
    public static ArrayList toNodes(ArrayList path) {
        ArrayList result = new ArrayList(CollectionUtils2.sizeOrDefault(path, 10));

        for (int index = 0; index < path.size(); index++) {
            IdentifiedName p = (IdentifiedName) path.get(index);
            int id = p.id;
            String name = p.name;
            result.add(new GenreEntry(id, name));
        }

        return result;
    }

    public static String trimOrEmpty(String value) {
        String trimmed = value != null ? StringUtils.trim(value).toString() : null;
        return trimmed == null ? "" : trimmed;
    }

    /**
     * An empty path gives 0. If the first node is named "Favorites", the result is 1 whatever the
     * rest is. Otherwise a last node with id -99 gives 2, as in [Genres(-1), X(-99)], and anything
     * else gives 0.
     */
    public static int navLevel(ArrayList path) {
        if (path.isEmpty()) return NAV_LEVEL_TOP;
        if (PlaybackUtils.objectsEqual(((IdentifiedName) CollectionUtils.first(path)).name, "Favorites")) {
            return NAV_LEVEL_FAVORITES;
        } else {
            return ((IdentifiedName) CollectionUtils.last(path)).id == -99 ? NAV_LEVEL_FAV_ROOT : NAV_LEVEL_TOP;
        }
    }

    // The station search SuspendBlocks 15 runs (no code of the program builds that case).
    public interface StationSearch {
        Object search(String query);
    }

    public final StationSearch repository() {
        throw new UnsupportedOperationException("RadioGenreViewModel.repository: not in the first commit");
    }

    public static ArrayList toStations(Object results) {
        throw new UnsupportedOperationException("RadioGenreViewModel.toStations: not in the first commit");
    }
}
