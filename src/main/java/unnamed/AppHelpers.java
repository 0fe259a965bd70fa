/*
 * Gathers static helpers that mostly work alone: trace wrappers, a packed long encoding for
 * durations, null-aware comparison and optional wrapping, a lazily built RecordingManager, a
 * search of the fragment tree for a RadioFragment, station filtering, genre-record building, cache
 * limits chosen by BrowseEntry type, and language-name normalization. Shared state lives only in
 * static fields: the reflection handles isTraceEnabled keeps, the RecordingManager instance, and
 * cachedLibrary, which loadCachedData reads and replaces. shouldRefresh calls getLimit, and every
 * durationOf method ends in one of the two shift encoders. Subclasses supply onStart and onStop.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function2;
import android.content.Context;
import android.os.Build;
import android.os.Trace;
import android.text.Editable;
import android.widget.EditText;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.privelor.jukebox.model.Station;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public abstract class AppHelpers {
    public static final ConfigHelper emptyPool = new ConfigHelper(17);
    public static TimeSourceHolder sharedState;
    public static final RadioStations scheduler = new RadioStations(5);
    /**
     * Filled together with isTagEnabledMethod on the first reflective isTraceEnabled call below
     * API 29, then reused on later calls.
     */
    public static long traceTagApp;
    public static Method isTagEnabledMethod;

    /**
     * Android's Trace.beginSection rejects names longer than 127 characters, so longer names are
     * cut: a 200-character name is traced as its first 127. A null name throws on length().
     */
    public static void beginTrace(String sectionName) {
        int length = sectionName.length();

        if (length > 127) {
            sectionName = sectionName.substring(0, 127);
        }

        Trace.beginSection(sectionName);
    }

    /**
     * Orders null before any non-null value. The same reference, including two nulls, gives 0
     * without calling compareTo; otherwise the first argument's compareTo decides.
     */
    public static int compareNullable(Comparable comparable, Comparable comparable2) {
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        } else {
            if (comparable2 == null) {
                return 1;
            } else {
                return comparable.compareTo(comparable2);
            }
        }
    }

    /**
     * Millisecond inputs inside the narrow range are multiplied by 1,000,000 and stored as
     * nanoseconds: 1500 ms becomes 1,500,000,000 ns, stored as 3,000,000,000. Larger values go
     * through MusicUtils.coerceInLong with the two bounds and are kept in millisecond form.
     */
    public static final long durationOfMillis(long j) {
        long j2 = -4611686018426L;
        if (j2 <= j && j < 4611686018427L) {
            return durationOfNanos(j * 1000000);
        }
        return durationOfMillisRaw(MusicUtils.coerceInLong(j, -4611686018427387903L, 4611686018427387903L));
    }

    // Millisecond values are stored shifted left by one with the low bit set.
    public static final long durationOfMillisRaw(long j) {
        return (j << 1) + 1L;
    }

    // Nanosecond values are stored shifted left by one with the low bit clear.
    public static final long durationOfNanos(long j) {
        return j << 1;
    }

    /**
     * j3 is the 4611686018426999999 ns bound expressed in the caller's unit, truncated by
     * TimeUnit.convert; for seconds it is 4611686018. Values within ±j3 are stored as nanoseconds,
     * and anything outside is converted to milliseconds and stored in millisecond form.
     */
    public static final long durationOfUnit(long j, TimeUnitType unit) {
        long j3 = unit.lck.convert(4611686018426999999L, TimeUnit.NANOSECONDS);
        if (-j3 <= j && j <= j3) {
            return durationOfNanos(TimeUnit.NANOSECONDS.convert(j, unit.lck));
        }
        return durationOfMillisRaw(MusicUtils.coerceInLong(TimeUnit.MILLISECONDS.convert(j, unit.lck), -4611686018427387903L, 4611686018427387903L));
    }

    /**
     * Units ordered at or before SECONDS go straight to nanoseconds with no range check.
     * Integer.MAX_VALUE seconds is 2,147,483,647,000,000,000 ns, which is inside durationOfUnit's
     * bound. Units after SECONDS go through durationOfUnit.
     */
    public static final long durationOfInt(int i, TimeUnitType unit) {
        if (unit.compareTo(TimeUnitType.SECONDS) <= 0) {
            return durationOfNanos(TimeUnit.NANOSECONDS.convert((long) i, unit.lck));
        } else {
            return durationOfUnit((long) i, unit);
        }
    }

    /**
     * isDone() is evaluated before the loop and passed to CodeUtils.checkStateObject along with
     * the future for the message. get() is retried after each InterruptedException instead of
     * giving up. Once it returns or throws anything else, a swallowed interrupt is restored on the
     * current thread, so callers still see it.
     */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        CodeUtils.checkStateObject(future, "Future was expected to be done: %s", future.isDone());

        while (true) {
            Object result;
            try {
                result = future.get();
            } catch (InterruptedException e) {
                interrupted = true;
                continue;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return result;
        }
    }

    public static NameTag simpleNameTag(Object obj) {
        return new NameTag(obj.getClass().getSimpleName());
    }

    /**
     * Double-checked creation. The unlocked read skips the lock once an instance exists, and the
     * second read inside the lock keeps two threads from each building one. It stores the
     * application context, and throws if context or its application context is null.
     */
    public static RecordingManager getInstance(Context context) {
        context.getClass();
        RecordingManager instance = RecordingManager.instance;
        if (instance == null) {
            synchronized (RecordingManager.class) {
                RecordingManager instance2 = RecordingManager.instance;
                if (instance2 == null) {
                    instance2 = new RecordingManager(Objects.requireNonNull(context.getApplicationContext()));
                    RecordingManager.instance = instance2;
                }
                return instance2;
            }
        }
        return instance;
    }

    /**
     * Every null maps to the shared OptionalValue.EMPTY, so repeated calls can return the same
     * object.
     */
    public static OptionalValue wrapOptional(Object obj) {
        if (obj == null) {
            OptionalValue optionalValue = OptionalValue.EMPTY;

            return optionalValue;
        } else {
            return new OptionalValue(obj);
        }
    }

    /**
     * From API 29 the public Trace.isEnabled answers. Earlier releases use the hidden
     * TRACE_TAG_APP field and isTagEnabled(long) method through reflection. An exception thrown
     * inside isTagEnabled is unwrapped: a RuntimeException is rethrown, and any other cause goes
     * to Assertions.throwRuntime. Any other failure, such as a missing field or method, returns
     * false.
     */
    public static boolean isTraceEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return Trace.isEnabled();
        }
        try {
            // The field is read before the method lookup. If getMethod fails, isTagEnabledMethod
            // stays null and the next call repeats both lookups.
            if (AppHelpers.isTagEnabledMethod == null) {
                Field field = Trace.class.getField("TRACE_TAG_APP");
                traceTagApp = field.getLong(null);
                AppHelpers.isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
            }
            boolean enabled = ((Boolean) AppHelpers.isTagEnabledMethod.invoke(null, traceTagApp)).booleanValue();

            return enabled;
        } catch (Exception e) {
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    RuntimeException runtimeException = (RuntimeException) cause;
                    throw runtimeException;
                }
                Assertions.throwRuntime(cause);
                return false;
            }

            return false;
        }
    }

    /**
     * Ancestors are checked first, from the nearest parent upward. Only when none is a
     * RadioFragment is the activity's whole fragment list searched. A fragment that is not added
     * returns null before requireActivity, which throws when no activity is attached.
     */
    public static RadioFragment findRadioFragment(Fragment baseFragment2) {
        for (Fragment parentFragment = baseFragment2.getParentFragment(); parentFragment != null; parentFragment = parentFragment.getParentFragment()) {
            if (parentFragment instanceof RadioFragment) {
                return (RadioFragment) parentFragment;
            }
        }
        if (!baseFragment2.isAdded()) {

            return null;
        }
        List fragments = baseFragment2.requireActivity().getSupportFragmentManager().getFragments();

        return findRadioFragmentIn(fragments);
    }

    /**
     * Searches depth-first in list order: each fragment is tested, then its child fragments,
     * before the next sibling. An empty list, or a tree with no RadioFragment, gives null.
     */
    public static RadioFragment findRadioFragmentIn(List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Fragment baseFragment2 = (Fragment) it.next();

            if (baseFragment2 instanceof RadioFragment) {
                return (RadioFragment) baseFragment2;
            }
            List childFragments = baseFragment2.getChildFragmentManager().getFragments();

            RadioFragment found = findRadioFragmentIn(childFragments);
            if (found != null) {
                return found;
            }
        }

        return null;
    }

    /**
     * Returns false only when all of these hold: both trimmed, US-lowercased texts are non-blank;
     * the first is not "recordings" in any case; the station id lacks the recording prefix; the
     * station is neither special nor a name match for the untrimmed str; it is not a podcast; and
     * z and z2 are both false. If any one fails the result is true, so a blank str2 alone gives
     * true.
     */
    public static final boolean isStationFiltered(Station station, String str, String str2, boolean z, boolean z2) {
        String trimmed = StringUtils.trim(str).toString();
        Locale locale = Locale.US;
        String lowerCase = AppUtils2.toLowerCaseLocale(locale, trimmed, locale);

        String lowerCase2 = StringUtils.trim(str2).toString().toLowerCase(locale);

        if (!DrawableToBitmapConverter.isBlankText(lowerCase) && !DrawableToBitmapConverter.isBlankText(lowerCase2) && !lowerCase.equalsIgnoreCase("recordings") && !StationPlaybackUtils.startsWithRecordingPrefix(station.getStationIdProperty()) && !DrawableToBitmapConverter.isSpecialStation(station) && !DrawableToBitmapConverter.matchesName(station, str)) {
            if (!FontLoader.isPodcastStation(station) && !z && !z2) {

                return false;
            }
        }

        return true;
    }

    // A flow whose block sends into a buffered channel (kotlinx channelFlow, capacity BUFFERED).
    public static final kotlinx.coroutines.flow.Flow toFlow(Function2 suspendFunction2) {
        return kotlinx.coroutines.flow.FlowKt.channelFlow(suspendFunction2);
    }

    /**
     * Normalizes text before building the record. The id and name become "" when null. A parent id
     * that trims to empty becomes null. The count is null when absent, else parseOrNull's result
     * on the trimmed text.
     */
    public static final GenreRecord toStationQuery(GenreNode genreNode, SourceType radioSourceType, String str) {
        // Both getClass calls throw on a null genreNode or radioSourceType. hasChildren, the
        // source type and str pass through unchanged.
        genreNode.getClass();
        radioSourceType.getClass();
        Integer numParseOrNull = null;
        String strTrim = genreNode.id;

        if (strTrim != null) {
            String imguri = StringUtils.trim(strTrim).toString();

            strTrim = imguri;
        }
        if (strTrim == null) {
            strTrim = "";
        }
        String strTrim2 = genreNode.parentId;

        if (strTrim2 != null) {
            strTrim2 = StringUtils.trim(strTrim2).toString();
        }
        String imguri2 = (strTrim2 == null || strTrim2.length() == 0) ? null : strTrim2;
        String strTrim3 = genreNode.name;

        if (strTrim3 != null) {
            strTrim3 = StringUtils.trim(strTrim3).toString();
        }
        String imguri3 = strTrim3 == null ? "" : strTrim3;
        boolean z = genreNode.hasChildren;
        String str2 = genreNode.count;

        if (str2 != null) {
            String iFirstNonBlank = StringUtils.trim(str2).toString();

            numParseOrNull = IntParser.parseOrNull(iFirstNonBlank);
        }

        GenreRecord genreRecord = new GenreRecord(strTrim, imguri2, imguri3, z, numParseOrNull, radioSourceType, str);

        return genreRecord;
    }

    public static final WorkId toSummary(WorkSpec workSpec) {
        // Throws on a null workSpec. The result keeps only the id and the generation.
        workSpec.getClass();

        return new WorkId(workSpec.id, workSpec.getGeneration());
    }

    public static final String getTextOrEmpty(EditText editText) {
        Editable text = editText.getText();
        String string = text != null ? text.toString() : null;

        return string == null ? "" : string;
    }

    /**
     * Folds Math.max over other, starting from i: maxOf(3, 7, 5) is 7 and maxOf(3) is 3.
     */
    public static int maxOf(int i, int... other) {
        for (int i3 : other) {
            i = Math.max(i, i3);
        }

        return i;
    }

    /**
     * Keys are tried in order. The TOP policy gives 300. A RadioGlobalCacheKey gives 40 when its
     * normalized category is oldies, bollywood, hits or hindi, and 120 otherwise, since the
     * labelled break leaves the switch for the 120 return. RecommendedBrowse gives 1, ArtistBrowse
     * 5, and any other key 1.
     */
    public static int getPrefetchLimit(BrowseEntry key) {
        if (PlaybackUtils.objectsEqual(key, TopRadioCachePolicy.TOP)) {
            return 300;
        }
        if (key instanceof RadioGlobalCacheKey) {
            radioGlobalCacheKey:
            switch (StationUtils.normalizeKey(((RadioGlobalCacheKey) key).category)) {
                case "oldies":
                case "bollywood":
                case "hits":
                case "hindi":

                    return 40;
                default:
                    break radioGlobalCacheKey;
            }
            return 120;
        }
        if (key instanceof RecommendedBrowse) {
            return 1;
        }
        if (key instanceof ArtistBrowse) {
            return 5;
        }

        return 1;
    }

    /**
     * Agrees with getPrefetchLimit for the TOP policy and RadioGlobalCacheKey. After that it gives
     * 1 for RecommendedBrowse, GenreBrowse, ArtistKey and AlbumBrowse, 5 for ArtistBrowse, and 20
     * for PodcastGlobal, LocalLanguageSource and EpisodeStation. Any other key goes to
     * Assertions.throwNoWhenBranchMatched; the 0 after it is reached only if that call returns.
     */
    public static int getLimit(BrowseEntry cacheKey) {
        int i2 = 1;
        if (PlaybackUtils.objectsEqual(cacheKey, TopRadioCachePolicy.TOP)) {

            return 300;
        }
        if (cacheKey instanceof RadioGlobalCacheKey) {
            radioGlobalCacheKey:
            switch (StationUtils.normalizeKey(((RadioGlobalCacheKey) cacheKey).category)) {
                case "oldies":
                case "bollywood":
                case "hits":
                case "hindi":
                    return 40;
                default:
                    break radioGlobalCacheKey;
            }
            return 120;
        }

        if (!(cacheKey instanceof RecommendedBrowse) && !(cacheKey instanceof GenreBrowse) && !(cacheKey instanceof ArtistKey) && !(cacheKey instanceof AlbumBrowse)) {
            if (cacheKey instanceof ArtistBrowse) {
                return 5;
            }
            if ((cacheKey instanceof PodcastGlobal) || (cacheKey instanceof LocalLanguageSource) || (cacheKey instanceof EpisodeStation)) {
                return 20;
            }
            Assertions.throwNoWhenBranchMatched();
            return 0;
        }

        return i2;
    }

    /**
     * True only when cacheMeta exists, i is positive and at least getLimit(cacheKey),
     * cacheMeta.version equals the key's categoryCacheKey, and at time j either the cooldown has
     * not ended or the age is under ttlMs. With refreshedAt 1000, ttlMs 500 and j 1400, the age is
     * 400, so the result is true if the rest hold. At j 1600 it needs cooldownUntil above 1600.
     */
    public static boolean shouldRefresh(BrowseEntry cacheKey, CacheMeta cacheMeta, int i, long j) {
        return cacheMeta != null && i > 0 && PlaybackUtils.objectsEqual(cacheMeta.version, StationLocaleUtils.categoryCacheKey(cacheKey)) && i >= getLimit(cacheKey) && (cacheMeta.cooldownUntil > j || j - cacheMeta.refreshedAt < cacheMeta.ttlMs);
    }

    public void onHidden() {
    }

    /**
     * Lowercases with Locale.US and turns '_' into '-', so "EN_US" becomes "en-us". A blank result
     * gives "". The substringBefore part is mapped when it is one of the listed language names;
     * otherwise the whole normalized string is returned, not just that part.
     */
    public static String normalizeLanguage(String inputLanguage) {
    String normalized = CommonUtils2.normalize(inputLanguage, inputLanguage);

    Locale locale = Locale.US; // Use US locale for consistent lowercasing
    String lowercaseLanguage = normalized.toLowerCase(locale);
        lowercaseLanguage = lowercaseLanguage.replace('_', '-');

    if (StringUtils.isBlank(lowercaseLanguage)) {
        return "";
    }

    String languageCode = StringUtils.substringBefore(lowercaseLanguage, '-');

    return switch (languageCode) {
        case "english" -> "en";
        case "hindi" -> "hi";
        case "punjabi" -> "pa";
        case "bangla", "bengali" -> "bn";
        case "tamil" -> "ta";
        case "kannada" -> "kn";
        case "malayalam" -> "ml";
        case "telugu" -> "te";
        case "marathi" -> "mr";
        case "russian" -> "ru";
        default -> lowercaseLanguage;
    };
}
    /** The last library snapshot loadCachedData built; null until the first load. */
    public static volatile LibrarySnapshot cachedLibrary;
    /** How long a built library snapshot is reused before it is built again. */
    public static final long LIBRARY_SNAPSHOT_MAX_AGE_MS = 60_000L;

    /**
     * The radio stations held on the device, for the local search: the saved playlists with their
     * stations, the recent and favourite stations, the station lists the browse screens loaded (the
     * live ones apart) and the bundled catalog. Bit 4 of flags builds the snapshot anew and keeps it,
     * as the cache warmer does; otherwise (bit 2, the search) a snapshot younger than
     * LIBRARY_SNAPSHOT_MAX_AGE_MS is reused. A store that can't be read gives an empty list. Runs
     * off the main thread: it reads the database.
     */
    public static LibrarySnapshot loadCachedData(int flags, Context context) {
        // The field is read once, so the age test and the return refer to the same snapshot. now
        // is reused as the new snapshot's build time.
        LibrarySnapshot cached = cachedLibrary;
        long now = System.currentTimeMillis();
        if ((flags & 4) == 0 && cached != null && now - cached.builtAtMs < LIBRARY_SNAPSHOT_MAX_AGE_MS) {
            return cached;
        }
        // Falls back to the given context when getApplicationContext returns null.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        ArrayList playlists = new ArrayList();
        HashMap playlistStationsById = new HashMap();
        ArrayList recentStations = new ArrayList();
        // Playlists and recents share one try. If a later playlist read fails, the playlists
        // already added stay, but the recents are skipped.
        try {
            RadioPlaylistRepo playlistRepo = new RadioPlaylistRepo(appContext);
            for (Object item : playlistRepo.getPlaylists()) {
                PlaylistItem playlist = (PlaylistItem) item;
                playlists.add(playlist);
                playlistStationsById.put(playlist.id, playlistRepo.getPlaylistStations(playlist.id));
            }
            recentStations.addAll(playlistRepo.loadRecentStations(false));
        } catch (Exception e) {
            AppLog.w("RadioLibrarySnapshot", "playlists or recent stations unreadable", e);
        }
        ArrayList favoriteStations = new ArrayList();
        try {
            favoriteStations.addAll(new StationRepository(appContext).getFavoriteStations());
        } catch (Exception e) {
            AppLog.w("RadioLibrarySnapshot", "favourite stations unreadable", e);
        }
        // The station lists the browse screens fetched, by source key; keys naming "live" hold the
        // live lists.
        ArrayList browsedStations = new ArrayList();
        ArrayList liveStations = new ArrayList();
        // Unlike the store reads around it, this pass has no catch. A key containing "live"
        // anywhere sends its stations to liveStations.
        for (Object entry : RadioRepository.stationMemoryCache.entrySet()) {
            java.util.Map.Entry keyed = (java.util.Map.Entry) entry;
            ArrayList stations = ((StationCacheSnapshot) keyed.getValue()).stations;
            (((String) keyed.getKey()).contains("live") ? liveStations : browsedStations).addAll(stations);
        }
        ArrayList catalogStations = new ArrayList();
        try {
            catalogStations.addAll(new FeaturedStationLoader(appContext).loadAllStations());
        } catch (Exception e) {
            AppLog.w("RadioLibrarySnapshot", "station catalog unreadable", e);
        }
        LibrarySnapshot snapshot = new LibrarySnapshot(playlists, playlistStationsById, recentStations, favoriteStations,
                browsedStations, liveStations, catalogStations, now);
        // Every rebuild replaces cachedLibrary; when builds overlap, the last assignment wins.
        cachedLibrary = snapshot;
        return snapshot;
    }

    public abstract void onStart();
    public abstract void onStop();
    /**
     * Subclasses that don't override this report false.
     */
    public boolean isDefaultEnabled() {
        return false;
    }

}
