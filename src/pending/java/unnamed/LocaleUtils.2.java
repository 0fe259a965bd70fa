package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.icu.text.DecimalFormatSymbols;
import android.os.LocaleList;
import android.os.UserManager;
import android.view.PointerIcon;
import android.widget.RemoteViews;

import androidx.media3.session.MediaSessionService;

import j$.util.Comparator$_EL;
import j$.util.Map$_EL;
import j$.util.stream.IntStream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The static comparators are built in declaration order, and each chain reuses earlier ones as its
 * tiebreaker. Each field must stay below the fields it references, or it would be built while they
 * are still null.
 */
public abstract class LocaleUtils {
    public static final KeyedComparator textComparator = new KeyedComparator(new CountingTransform(6), 16);
    public static final KeyedComparator numberComparator = new KeyedComparator(new CountingTransform(7), 17);
    public static final ThenComparator textChainComparator = new ThenComparator(new KeyedComparator(new CountingTransform(8), 18), textComparator);
    public static final ThenComparator chainComparator = new ThenComparator(new KeyedComparator(new CountingTransform(9), 19), textChainComparator);
    public static final ThenComparator emptyChainComparator = new ThenComparator(new CountingTransform(10), chainComparator);
    public static final ThenComparator pathChainComparator = new ThenComparator(new CountingTransform(12), chainComparator);
    public static final ThenComparator dateChainComparator = new ThenComparator(new KeyedComparator(new CountingTransform(11), 20), chainComparator);

    /**
     * true removes the notification (STOP_FOREGROUND_REMOVE); false leaves it detached
     * (STOP_FOREGROUND_DETACH).
     */
    public static void stopForegroundCompat(MediaSessionService mediaSessionService, boolean z) {
        mediaSessionService.stopForeground(z ? 1 : 2);
    }

    /**
     * Name is the text after the last slash, so "/m/a" gives "a". The root and "/" get fixed
     * names. The two counts are the number of child folders and the number of songs directly in
     * the folder, in that order.
     */
    public static final Folder buildFolderInfo(String str, LinkedHashMap linkedHashMap, LinkedHashMap linkedHashMap2, LinkedHashMap linkedHashMap3) {
        String substring;
        if (str.equals("library://folders")) {
            substring = "Folders";
        } else if (str.equals("/")) {
            substring = "/";
        } else {
            // With no slash the whole path is the name.
            int lastSlash = StringUtils.lastIndexOf(6, str, "/");
            substring = lastSlash == -1 ? str : str.substring(lastSlash + 1, str.length());
        }
        List emptyList = EmptyItemList.INSTANCE;
        List list = (List) linkedHashMap2.get(str);
        int size = (list == null ? emptyList : list).size();
        List list2 = (List) linkedHashMap.get(str);
        int size2 = (list2 == null ? emptyList : list2).size();
        List list3 = (List) linkedHashMap3.get(str);
        if (list3 == null) {
            list3 = emptyList;
        }
        return new Folder(str, substring, size, size2, list3);
    }

    public static final List<Song> sortTracks(ArrayList<Song> arrayList, SortConfig sortConfig) {
        // Every field shares this base order. The listed fields put one more key in front of it,
        // and all other fields sort by the base alone.
        Comparator comparator = new KeyedComparator(new ComparatorKey(22), 14);
        switch (sortConfig.field.ordinal()) {
            case 6:
                comparator = new ThenComparator(new ComparatorKey(23), comparator);
                break;
            case 9:
                comparator = new ThenComparator(new ComparatorKey(24), comparator);
                break;
            case 10:
                comparator = new ThenComparator(new ComparatorKey(25), comparator);
                break;
            case 12:
                comparator = new ThenComparator(new ComparatorKey(26), comparator);
                break;
            case 13:
                comparator = new ThenComparator(new ComparatorKey(27), comparator);
                break;
        }
        return CollectionUtils.sortedWith(arrayList, applySortOrder(comparator, sortConfig.direction));
    }

    // Returns every ancestor path of the given path, from the top down, including the path itself.
    public static final List<String> splitPath(String str) {
        if (Equality.areEqual(str, "/")) {
            return RadioUtils.singletonList("/");
        }
        // Empty segments are dropped, so "//a/b" gives "/", "/a", "/a/b". For "a/b" the result is
        // "a", "a/b".
        boolean isAbsolute = StringOps.startsWith(str, "/", false);
        ArrayList arrayList = new ArrayList();
        for (Object obj : (Iterable) StringUtils.split(str, new String[]{"/"}, 6)) {
            if (((String) obj).length() > 0) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        if (isAbsolute) {
            arrayList2.add("/");
        }
        Iterator it = RadioUtils.indices(arrayList).iterator();
        while (((IndexIterator) it).hasNext) {
            String joined = CollectionUtils.joinToString((Iterable) CollectionUtils.take(arrayList, ((IndexIterator) it).nextInt() + 1), "/", null, null, null, 62);
            if (isAbsolute) {
                joined = "/".concat(joined);
            }
            arrayList2.add(joined);
        }
        return arrayList2;
    }

    public static final boolean areNotificationsEnabled(NotificationManager notificationManager) {
        return notificationManager.areNotificationsEnabled();
    }

    public static final IntStream codePointStream(CharSequence charSequence) {
        return CharSequenceKt.codePoints(charSequence);
    }

    public static final IntStream codePointStreamAlt(CharSequence charSequence) {
        return CharSequenceKt.codePointsCompat(charSequence);
    }

    public static Context getProtectedContext(Context context) {
        // A device-protected storage context can be used before the user unlocks the device.
        return context.createDeviceProtectedStorageContext();
    }

    public static Context getProtectedStorageContext(Context context) {
        return context.createDeviceProtectedStorageContext();
    }

    public static final LocaleList localeListOf(Locale... localeArr) {
        return new LocaleList(localeArr);
    }

    // Formats a duration in milliseconds as m:ss, or h:mm:ss when it reaches an hour.
    public static final String formatDuration(long durationMs) {
        // Negative durations count as zero. 3725000 ms is 3725 s and gives "1:02:05". 59000 ms
        // gives "0:59".
        long totalSeconds = (durationMs < 0L ? 0L : durationMs) / 1000L;
        long hours = totalSeconds / 3600L;
        long minutes = totalSeconds % 3600L / 60L;
        long seconds = totalSeconds % 60L;
        if (hours > 0L) {
            // Locale.ROOT keeps ASCII digits whatever the device locale is.
            return String.format(Locale.ROOT, "%d:%02d:%02d",
                    Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}, 3));
        }
        return String.format(Locale.ROOT, "%d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
    }

    public static final DecimalFormatSymbols getDecimalFormatSymbols(Locale locale) {
        return DecimalFormatSymbols.getInstance(locale);
    }

    public static final LocaleList getConfigLocales(Configuration configuration) {
        return configuration.getLocales();
    }

    public static PointerIcon getHandPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, PointerIcon.TYPE_HAND);
    }

    /**
     * Descending reverses the complete comparator, tiebreakers included, so equal primary keys
     * also come out in reverse.
     */
    public static final Comparator applySortOrder(Comparator comparator, SortOrder2 sortOrder2) {
        if (sortOrder2 == SortOrder2.ASCENDING) {
            return comparator;
        }
        return Comparator$_EL.reversed(comparator);
    }

    public static boolean isUserUnlocked2(Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }

    public static final LibraryPage buildLibraryView(ArrayList<Song> arrayList, String str, LocalMusicPresentations localMusicPresentations, boolean z) {
        // Pair each song with the folder that holds it; songs without a usable path are left out.
        ArrayList arrayList2 = new ArrayList();
        for (Song song : arrayList) {
            String folder = null;
            String path = song.path;
            // The song's folder is the normalized path up to its last slash. "/music/a/x.mp3"
            // gives "/music/a", and "/x.mp3" gives "/". A path with no slash, such as "x.mp3",
            // gets no folder, and the song is dropped.
            if (path != null && !StringUtils.isBlank(path)) {
                String normalized = normalizePath(path);
                if (normalized.length() != 0 && !normalized.equals("/")) {
                    int lastSlash = StringUtils.lastIndexOf(6, normalized, "/");
                    if (lastSlash >= 0) {
                        folder = lastSlash != 0 ? normalized.substring(0, lastSlash) : "/";
                    }
                }
            }
            IndexedSong indexedSong = folder != null ? new IndexedSong(song, folder) : null;
            if (indexedSong != null) {
                arrayList2.add(indexedSong);
            }
        }
        // Groups songs by their direct folder. LinkedHashMap keeps the songs in input order.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object next : arrayList2) {
            String str3 = ((IndexedSong) next).folderPath;
            Object obj = linkedHashMap.get(str3);
            if (obj == null) {
                ArrayList arrayList3 = new ArrayList();
                linkedHashMap.put(str3, arrayList3);
                obj = arrayList3;
            }
            ((List) obj).add(next);
        }
        // Every ancestor of every song folder becomes a known folder. The set removes duplicates,
        // and the membership check on the requested path uses it.
        ArrayList arrayList4 = new ArrayList();
        for (Object next : arrayList2) {
            CollectionHelpers.addAllTo((Iterable) splitPath(((IndexedSong) next).folderPath), arrayList4);
        }
        Set set = CollectionUtils.toSet(arrayList4);
        Iterable iterable = (Iterable) set;
        ArrayList arrayList5 = new ArrayList();
        Iterator it2 = iterable.iterator();
        while (it2.hasNext()) {
            String str4 = (String) it2.next();
            // "/" has no parent and stays out of the links. A relative top-level folder such as
            // "a" has no slash, so it is linked below the library root. Absolute folders hang from
            // "/" instead.
            String parentPath = parentPath(str4);
            if (parentPath == null) {
                // Top-level relative folders hang directly below the library root.
                parentPath = "library://folders";
                if (Equality.areEqual(str4, "/") || StringOps.startsWith(str4, "/", false)) {
                    parentPath = null;
                }
            }
            Tuple tuple = parentPath != null ? new Tuple(parentPath, str4) : null;
            if (tuple != null) {
                arrayList5.add(tuple);
            }
        }
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        for (Object next2 : arrayList5) {
            Tuple tuple2 = (Tuple) next2;
            String parent = (String) tuple2.first;
            Object obj2 = linkedHashMap2.get(parent);
            if (obj2 == null) {
                ArrayList arrayList7 = new ArrayList();
                linkedHashMap2.put(parent, arrayList7);
                obj2 = arrayList7;
            }
            ((List) obj2).add((String) tuple2.second);
        }
        // Every song id goes under the library root and under each ancestor of its folder. A
        // folder's list therefore covers its whole subtree, not just its direct songs. A song that
        // appears twice in the input is listed twice.
        LinkedHashMap linkedHashMap3 = new LinkedHashMap();
        for (Object next3 : arrayList2) {
            IndexedSong indexedSong = (IndexedSong) next3;
            Object obj3 = linkedHashMap3.get("library://folders");
            if (obj3 == null) {
                ArrayList arrayList8 = new ArrayList();
                linkedHashMap3.put("library://folders", arrayList8);
                obj3 = arrayList8;
            }
            ((List) obj3).add(new LocalSongId(indexedSong.song.id));
            for (String str6 : splitPath(indexedSong.folderPath)) {
                Object obj4 = linkedHashMap3.get(str6);
                if (obj4 == null) {
                    ArrayList arrayList9 = new ArrayList();
                    linkedHashMap3.put(str6, arrayList9);
                    obj4 = arrayList9;
                }
                ((List) obj4).add(new LocalSongId(indexedSong.song.id));
            }
        }
        LinkedHashMap linkedHashMap4 = new LinkedHashMap(MapSizing.mapCapacity(linkedHashMap3.size()));
        // Copies every folder's id list into its own list, sized for the number of folders. The
        // result maps each path to the ids of all songs at or below it.
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap3.entrySet()) {
            linkedHashMap4.put(entry.getKey(), CollectionUtils.toList((Iterable) entry.getValue()));
        }
        String normalizePath = str != null ? normalizePath(str) : null;
        // A requested folder that is not among the known paths is an error unless z is set. With z
        // set, the page is built for it with empty lists. The request is normalized first, so
        // "/a/" and "\a" both match "/a".
        if (!z && normalizePath != null && !normalizePath.equals("library://folders") && !set.contains(normalizePath)) {
            Errors.fail("Folder no longer exists in the local music library.");
            return null;
        }
        String str7 = normalizePath;
        // A request that normalizes to an empty string falls back to picking a folder
        // automatically.
        if (str7 != null && str7.length() <= 0) {
            str7 = null;
        }
        if (str7 == null) {
            // Without a requested folder, open the deepest folder shared by all songs.
            ArrayList arrayList10 = new ArrayList(CollectionUtils2.sizeOrDefault(arrayList2, 10));
            for (Object next : arrayList2) {
                arrayList10.add(((IndexedSong) next).folderPath);
            }
            if (!arrayList10.isEmpty()) {
                ArrayList arrayList12 = new ArrayList(CollectionUtils2.sizeOrDefault(arrayList10, 10));
                for (Object next : arrayList10) {
                    arrayList12.add(splitPath((String) next));
                }
                Iterator it6 = arrayList12.iterator();
                if (!it6.hasNext()) {
                    ThrowUtils.throwNoElements();
                    return null;
                }
                int size = ((List) it6.next()).size();
                while (it6.hasNext()) {
                    int size2 = ((List) it6.next()).size();
                    if (size > size2) {
                        size = size2;
                    }
                }
                // Walks the ancestor lists in step, only as far as the shortest one. For "/m/a"
                // and "/m/b" the result is "/m". When relative and absolute folders are mixed, the
                // first entries already differ and the library root is used.
                for (int i2 = 0; i2 < size; i2++) {
                    String str9 = (String) ((List) CollectionUtils.first(arrayList12)).get(i2);
                    boolean allMatch = true;
                    for (Object segments : arrayList12) {
                        if (!Equality.areEqual(((List) segments).get(i2), str9)) {
                            allMatch = false;
                            break;
                        }
                    }
                    if (!allMatch) {
                        break;
                    }
                    str7 = str9;
                }
                if (str7 == null) {
                    str7 = "library://folders";
                }
            } else {
                str7 = "library://folders";
            }
        }
        List emptyList = EmptyItemList.INSTANCE;
        List list4 = (List) linkedHashMap2.get(str7);
        Iterable iterable2 = (Iterable) (list4 == null ? emptyList : list4);
        ArrayList arrayList14 = new ArrayList(CollectionUtils2.sizeOrDefault(iterable2, 10));
        Iterator it8 = iterable2.iterator();
        while (it8.hasNext()) {
            Object child = (String) it8.next();
            // Skip through folders that hold no songs and a single subfolder, at most 80 levels deep.
            int depth = 0;
            while (depth < 80) {
                List children = (List) linkedHashMap2.get(child);
                if (children == null) {
                    children = emptyList;
                }
                Collection songs = (Collection) linkedHashMap.get(child);
                if ((songs == null || songs.isEmpty()) && children.size() == 1) {
                    child = CollectionUtils.single(children);
                    depth++;
                    continue;
                }
                break;
            }
            arrayList14.add((String) child);
        }
        // Collapsing can take two entries to the same folder, so repeats are dropped before folder
        // info is built.
        Iterable iterable3 = (Iterable) CollectionUtils.toList(CollectionUtils.distinct(arrayList14));
        ArrayList arrayList15 = new ArrayList(CollectionUtils2.sizeOrDefault(iterable3, 10));
        for (String str10 : (Iterable<String>) iterable3) {
            arrayList15.add(buildFolderInfo(str10, linkedHashMap, linkedHashMap2, linkedHashMap4));
        }
        SortConfig sortConfig = localMusicPresentations.items;
        // Base order for folders. Sorting by item count puts another key in front of it. Any
        // direction other than ascending reverses the whole chain.
        Comparator comparator = new KeyedComparator(new ComparatorKey(17), 11);
        if (sortConfig.field == SortField.ITEM_COUNT) {
            comparator = new ThenComparator(new KeyedComparator(new ComparatorKey(18), 12), comparator);
        }
        if (sortConfig.direction != SortOrder2.ASCENDING) {
            comparator = Comparator$_EL.reversed(comparator);
        }
        List sortedFolders = CollectionUtils.sortedWith(arrayList15, comparator);
        List list8 = (List) linkedHashMap.get(str7);
        Iterable iterable4 = (Iterable) (list8 == null ? emptyList : list8);
        ArrayList songs = new ArrayList(CollectionUtils2.sizeOrDefault(iterable4, 10));
        for (IndexedSong indexedSong : (Iterable<IndexedSong>) iterable4) {
            songs.add(indexedSong.song);
        }
        // Only songs directly in the chosen folder are listed here. The id list passed last to
        // LibraryPage covers the whole subtree.
        List<Song> sortedWith = sortByGroup(songs, new FolderId(str7), localMusicPresentations.songs);
        Folder buildFolderInfo2 = buildFolderInfo(str7, linkedHashMap, linkedHashMap2, linkedHashMap4);
        List breadcrumbPaths;
        // Breadcrumbs: the root alone; ancestors from "/" for absolute paths. For relative paths,
        // the library root is appended after the ancestors, so "a/b" gives "a", "a/b", then the
        // root.
        if (str7.equals("library://folders")) {
            breadcrumbPaths = RadioUtils.singletonList("library://folders");
        } else if (StringOps.startsWith(str7, "/", false)) {
            breadcrumbPaths = splitPath(str7);
        } else {
            breadcrumbPaths = CollectionUtils.plus((Iterable) splitPath(str7), (Collection) RadioUtils.singletonList("library://folders"));
        }
        Iterable<String> iterable5 = (Iterable<String>) breadcrumbPaths;
        ArrayList arrayList17 = new ArrayList(CollectionUtils2.sizeOrDefault(iterable5, 10));
        for (String str11 : iterable5) {
            arrayList17.add(buildFolderInfo(str11, linkedHashMap, linkedHashMap2, linkedHashMap4));
        }
        FolderId parentId;
        // The root and "/" have no parent. A relative top-level folder such as "a" gets the
        // library root as its parent.
        if (!str7.equals("library://folders") && !str7.equals("/")) {
            String parent = parentPath(str7);
            parentId = new FolderId(parent != null ? parent : "library://folders");
        } else {
            parentId = null;
        }
        List songIds = (List) linkedHashMap4.get(str7);
        return new LibraryPage(buildFolderInfo2, arrayList17, parentId, sortedFolders, sortedWith, songIds != null ? songIds : emptyList);
    }

    public static final boolean matchesAny(String str, String... strArr) {
        for (String str4 : strArr) {
            // Null fields are skipped. The result is true as soon as one field contains the query.
            if (str4 != null && StringUtils.contains(str4, str, true)) {
                return true;
            }
        }
        return false;
    }

    public static final boolean matchesFilter(Album album, String str) {
        // An album may have no artist, and then only the title is searched.
        return matchesAny(str, album.title, album.artist != null ? album.artist.name : null);
    }

    public static final boolean matchesTrack(Song song, String str) {
        return matchesAny(str, song.title, song.fileName, song.artist.name, song.album.name, song.genre.name, song.folderPath);
    }

    /**
     * Trims, turns backslashes into slashes, and drops empty segments. " \a\\b\ " gives "/a/b",
     * and "///" gives "/". A path without a leading slash stays relative.
     */
    public static String normalizePath(String str) {
        String replaced = StringOps.replace(StringUtils.trim(str).toString(), '\\', '/');
        boolean isAbsolute = StringOps.startsWith(replaced, "/", false);
        ArrayList arrayList = new ArrayList();
        for (Object obj : (Iterable) StringUtils.split(replaced, new String[]{"/"}, 6)) {
            if (((String) obj).length() > 0) {
                arrayList.add(obj);
            }
        }
        String joined = CollectionUtils.joinToString(arrayList, "/", null, null, null, 62);
        if (isAbsolute && joined.length() == 0) {
            return "/";
        }
        return isAbsolute ? "/".concat(joined) : joined;
    }

    /**
     * "/a/b" gives "/a", and "/a" gives "/". A relative name without a slash, "/" itself and the
     * library root have no parent and give null.
     */
    public static String parentPath(String str) {
        if (Equality.areEqual(str, "/") || Equality.areEqual(str, "library://folders")) {
            return null;
        }
        int lastSlash = StringUtils.lastIndexOf(6, str, "/");
        if (lastSlash < 0) {
            return null;
        }
        return lastSlash == 0 ? "/" : str.substring(0, lastSlash);
    }

    // For each song, how many times the same song appeared earlier in the list.
    public static final int[] occurrenceIndices(List<Song> list) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        int[] iArr = new int[list.size()];
        for (int i = 0; i < iArr.length; i++) {
            // Keyed by song id. For songs A, B, A, A the result is 0, 0, 1, 2.
            int intValue = ((Number) Map$_EL.getOrDefault(linkedHashMap, new LocalSongId(list.get(i).id), 0)).intValue();
            linkedHashMap.put(new LocalSongId(list.get(i).id), intValue + 1);
            iArr[i] = intValue;
        }
        return iArr;
    }

    public static void setAllowReplies(Notification.Action.Builder builder, boolean z) {
        builder.setAllowGeneratedReplies(z);
    }

    public static void setBigContentView(Notification.Builder builder, RemoteViews remoteViews) {
        builder.setCustomBigContentView(remoteViews);
    }

    public static void setContentView(Notification.Builder builder, RemoteViews remoteViews) {
        builder.setCustomContentView(remoteViews);
    }

    public static void clearRemoteInputHistory(Notification.Builder builder) {
        // Passing null clears any remote input history set earlier.
        builder.setRemoteInputHistory((CharSequence[]) null);
    }

    public static final List<Song> sortByGroup(ArrayList<Song> arrayList, BrowseTarget browseTarget, SortConfig sortConfig) {
        ThenComparator thenComparator = emptyChainComparator;
        KeyedComparator keyedComparator = textComparator;
        KeyedComparator keyedComparator2 = numberComparator;
        Comparator comparator = keyedComparator2;
        // Ordinal 0 depends on what is being browsed. Ordinal 2 keeps the number comparator. An
        // ordinal not listed here ends in noBranchMatched.
        switch (sortConfig.field.ordinal()) {
            case 0:
                if (!(browseTarget instanceof ArtistGroup) && !(browseTarget instanceof ArtistRef)) {
                    if (browseTarget instanceof PlaylistId2) {
                        comparator = dateChainComparator;
                    } else if (browseTarget instanceof FolderId) {
                        comparator = thenComparator;
                    } else {
                        comparator = keyedComparator;
                    }
                } else {
                    comparator = pathChainComparator;
                }
                break;
            case 1:
            case 4:
            case 8:
                comparator = keyedComparator;
                break;
            case 2:
                break;
            case 3:
                comparator = new ThenComparator(new CountingTransform(0), keyedComparator2);
                break;
            case 5:
                comparator = textChainComparator;
                break;
            case 6:
                comparator = thenComparator;
                break;
            case 7:
                comparator = chainComparator;
                break;
            case 9:
                comparator = new ThenComparator(new CountingTransform(1), keyedComparator);
                break;
            case 10:
                comparator = new ThenComparator(new CountingTransform(2), keyedComparator);
                break;
            case 11:
                comparator = new ThenComparator(new CountingTransform(3), keyedComparator);
                break;
            case 12:
                comparator = new ThenComparator(new CountingTransform(4), keyedComparator);
                break;
            case 13:
                comparator = new ThenComparator(new CountingTransform(5), keyedComparator);
                break;
            default:
                WhenErrors.noBranchMatched();
                return null;
        }
        return CollectionUtils.sortedWith(arrayList, applySortOrder(comparator, sortConfig.direction));
    }
}
