/*
 * Caches the first 512 KiB of podcast episodes over HTTP or HTTPS while the network is unmetered.
 * prewarmEpisode resolves a URI and a cache key, then prewarmEpisodeInternal checks scheme,
 * metering, the five-minute window in lastPrewarmTimes and membership in inFlightKeys before
 * launching an EpisodePrewarmTask on the shared IO scope. prewarmTopShows applies the same gates
 * to a batch of shows, keyed by a hash of the selection. downloadEpisode performs the blocking
 * cache write itself and records the completion time. All these methods share the static maps, so
 * the gates apply across callers and threads.
 */
package unnamed;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class PodcastPrewarmer {

    /**
     * A SupervisorJob means a failing launched task does not cancel the scope or its other tasks;
     * work runs on the IO dispatcher.
     */
    public static final CoroutineScope scope;
    public static final Mutex cache;

    /**
     * Keys whose prewarm task has been launched; add() is an atomic check-and-insert, so a false
     * result means another caller already claimed the key.
     */
    public static final Set inFlightKeys;

    /**
     * Maps a cache key to the SystemClock.elapsedRealtime() value at which its prewarm finished;
     * that clock keeps counting through sleep and is unaffected by wall-clock changes, so the
     * five-minute comparisons stay meaningful.
     */
    public static final ConcurrentHashMap lastPrewarmTimes;

    static {
        kotlinx.coroutines.CompletableJob supervisorJob = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(supervisorJob.plus(kotlinx.coroutines.Dispatchers.getIO()));
        cache = kotlinx.coroutines.sync.MutexKt.Mutex(false);
        inFlightKeys = Collections.newSetFromMap(new ConcurrentHashMap());
        lastPrewarmTimes = new ConcurrentHashMap();
    }

    /**
     * Blocking call that writes the first bytes of mediaUri into the playback cache under
     * audioPathKey; it returns true only when the write completes and false for a blank key, a
     * metered or unknown network, a key inside its five-minute window, or any Throwable.
     */
    public static boolean downloadEpisode(Context appContext, Station show, Uri mediaUri, String audioPathKey, String reason) {
        String id;
        String id2;
        // Trimming makes " ep1 " and "ep1" share one cache entry and one throttle timestamp.
        String cacheKey = StringUtils.trim(audioPathKey).toString();
        // isMeteredNetwork reports true when connectivity cannot be read, so an unknown network is
        // treated as metered and nothing is downloaded.
        if (StringUtils.isBlank(cacheKey) || isMeteredNetwork(appContext)) {
            return false;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Long lastPrewarm = (Long) lastPrewarmTimes.get(cacheKey);
        // The same key is prewarmed at most once every five minutes.
        if (lastPrewarm != null && elapsedRealtime - lastPrewarm.longValue() < 300000) {
            return false;
        }
        try {
            long startedAt = SystemClock.elapsedRealtime();
            java.util.concurrent.atomic.AtomicLong byteCounter = new java.util.concurrent.atomic.AtomicLong();
            PlaybackCacheOptions options = new PlaybackCacheOptions();
            options.prewarm = true;
            androidx.media3.datasource.cache.CacheDataSource.Factory playbackDataSourceFactory = PlaybackUiHelper.createPlaybackCacheConfig(appContext, options);
            // Reads through the cache and blocks on it, as a download does (FLAG_BLOCK_ON_CACHE).
            androidx.media3.datasource.cache.CacheDataSource mediaSources = playbackDataSourceFactory.createDataSourceForDownloading();
            Map headers = Collections.EMPTY_MAP;
            // A null mediaUri throws here, inside the try, so it ends as a logged failure
            // returning false rather than propagating.
            java.util.Objects.requireNonNull(mediaUri, "The uri must be set.");
            // Only the first 512 KiB of the episode are cached.
            androidx.media3.datasource.DataSpec request = new androidx.media3.datasource.DataSpec.Builder().setUri(mediaUri).setHttpRequestHeaders(headers)
                    .setPosition(0L).setLength(524288L).setKey(cacheKey).build();
            // With a 65536-byte buffer, the 524288-byte range is copied in at most 8 buffer fills.
            // byteCounter feeds the log line below.
            new androidx.media3.datasource.cache.CacheWriter(mediaSources, request, new byte[65536],
                    (requestLength, bytesCached, newBytesCached) -> byteCounter.addAndGet(newBytesCached)).cache();
            // The time is recorded only after cache() returns, so a failed attempt leaves no entry
            // and the same key is not held back by the five-minute window.
            lastPrewarmTimes.put(cacheKey, Long.valueOf(SystemClock.elapsedRealtime()));
            String concat = "podcast_episode_prewarm_done source=".concat(reason);
            id2 = show.getStationIdProperty();
            if (id2 == null) {
                id2 = "";
            }
            // The byte count comes from the progress listener, so it is the number of bytes newly
            // written during this call and can be lower than the range length when part of it was
            // already cached.
            AppLog.d("PodcastPrewarmer", ((concat + " episode=" + id2) + " bytes=" + byteCounter.get()) + " elapsedMs=" + (SystemClock.elapsedRealtime() - startedAt));
            return true;
        } catch (Throwable th) {
            id = show.getStationIdProperty();
            if (id == null) {
                id = "";
            }
            AppLog.w("PodcastPrewarmer", "podcast_episode_prewarm_failed source=" + reason + " episode=" + id, th);
            return false;
        }
    }

    /**
     * Launches a background prewarm for the show's first playable HTTP(S) URI; the application
     * context is passed on because the task runs later on the shared scope and can outlive the
     * caller's context.
     */
    public static final void prewarmEpisode(Context appContext, Station show, String reason) {
        Uri playableUri = resolvePlayableUri(show);
        if (playableUri == null) {
            AppLog.d("PodcastPrewarmer", "podcast_episode_prewarm_skipped reason=missing_uri source=".concat(reason));
            return;
        }
        prewarmEpisodeInternal(appContext.getApplicationContext(), show, playableUri, podcastCacheKey(playableUri, show), reason);
    }

    /**
     * Selects up to i playable shows and launches one task to prewarm them together, unless the
     * list is empty, the network is metered, the same selection ran within five minutes, or a task
     * for it is already in flight.
     */
    public static final void prewarmTopShows(int i, Context appContext, String reason, List shows) {
        kotlin.sequences.Sequence showSource = kotlin.collections.CollectionsKt.asSequence((Iterable) shows);
        kotlin.sequences.Sequence playableShows = kotlin.sequences.SequencesKt.filter(showSource, new PrewarmFunction(1));
        // A negative count is clamped to 0 because Sequence.take rejects negative values; for
        // example i = -3 takes nothing, the list is empty and the method returns before any
        // network check or log line.
        List list = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.take(kotlin.sequences.SequencesKt.map(playableShows, new PrewarmFunction(2)), i < 0 ? 0 : i));
        if (list.isEmpty()) {
            return;
        }
        Context applicationContext = appContext.getApplicationContext();
        if (isMeteredNetwork(applicationContext)) {
            AppLog.d("PodcastPrewarmer", "podcast_top_show_prewarm_skipped reason=metered source=".concat(reason));
            return;
        }
        // The key is the hex hashCode of the selected entries joined with "|", each entry rendered
        // by PrewarmFunction(3); the same entries in the same order give the same key, while a
        // reordered selection gives a different one, and two different selections can share a hash
        // and therefore one five-minute window.
        String cacheKey = "top_shows_".concat(Integer.toHexString(CollectionUtils.joinToString((Iterable) list, "|", null, null, new PrewarmFunction(3), 30).hashCode()));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Long lastPrewarm = (Long) lastPrewarmTimes.get(cacheKey);
        // With 300000 ms as five minutes, a last run at 1,000,000 and a current time of 1,250,000
        // give a difference of 250,000, so the call is skipped as recent.
        if (lastPrewarm != null && elapsedRealtime - lastPrewarm.longValue() < 300000) {
            AppLog.d("PodcastPrewarmer", "podcast_top_show_prewarm_skipped reason=recent source=".concat(reason));
            return;
        }
        // The key is added before the launch, so a second call made while the task is starting
        // sees it; this method never removes it.
        if (!inFlightKeys.add(cacheKey)) {
            AppLog.d("PodcastPrewarmer", "podcast_top_show_prewarm_skipped reason=in_flight source=".concat(reason));
        } else {
            TopShowsPrewarmTask task = new TopShowsPrewarmTask(applicationContext, list, cacheKey, reason, null);
            CoroutineLauncher.launch(scope, null, null, task, 3);
        }
    }

    /**
     * Builds "podcast_" plus the hex hashCode of the first non-blank trimmed value among
     * transientIdentityKey, the station id and uriString, falling back to mediaUri.toString(); for
     * example, an identity key of "abc" hashes to 96354, which gives "podcast_17862".
     */
    public static String podcastCacheKey(Uri mediaUri, Station show) {
        String str;
        String str2;
        String str3;
        String key = null;
        String stationId = show.transientIdentityKey;
        if (stationId != null && (stationId = StringUtils.trim(stationId).toString()) != null && !StringUtils.isBlank(stationId)) {
            key = stationId;
        }
        if (key != null) {
            // Integer.toHexString prints negative hashes as eight unsigned hex digits, for example
            // -1 becomes "ffffffff", so the key never contains a minus sign.
            return "podcast_".concat(Integer.toHexString(key.hashCode()));
        }
        String stationId2 = show.getStationIdProperty();
        if (stationId2 != null && (stationId2 = StringUtils.trim(stationId2).toString()) != null && !StringUtils.isBlank(stationId2)) {
            str = stationId2;
        } else {
            str = null;
        }
        if (str == null) {
            String str4 = show.uriString;
            if (str4 != null && (str4 = StringUtils.trim(str4).toString()) != null && !StringUtils.isBlank(str4)) {
                str2 = str4;
            } else {
                str2 = null;
            }
            if (str2 == null) {
                // Only this last fallback is not trimmed, so it is hashed exactly as the Uri
                // prints it.
                str3 = mediaUri.toString();
            } else {
                str3 = str2;
            }
        } else {
            str3 = str;
        }
        return "podcast_".concat(Integer.toHexString(str3.hashCode()));
    }

    /**
     * Runs the checks from cheapest to costliest; the five-minute check comes before
     * inFlightKeys.add so that a recently warmed key is never claimed in the set. The key is
     * trimmed once here and that trimmed form is what the task receives.
     */
    public static void prewarmEpisodeInternal(Context appContext, Station show, Uri mediaUri, String audioPathKey, String reason) {
        String trim = StringUtils.trim(audioPathKey).toString();
        String uri = mediaUri.toString();
        if (StringUtils.isBlank(trim) || StringUtils.isBlank(uri)) {
            return;
        }
        String scheme = mediaUri.getScheme();
        if (scheme == null) {
            scheme = "";
        }
        // Lowercasing with Locale.US makes the scheme comparison case-insensitive independently of
        // the device locale, so "HTTPS" passes; this repeats the check in resolvePlayableUri for
        // callers that pass their own Uri.
        String lowerCase = AppUtils2.toLowerCaseLocale(Locale.US, scheme, Locale.US);
        if (!lowerCase.equals("http") && !lowerCase.equals("https")) {
            AppLog.d("PodcastPrewarmer", "podcast_next_prewarm_skipped reason=unsupported_scheme scheme=".concat(lowerCase));
            return;
        }
        if (isMeteredNetwork(appContext)) {
            String concat = "podcast_next_prewarm_skipped reason=metered episode=";
            String id = show.getStationIdProperty();
            if (id == null) {
                id = "";
            }
            AppLog.d("PodcastPrewarmer", concat.concat(id));
            return;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Long lastPrewarm = (Long) lastPrewarmTimes.get(trim);
        if (lastPrewarm != null && elapsedRealtime - lastPrewarm.longValue() < 300000) {
            String concat2 = "podcast_next_prewarm_skipped reason=recent episode=";
            String id2 = show.getStationIdProperty();
            if (id2 == null) {
                id2 = "";
            }
            AppLog.d("PodcastPrewarmer", concat2.concat(id2));
            return;
        }
        if (!inFlightKeys.add(trim)) {
            String id3 = show.getStationIdProperty();
            if (id3 == null) {
                id3 = "";
            }
            AppLog.d("PodcastPrewarmer", "podcast_next_prewarm_skipped reason=in_flight source=" + reason + " episode=" + id3);
            return;
        }
        EpisodePrewarmTask task = new EpisodePrewarmTask(appContext, show, mediaUri, trim, reason, null);
        CoroutineLauncher.launch(scope, null, null, task, 3);
    }

    /**
     * Returns true whenever the answer is unknown, either because no ConnectivityManager is
     * available or because the lookup throws, so every caller errs towards skipping the download.
     */
    public static boolean isMeteredNetwork(Context appContext) {
        boolean isActiveNetworkMetered;
        try {
            Object systemService = appContext.getSystemService("connectivity");
            ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
            if (connectivityManager == null) {
                return true;
            }
            isActiveNetworkMetered = connectivityManager.isActiveNetworkMetered();
            return isActiveNetworkMetered;
        } catch (Throwable unused) {
            return true;
        }
    }

    /**
     * Takes the first list URI when its text is non-blank and otherwise uriString, then trims and
     * parses it and returns it only for an http or https scheme in any letter case. A first list
     * entry with an ftp scheme yields null without falling back to uriString, and an
     * all-whitespace uriString counts as missing.
     */
    public static Uri resolvePlayableUri(Station show) {
        String str = null;
        ArrayList arrayList = show.uriArrayList;
        if (arrayList != null) {
            Uri uri = (Uri) CollectionUtils.firstOrNull(arrayList);
            if (uri != null) {
                str = uri.toString();
                if (str != null && StringUtils.isBlank(str)) {
                    str = null;
                }
            }
        }
        if (str == null) {
            String str2 = show.uriString;
            if (str2 != null && !StringUtils.isBlank(str2)) {
                str = str2;
            }
        }
        if (str == null) {
            return null;
        }
        Uri parse2 = Uri.parse(StringUtils.trim(str).toString());
        String scheme = parse2.getScheme();
        if (scheme == null) {
            scheme = "";
        }
        String lowerCase = AppUtils2.toLowerCaseLocale(Locale.US, scheme, Locale.US);
        if (!lowerCase.equals("http") && !lowerCase.equals("https")) {
            return null;
        }
        return parse2;
    }
}
