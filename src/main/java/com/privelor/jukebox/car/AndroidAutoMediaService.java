/*
 * Serves radio stations, podcast episodes and on-device songs to Android Auto as a media browse
 * tree, as voice and browse search results, and through a MediaSession queue, metadata and
 * playback state. Browse and queue entries get string media ids of the form
 * prefix|scope|index|key, which are kept in synchronized maps so that playMediaId can turn a
 * tapped id back into a station, episode or song with its queue. Radio and podcast playback is
 * handed to RadioPlaybackService; local playback goes through a LocalPlaybackClient reached on the
 * main thread. The mirror methods then copy each player's state back into the session. Signature
 * strings of the last pushed queue, metadata and state let repeated updates be skipped. Slow
 * loading runs on single-thread executors and blocks on coroutines there, while static lists keep
 * the last radio and local snapshots for the next instance of the service.
 */
package com.privelor.jukebox.car;

import kotlin.Result;
import kotlin.Unit;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;

import androidx.media.MediaBrowserServiceCompat;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Base64;

import com.caldanix.media.music.musicplayer.search.player.playback.LegacyPlaybackModelMapper;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClient;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClients;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackConnection;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackConnectionHandle;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackConnections;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackItem;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackSnapshot;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;


import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;

import unnamed.AlbumBrowse;
import unnamed.AndroidAutoConnection;
import unnamed.AndroidAutoPlaybackFailure;
import unnamed.AndroidAutoPlayerListener;
import unnamed.AndroidAutoSearchTask;
import unnamed.AndroidAutoSyncTask;
import unnamed.AndroidCompat;
import unnamed.AppUtils2;
import unnamed.Assertions;
import unnamed.AutoQueueState;
import unnamed.AutoMediaSessionCallback;
import unnamed.AutoMediaTask;
import unnamed.AutoPermissionChecker;
import unnamed.AutoServiceAction;
import unnamed.BrowseEntry;
import unnamed.CountryCode;
import unnamed.CarSongItem;
import unnamed.CarStationItem;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.ComparatorKey;
import unnamed.CompletableResult;
import unnamed.DefaultDispatcherConstants;
import unnamed.CursorUtils;
import unnamed.DispatchRunnable2;
import unnamed.EmptyContext;
import unnamed.EmptyItems;
import unnamed.FeaturedStationLoader;
import unnamed.FontLoader;
import unnamed.LabeledText;
import unnamed.LocalConnectionCallback;
import unnamed.LocaleUtils;
import unnamed.LocalPlayAction;
import unnamed.Logger2;
import unnamed.MediaServiceCallback;
import unnamed.MediaUiUtils;
import unnamed.MessageFormatter;
import unnamed.MetadataUpdateTask;
import unnamed.OneArgFunction;
import unnamed.MediaUtils3;
import unnamed.PackageValidator;
import unnamed.PendingStationTask;
import unnamed.PlaybackListenerDispatcher;
import unnamed.PlaybackMode;
import unnamed.PlaybackSuspendLambda;
import unnamed.PlaybackUtils;
import unnamed.PodcastEpisodeItem;
import unnamed.PodcastLibraryRepository;
import unnamed.PodcastStationResolver;
import unnamed.RadioPlaybackUtils;
import unnamed.RadioPlaylistRepo;
import unnamed.RadioStationUtils;
import unnamed.RadioStreamUtils;
import unnamed.RadioUtils;
import unnamed.ResultFailure;
import unnamed.ResultFailureExtractor;
import unnamed.ScoredSong;
import unnamed.ReconnectRunnable;
import unnamed.Song2;
import unnamed.StationLoader;
import unnamed.StationLocaleUtils;
import unnamed.StationPlaybackUtils;
import unnamed.StationRepository;
import unnamed.StationSearchRepository;
import unnamed.StringChecks;
import unnamed.StringUtils;
import unnamed.TaskRunnable4;
import unnamed.ValuePair;
import unnamed.VoiceSearchRequest;

/**
 * Several fields (the executors, mediaSession, podcastCatalog, packageValidator) are only assigned
 * in onCreate; reading them earlier goes to PlaybackUtils.throwUninitialized, which is followed by
 * throw null. The other fields are built when the instance is constructed.
 */
public final class AndroidAutoMediaService extends MediaBrowserServiceCompat {

    /**
     * Root id handed to accepted callers by onGetRoot; notifyChanged also falls back to it for any
     * id that does not start with "auto_".
     */
    private static final String PREFIX_ROOT = "auto_root";

    /**
     * Media ids built by radioItemId and buildRadioItems start with this literal text rather than
     * with this constant, so changing the value here alone would stop playMediaId from routing
     * those ids.
     */
    private static final String PREFIX_RADIO_ITEM = "auto_radio_item";

    /**
     * Episode ids from podcastEpisodeId and buildEpisodeItems start with this same literal text;
     * playMediaId checks it first, before the radio and local prefixes.
     */
    private static final String PREFIX_PODCAST_EPISODE = "auto_podcast_episode";

    /**
     * Id of the single placeholder item shown under "auto_local" when audio permission is missing;
     * playMediaId answers it with error code 10 and the permission message instead of playing
     * anything.
     */
    private static final String PREFIX_PERMISSION = "auto_local_permission";

    /**
     * Root id given to rejected callers; loadChildren answers "auto_empty" with an empty list, so
     * such a caller can connect but sees no content.
     */
    private static final String KEEPER_SYNCHRONOUS = "auto_empty";

    /**
     * Scope segment of session queue item ids. Rebuilding a queue calls clearLocalEntries,
     * clearPodcastEntries or clearRadioEntries with this scope, which removes every key containing
     * "|auto_queue|".
     */
    private static final String PREFIX_QUEUE = "auto_queue";

    /**
     * Local song ids have the form auto_local_item|scope|index|songId; localItemId and
     * buildLocalItems both build that layout.
     */
    private static final String PREFIX_LOCAL_ITEM = "auto_local_item";

    /**
     * Scope used for voice-search results, so their ids look like
     * auto_radio_item|auto_search|0|key and a new search replaces only the entries of the previous
     * search.
     */
    private static final String PREFIX_SEARCH = "auto_search";

    private static final String AUTO_TAG = "AndroidAutoMedia";

    /**
     * Two minutes, 120000 ms: requestSnapshotRefresh reloads the search snapshot once
     * lastSnapshotMillis is at least this old.
     */
    private static final long SNAPSHOT_TTL_MS = 2L * 60L * 1000L;

    /**
     * requestAutoSync ignores calls that come less than 30000 ms after the last accepted one.
     */
    private static final long AUTO_SYNC_MIN_INTERVAL_MS = 30_000L;

    /**
     * Upper bound, in ms, on how long waitForSnapshot polls a loading flag before searching with
     * whatever lists are present.
     */
    private static final long SNAPSHOT_WAIT_MS = 3000L;

    /**
     * The three statics below outlive a single service instance: onCreate copies them into the
     * instance flags, so a recreated service in the same process starts with the previous snapshot
     * instead of empty lists.
     */
    public static volatile boolean radioCacheLoaded;

    public static volatile boolean localCacheLoaded;

    public static volatile long snapshotTimeMillis;

    public static final Set radioKeywords;

    public static final Set radioPlayKeywords;

    public static final Set podcastKeywords;

    public static final Set podcastPlayKeywords;

    /**
     * Lower-case file extensions without the dot. filterLocalSongs keeps a song that shows an
     * extension only when one of them is in this set and none is in videoExtensions.
     */
    public static final Set audioExtensions;

    /**
     * Any extension found in this set drops the song in filterLocalSongs, even when another field
     * of the same song has an audio extension.
     */
    public static final Set videoExtensions;

    /**
     * Process-wide copies of radioList and localList written by refreshSnapshots; getRadioList and
     * getLocalList fall back to them when the instance list is still empty.
     */
    public static volatile List savedRadioList;

    public static volatile List savedLocalList;

    /**
     * Runs AndroidAutoSyncTask for requestAutoSync and is also passed to the podcast catalog in
     * onCreate, so catalog work and auto sync share one thread.
     */
    public ExecutorService autoSyncExecutor;
    public PackageValidator packageValidator;
    public StationSearchRepository podcastCatalog;
    /**
     * Non-null once runWithLocalClient has bound to local playback; a new bind is attempted only
     * while it is null, and onDestroy unbinds it.
     */
    public LocalPlaybackConnectionHandle localConnectionHandle;
    /**
     * The radio service this instance has registered playerStateListener on; syncRadioService
     * swaps the listener over when RadioPlaybackUtils reports a different instance.
     */
    public RadioPlaybackService radioService;
    /**
     * Id and request time of the station most recently asked to play. For 800 ms after the
     * request, playbackStateAndroidAuto reports buffering for that station, and
     * clearPendingStation keeps the id while a different station's state arrives in that window.
     */
    public String pendingStationId;
    public long pendingStationTimeMillis;
    /**
     * Cleared to null on each play request. While it matches the radio service's current station
     * in radio or podcast mode, updatePlaybackState drops every non-error update.
     */
    public String activeStationId;
    /**
     * The timeout runnable posted by schedulePendingStation; cancelPendingTask removes it from
     * mainHandler and nulls this field.
     */
    public PendingStationTask pendingDelayedTask;
    public int retryCount;
    public MediaSessionCompat mediaSession;
    /**
     * Browse executor: onLoadChildren and onSearch both queue their work here, so a search waits
     * behind any browse load already running.
     */
    public ExecutorService executor;
    public ExecutorService searchExecutor;
    public ExecutorService voiceExecutor;
    /**
     * Runs the snapshot reload queued by requestSnapshotRefresh; searchInProgress keeps at most
     * one such reload queued or running.
     */
    public ExecutorService searchSnapshotExecutor;

    /**
     * Bound to the main looper; it moves playback calls onto the main thread and runs the delayed
     * pending-station and reconnect tasks.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * requestAutoSync sets it with compareAndSet(false, true), so no new sync is queued while it
     * stays true.
     */
    public final AtomicBoolean autoSyncPending = new AtomicBoolean(false);
    public final AtomicLong lastAutoSyncMillis = new AtomicLong(0L);
    /**
     * Its value is used as an AtomicLong holding the id of the newest search; onSearch increments
     * it for each query.
     */
    public final CompletableResult searchLock = new CompletableResult(6);
    /**
     * Used as the "snapshot reload in flight" guard: requestSnapshotRefresh only queues a reload
     * when it can switch this from false to true, and waitForSnapshot keeps polling only while it
     * is true.
     */
    public final AtomicBoolean searchInProgress = new AtomicBoolean(false);
    /**
     * Set by refreshSnapshots once both lists are loaded, and in onCreate only when both static
     * cache flags were true.
     */
    public final AtomicBoolean snapshotLoaded = new AtomicBoolean(false);
    public final AtomicBoolean radioSnapshotLoaded = new AtomicBoolean(false);
    public final AtomicBoolean localSnapshotLoaded = new AtomicBoolean(false);
    public final AtomicLong lastSnapshotMillis = new AtomicLong(0L);
    public final Object stateLock = new Object();
    /**
     * Searched by searchRadio and rankLocalSongs. Both lists are replaced as a whole rather than
     * edited, and volatile lets the search threads see the new list.
     */
    public volatile List radioList = EmptyItems.INSTANCE;
    public volatile List localList = EmptyItems.INSTANCE;
    /**
     * Media id to entry maps read by playMediaId and loadChildren. Entries are added by the build
     * and queue methods; clear*Entries removes them one scope at a time while holding the map's
     * own lock, which a synchronizedMap needs while its key set is iterated.
     */
    public final Map radioItems = java.util.Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map localItems = java.util.Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map podcastShows = java.util.Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map podcastEpisodes = java.util.Collections.synchronizedMap(new LinkedHashMap<>());
    public final LocalPlaybackClient localPlaybackClient = LocalPlaybackClients.getActive();
    public final LocalPlaybackConnection localPlaybackConnections = LocalPlaybackConnections.getActive();
    /**
     * Actions waiting for the local playback client, filled by runWithLocalClient while the client
     * is unavailable; it is emptied when binding fails and in onDestroy.
     */
    public final ArrayList pendingLocalCommands = new ArrayList();
    /**
     * updatePlaybackState picks the queue size by this enum's ordinal (1 radio, 2 podcast, 3
     * local, 0 none), so reordering PlaybackMode changes which queue it reads.
     */
    public PlaybackMode playbackMode = PlaybackMode.NONE;
    /**
     * Index into the active queue, or -1 for no current item; it is also the queue item id given
     * to the session.
     */
    public long activeQueueId = -1L;
    public final AutoQueueState queueState;
    public String queueTitle = "";
    /**
     * Each signature below is the text of the last value pushed or mirrored; a method whose
     * freshly built text equals it returns early instead of pushing again.
     */
    public String radioSignature = "";
    public String localSignature = "";
    public String lastStationId = "";
    public String queueSignature = "";
    public String metadataSignature = "";
    public String playbackSignature = "";

    public final PlaybackListenerDispatcher localSnapshotListener = new PlaybackListenerDispatcher(0, this);

    public final LocalConnectionCallback localConnectionCallback = new LocalConnectionCallback(this);

    /**
     * Two tasks of the same runnable class told apart by their second argument: onGetRoot and
     * onDestroy remove reconnectTask from mainHandler, and onCreate posts snapshotRefreshTask.
     */
    public final ReconnectRunnable reconnectTask = new ReconnectRunnable(this, 0);

    public final ReconnectRunnable snapshotRefreshTask = new ReconnectRunnable(this, 1);

    public final AndroidAutoPlayerListener playerStateListener = new AndroidAutoPlayerListener(this);

    public final AutoMediaSessionCallback mediaSessionCallback = new AutoMediaSessionCallback(this);

    static {
        // Built once with Kotlin's setOf, which gives read-only sets that keep insertion order.
        radioKeywords = kotlin.collections.SetsKt.setOf(new String[]{"radio", "station", "fm", "am"});
        radioPlayKeywords = kotlin.collections.SetsKt.setOf(new String[]{"play", "radio", "station", "stations"});
        podcastKeywords = kotlin.collections.SetsKt.setOf(new String[]{"podcast", "episode"});
        podcastPlayKeywords = kotlin.collections.SetsKt.setOf(new String[]{"play", "podcast", "podcasts", "episode", "episodes"});
        audioExtensions = kotlin.collections.SetsKt.setOf(new String[]{"aac", "ac3", "aif", "aiff", "amr",
                "ape", "au", "caf", "dff", "dsd", "dsf",
                "flac", "m4a", "m4b", "m4p", "mid", "midi",
                "mka", "mp2", "mp3", "oga", "ogg", "opus",
                "ra", "wav", "wave", "wma"});

        videoExtensions = kotlin.collections.SetsKt.setOf(new String[]{
                "3g2", "3gp", "avi", "divx", "f4v", "flv", "m2ts", "m4v", "mkv",
                "mov", "mp4", "mpeg", "mpg", "mts", "ogv", "ts", "vob", "webm", "wmv"});
        // Both caches start as the shared empty list so the first onCreate copies empty lists and
        // the loaded flags stay false.
        savedLocalList = savedRadioList = EmptyItems.INSTANCE;
    }

    /**
     * All three queues start as the shared empty list, so updatePlaybackState and the skip methods
     * can take sizes before anything has played.
     */
    public AndroidAutoMediaService() {
        AutoQueueState chain = new AutoQueueState();
        chain.radioQueue = EmptyItems.INSTANCE;
        chain.podcastQueue = EmptyItems.INSTANCE;
        chain.localQueue = EmptyItems.INSTANCE;
        queueState = chain;
    }

    /**
     * True when the queue has items, or when only a current item is set and the queue is empty.
     */
    public static boolean hasPlayableQueue(LocalPlaybackSnapshot localPlaybackSnapshot) {
        return !((Collection) localPlaybackSnapshot.getQueue()).isEmpty() || localPlaybackSnapshot.getCurrentItem() != null;
    }

    /**
     * Picks the first non-blank of station id and uriString, then falls back to the name, or ""
     * when the name is null. For example, a blank id with uriString "u1" gives "u1".
     */
    public static String stationKey(Station station) {
        String resolveStationKey = station.getStationIdProperty();
        String uriKey = null;
        if (resolveStationKey != null) {
            if (StringUtils.isBlank(resolveStationKey)) {
                resolveStationKey = null;
            }
            if (resolveStationKey != null) {
                return resolveStationKey;
            }
        }
        String str = station.uriString;
        if (str != null && !StringUtils.isBlank(str)) {
            uriKey = str;
        }
        if (uriKey == null) {
            String name = station.name;
            return name == null ? "" : name;
        }
        return uriKey;
    }

    /**
     * A radio session counts as active when it reports a non-blank current station id or any
     * queued item.
     */
    public static boolean hasActiveRadio(RadioPlaybackService radioPlaybackService) {
        return !StringUtils.isBlank(radioPlaybackService.getCurrentStationId()) || radioPlaybackService.getCurrentQueueSize() > 0;
    }

    /**
     * Narrower than isPodcastStation: a podcast show whose mt is "podcast" and whose id has no
     * podcast prefix is not an episode, so it is left out of podcast queues.
     */
    public static boolean isPodcastEpisode(Station station) {
        return StringChecks.equalsIgnoreCase(station.mt, "podcast_episode") || isPodcastId(station.getStationIdProperty());
    }

    /**
     * Also true for shows and for stations whose id or genre2 carries a podcast prefix;
     * filterNonPodcasts and mergeUniqueStations use it to keep those out of radio lists.
     */
    public static boolean isPodcastStation(Station station) {
        String normalizeKey = normalizeKey(station.mt);
        return normalizeKey.equals("podcast") || normalizeKey.equals("podcast_episode") || isPodcastId(station.getStationIdProperty()) || isPodcastId(station.genre2);
    }

    /**
     * Trims and lower-cases first, so "Podcast_12" and " pod_x" both match, while null becomes ""
     * and gives false.
     */
    public static boolean isPodcastId(String str) {
        String normalizeKey = normalizeKey(str);
        return StringChecks.startsWith(normalizeKey, "podcast_", false) || StringChecks.startsWith(normalizeKey, "pod_", false);
    }

    /**
     * Shaped like a Kotlin default-argument wrapper: when bit value 2 is set in i2, j is replaced
     * by activeQueueId. Callers pass 14 (bit set) to keep the current queue id and 12 (bit clear)
     * to publish the j they give; error code 0 and a null message are always used.
     */
    public static void publishPlaybackState(AndroidAutoMediaService androidAutoMediaService, int i, long j, int i2) {
        if ((i2 & 2) != 0) {
            j = androidAutoMediaService.activeQueueId;
        }
        androidAutoMediaService.updatePlaybackState(i, 0, null, j);
    }

    /**
     * Joins current item id, current index, playback-requested flag, queue size, title, artist and
     * album with "|"; for example "42|3|true|10|Song|Artist|". syncLocalState and
     * mirrorLocalSnapshot use it to detect an unchanged local player.
     */
    public static String buildLocalSignature(LocalPlaybackSnapshot localPlaybackSnapshot) {
        LocalPlaybackItem getOrNull = localPlaybackSnapshot.getCurrentItem();
        String valueOf = getOrNull != null ? Long.valueOf(getOrNull.getId()).toString() : null;
        if (valueOf == null) {
            valueOf = "";
        }
        String valueOf2 = String.valueOf(localPlaybackSnapshot.getCurrentIndex());
        String valueOf3 = String.valueOf(localPlaybackSnapshot.isPlaybackRequested());
        String valueOf4 = String.valueOf(localPlaybackSnapshot.getQueue().size());
        String title = getOrNull != null ? getOrNull.getTitle() : null;
        if (title == null) {
            title = "";
        }
        String artistName = getOrNull != null ? getOrNull.getArtistName() : null;
        if (artistName == null) {
            artistName = "";
        }
        String albumName = getOrNull != null ? getOrNull.getAlbumName() : null;
        return CollectionUtils.joinToString((Iterable) RadioUtils.asListOrEmpty(new String[]{valueOf, valueOf2, valueOf3, valueOf4, title, artistName, albumName == null ? "" : albumName}), "|", null, null, null, 62);
    }

    /**
     * Gives the same layout as buildLocalItems with scope "auto_queue", e.g. index 2 and song id
     * 42 give auto_local_item|auto_queue|2|42, so clearLocalEntries(PREFIX_QUEUE) can find these
     * ids.
     */
    public static String localItemId(int i, Song2 song2) {
        return "auto_local_item|" + "auto_queue" + "|" + i + "|" + song2.id;
    }

    /**
     * Case-insensitive substring test of one term against title, display name, artist, album and
     * album artist, with null fields read as "".
     */
    public static boolean localItemMatches(Song2 song2, String str) {
        Iterable asListOrEmpty = (Iterable) RadioUtils.asListOrEmpty(new String[]{song2.title, song2.displayName, song2.artistName, song2.albumName, song2.albumArtistName});
        ArrayList arrayList = new ArrayList(CollectionUtils2.sizeOrDefault(asListOrEmpty, 10));
        Iterator it = asListOrEmpty.iterator();
        while (it.hasNext()) {
            String next = (String) it.next();
            if (next == null) {
                next = "";
            }
            arrayList.add(next);
        }
        if (!arrayList.isEmpty()) {
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                if (StringUtils.contains((String) it2.next(), str, true)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Concatenates the lists in argument order, skipping podcasts and any station whose key (same
     * precedence as stationKey) is blank or already seen, so earlier lists win. For example, [A(id
     * a), B] then [A2(id a), C] gives [A, B, C]. Key matching here is case-sensitive.
     */
    public static ArrayList mergeUniqueStations(List... listArr) {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        ArrayList arrayList = new ArrayList();
        for (List stations : listArr) {
            Iterator it = ((Iterable) stations).iterator();
            while (it.hasNext()) {
                Station station = (Station) it.next();
                if (isPodcastStation(station)) {
                    continue;
                }
                String resolveStationKey = station.getStationIdProperty();
                String norm = null;
                // The labelled block lets a non-blank station id skip the uriString and name
                // fallbacks with break.
                resolved: {
                    if (resolveStationKey != null) {
                        if (StringUtils.isBlank(resolveStationKey)) {
                            resolveStationKey = null;
                        }
                        if (resolveStationKey != null) {
                            break resolved;
                        }
                    }
                    String str = station.uriString;
                    if (str != null && !StringUtils.isBlank(str)) {
                        norm = str;
                    }
                    if (norm == null) {
                        resolveStationKey = station.name;
                        if (resolveStationKey == null) {
                            resolveStationKey = "";
                        }
                    } else {
                        resolveStationKey = norm;
                    }
                }
                if (!StringUtils.isBlank(resolveStationKey) && linkedHashSet.add(resolveStationKey)) {
                    arrayList.add(station);
                }
            }
        }
        return arrayList;
    }

    /**
     * Queue-scoped episode id: index 1 and station id "p9" give
     * auto_podcast_episode|auto_queue|1|p9; a null id leaves the last segment empty.
     */
    public static String podcastEpisodeId(Station station, int i) {
        StringBuilder sb = new StringBuilder();
        sb.append("auto_podcast_episode");
        sb.append("|");
        sb.append("auto_queue");
        sb.append("|");
        sb.append(i);
        sb.append("|");
        String resolveStationKey = station.getStationIdProperty();
        if (resolveStationKey == null) {
            resolveStationKey = "";
        }
        sb.append(resolveStationKey);
        return sb.toString();
    }

    /**
     * Lower-casing with Locale.US makes the result independent of the device language, for example
     * of locales with a dotless i.
     */
    public static String normalizeKey(String str) {
        String obj = StringUtils.trim(str != null ? str : "").toString();
        Locale locale = Locale.US;
        return AppUtils2.toLowerCaseLocale(locale, obj, locale);
    }

    /**
     * Index 0 for a non-empty list and -1 for an empty one; callers use it as the fallback
     * position.
     */
    public static int firstValidIndex(List list) {
        return list.isEmpty() ? -1 : 0;
    }

    /**
     * Turns any negative index into -1, the session's "no active item" value.
     */
    public static long toQueueId(int i) {
        return i >= 0 ? i : -1L;
    }

    /**
     * Covers station id, index, player state, play-when-ready, queue size, title, subtitle and
     * logo, so syncRadioState re-mirrors when any of these eight values changes.
     */
    public static String buildRadioSignature(RadioPlaybackService radioPlaybackService) {
        return CollectionUtils.joinToString((Iterable) RadioUtils.asListOrEmpty(new String[]{radioPlaybackService.getCurrentStationId(), String.valueOf(radioPlaybackService.getCurrentIndex()), String.valueOf(radioPlaybackService.getCurrentPlaybackState()), String.valueOf(radioPlaybackService.isPlayWhenReadyState()), String.valueOf(radioPlaybackService.getCurrentQueueSize()), radioPlaybackService.getCurrentStationTitle(), radioPlaybackService.getCurrentStationSubtitle(), radioPlaybackService.getCurrentStationLogo()}), "|", null, null, null, 62);
    }

    public static String radioItemId(Station station, int i) {
        StringBuilder sb = new StringBuilder();
        sb.append("auto_radio_item");
        sb.append("|");
        sb.append("auto_queue");
        sb.append("|");
        sb.append(i);
        sb.append("|");
        String resolveStationKey = station.getStationIdProperty();
        if (resolveStationKey == null) {
            resolveStationKey = "";
        }
        sb.append(resolveStationKey);
        return sb.toString();
    }

    /**
     * Text of a station queue: "radio|" + title, then "|index:id:name:ctqueryString:genre:logo"
     * per station, nulls as "". A queue titled Radio holding one station s1 named N gives
     * radio|Radio|0:s1:N:::. updatePodcastQueue prefixes it with "podcast|", so the radio and
     * podcast versions never match each other in the shared queueSignature.
     */
    public static String buildPodcastSignature(String str, List list) {
        StringBuilder sb = new StringBuilder();
        sb.append("radio|");
        sb.append(str);
        int i = 0;
        for (Object obj : list) {
            int i2 = i + 1;
            // The index only turns negative after an int overflow, which throwIndexOverflow turns
            // into an exception.
            if (i >= 0) {
                Station station = (Station) obj;
                sb.append('|');
                sb.append(i);
                sb.append(':');
                String resolveStationKey = station.getStationIdProperty();
                if (resolveStationKey == null) {
                    resolveStationKey = "";
                }
                sb.append(resolveStationKey);
                sb.append(':');
                String str2 = station.name;
                if (str2 == null) {
                    str2 = "";
                }
                sb.append(str2);
                sb.append(':');
                String str3 = station.ctqueryString;
                if (str3 == null) {
                    str3 = "";
                }
                sb.append(str3);
                sb.append(':');
                String str4 = station.genre;
                if (str4 == null) {
                    str4 = "";
                }
                sb.append(str4);
                sb.append(':');
                String str5 = station.logo;
                if (str5 == null) {
                    str5 = "";
                }
                sb.append(str5);
                i = i2;
            } else {
                RadioUtils.throwIndexOverflow();
                throw null;
            }
        }
        return sb.toString();
    }

    /**
     * An in-range hint index is returned without checking its id. Otherwise the first station
     * whose id equals str is chosen, then 0 for a non-empty list or -1 for an empty one. With hint
     * -1 and ids [a, b]: "b" gives 1, "z" gives 0.
     */
    public static int findStationIndex(String str, int i, List list) {
        if (i >= 0 && i < list.size()) {
            return i;
        }
        Iterator it = list.iterator();
        int i2 = 0;
        while (true) {
            if (!it.hasNext()) {
                i2 = -1;
                break;
            }
            if (PlaybackUtils.objectsEqual(((Station) it.next()).getStationIdProperty(), str)) {
                break;
            }
            i2++;
        }
        return i2 >= 0 ? i2 : firstValidIndex(list);
    }

    /**
     * Returns a MediaStore album-art content URI built from albumId when the song id is positive,
     * otherwise null, which buildPlayableItem replaces with defaultArtUri.
     */
    public static Uri albumArtUri(Song2 song2) {
        if (song2.id > 0L) {
            return Uri.parse("content://media/external/audio/albumart/" + song2.albumId);
        }
        return null;
    }

    /**
     * Compares stationKey values ignoring case and returns the first hit; a station with a blank
     * key never matches and gives -1.
     */
    public static int indexOfStation(List list, Station station) {
        String stationKey = stationKey(station);
        if (!StringUtils.isBlank(stationKey)) {
            Iterator it = list.iterator();
            int i = 0;
            while (it.hasNext()) {
                if (stationKey(((Station) it.next())).equalsIgnoreCase(stationKey)) {
                    return i;
                }
                i++;
            }
        }
        return -1;
    }

    /**
     * Returns full when field and query are equal ignoring case, partial when the field contains
     * the query, half of partial when the query contains the field, and 0 when either is blank.
     * scoreMatch(120, 70, "Yellow Submarine", "yellow") is 70; with field "Yellow" and query
     * "yellow submarine" it is 35.
     */
    public static int scoreMatch(int i, int i2, String str, String str2) {
        if (str == null) {
            str = "";
        }
        if (StringUtils.isBlank(str) || StringUtils.isBlank(str2)) {
            return 0;
        }
        if (str.equalsIgnoreCase(str2)) {
            return i;
        }
        if (StringUtils.contains(str, str2, true)) {
            return i2;
        }
        return StringUtils.contains(str2, str, true) ? i2 / 2 : 0;
    }

    /**
     * Drops hidden songs and any song whose lower-cased path has a /podcast/ or /podcasts/ folder,
     * then reads extensions from path, display name and title. The reason text is only used in the
     * log line.
     */
    public static ArrayList filterLocalSongs(String str, List list) {
        ArrayList arrayList = new ArrayList();
        songs:
        for (Object next : list) {
            Song2 song2 = (Song2) next;
            String path = normalizeKey(song2.path);
            // The path was normalized, so the podcast folder test is case-insensitive.
            if (song2.isHidden || StringUtils.contains(path, "/podcast/", false) || StringUtils.contains(path, "/podcasts/", false)) {
                continue;
            }
            Iterable asListOrEmpty = (Iterable) RadioUtils.asListOrEmpty(new String[]{song2.path, song2.displayName, song2.title});
            ArrayList arrayList2 = new ArrayList();
            Iterator it = asListOrEmpty.iterator();
            while (it.hasNext()) {
                String str2 = (String) it.next();
                if (str2 == null) {
                    str2 = "";
                }
                // Removes the query and fragment, keeps what follows the last '/' and the last
                // '\\', and trims. The extension is the text after the last '.', unless the dot is
                // the final character: "/m/a.MP3?x=1" gives "mp3", "Intro." gives none.
                String withoutQuery = StringUtils.substringBefore(StringUtils.substringBefore(str2, '?'), '#');
                String afterSlash = StringUtils.substringAfterLast(withoutQuery, '/', withoutQuery);
                String trim = StringUtils.trim(StringUtils.substringAfterLast(afterSlash, '\\', afterSlash)).toString();
                int indexOf = trim.lastIndexOf('.');
                String str3 = null;
                if (indexOf >= 0 && indexOf != trim.length() - 1) {
                    String substring = trim.substring(indexOf + 1);
                    Locale locale = Locale.US;
                    str3 = AppUtils2.toLowerCaseLocale(locale, substring, locale);
                }
                if (str3 != null) {
                    arrayList2.add(str3);
                }
            }
            // Files with a known extension are kept only when it is an audio one and none is a video one
            Set set2 = CollectionUtils.toSet(arrayList2);
            // A song with no readable extension in any of the three fields is kept. A title such
            // as "Vol. 2" adds " 2", which is neither audio nor video, so such a song is kept only
            // when another field gives an audio extension.
            if (!set2.isEmpty()) {
                for (Object extension : set2) {
                    if (videoExtensions.contains(extension)) {
                        continue songs;
                    }
                }
                boolean hasAudio = false;
                for (Object extension : set2) {
                    if (audioExtensions.contains(extension)) {
                        hasAudio = true;
                        break;
                    }
                }
                if (!hasAudio) {
                    continue;
                }
            }
            arrayList.add(next);
        }
        // Logs the removed and kept counts only when something was filtered out.
        if (arrayList.size() != list.size()) {
            int size = list.size() - arrayList.size();
            Logger2.log(arrayList.size(), AUTO_TAG, AppUtils2.newBuilderWithInt(size, "Android Auto local audio filter reason=", str, " removed=", " kept="));
        }
        return arrayList;
    }

    /**
     * Keeps list order and removes every station that isPodcastStation accepts; str only labels
     * the log line.
     */
    public static ArrayList filterNonPodcasts(String str, List list) {
        ArrayList arrayList = new ArrayList();
        for (Object next : list) {
            if (!isPodcastStation((Station) next)) {
                arrayList.add(next);
            }
        }
        if (arrayList.size() != list.size()) {
            int size = list.size() - arrayList.size();
            Logger2.log(arrayList.size(), AUTO_TAG, AppUtils2.newBuilderWithInt(size, "Android Auto podcast filter reason=", str, " removed=", " kept="));
        }
        return arrayList;
    }

    /**
     * The time test runs before the compareAndSet, and the timestamp is stored only after the flag
     * has been won, so a call rejected for either reason changes nothing.
     */
    public final void requestAutoSync(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - this.lastAutoSyncMillis.get() < AUTO_SYNC_MIN_INTERVAL_MS || !this.autoSyncPending.compareAndSet(false, true)) {
            return;
        }
        this.lastAutoSyncMillis.set(currentTimeMillis);
        ExecutorService executorService = this.autoSyncExecutor;
        if (executorService != null) {
            executorService.execute(new AndroidAutoSyncTask(this, str, 1));
            return;
        }
        PlaybackUtils.throwUninitialized("autoSyncExecutor");
        throw null;
    }

    /**
     * Cancels the pending-station timeout first so it cannot later overwrite this error, then
     * publishes state 7 with the failure's code and localized message and no active queue item.
     */
    public final void reportError(AndroidAutoPlaybackFailure androidAutoPlaybackFailure) {
        cancelPendingTask();
        updatePlaybackState(7, androidAutoPlaybackFailure.playbackErrorCode, getString(androidAutoPlaybackFailure.messageRes), -1L);
    }

    /**
     * i is the session state, i2 an error code, str an error message and j the active queue id.
     * The update is skipped when its text matches the last one pushed.
     */
    public final void updatePlaybackState(int i, int i2, String str, long j) {
        // The player is read below, on the main thread only; a voice search's state is posted there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> updatePlaybackState(i, i2, str, j));
            return;
        }
        boolean z;
        // Outside the error state 7, an update in radio or podcast mode is dropped while
        // activeStationId equals the radio service's current station id.
        if (i != 7) {
            PlaybackMode mode = this.playbackMode;
            String stationId;
            if ((mode == PlaybackMode.RADIO || mode == PlaybackMode.PODCAST) && (stationId = this.activeStationId) != null) {
                RadioPlaybackService2 current = RadioPlaybackUtils.getRadioService();
                z = PlaybackUtils.objectsEqual(current != null ? current.getCurrentStationId() : null, stationId);
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        if (z) {
            return;
        }
        // activeQueueId is stored before the duplicate check, so it changes even when nothing is
        // pushed to the session.
        this.activeQueueId = j;
        MediaSessionCompat mediaSessionCompat = this.mediaSession;
        if (mediaSessionCompat == null) {
            PlaybackUtils.throwUninitialized("mediaSession");
            throw null;
        }
        mediaSessionCompat.setActive(true);
        float f3;
        // Speed is 0 outside states 3 to 6; in those states podcasts report the current volume
        // from RadioPlaybackUtils and everything else reports 1.
        if (i != 3 && i != 4 && i != 5 && i != 6) {
            f3 = 0.0F;
        } else if (this.playbackMode == PlaybackMode.PODCAST) {
            f3 = RadioPlaybackUtils.getCurrentVolume(this);
        } else {
            f3 = 1.0F;
        }
        long j3;
        if (i != 3 && i != 4 && i != 5 && i != 6) {
            j3 = 3588L;
        } else {
            j3 = 3586L;
        }
        int ordinal = this.playbackMode.ordinal();
        int size;
        if (ordinal == 0) {
            size = 0;
        } else if (ordinal == 1) {
            size = ((List) this.queueState.radioQueue).size();
        } else if (ordinal == 2) {
            size = ((List) this.queueState.podcastQueue).size();
        } else if (ordinal == 3) {
            size = ((List) this.queueState.localQueue).size();
        } else {
            Assertions.throwNoWhenBranchMatched();
            return;
        }
        // Example with a queue of 5: id 2 ORs in 0x1010 and, being before the last item, 0x20; id
        // 0 ORs in only 0x1000 and 0x20; id 4 ORs in 0x1010 but not 0x20. An empty queue adds none
        // of these bits.
        int i4 = (int) j;
        // Queue navigation actions depend on the position inside the active queue
        if (size > 0) {
            long withQueue = j3 | 0x1000L;
            if (i4 > 0 && i4 < size) {
                j3 |= 0x1010L;
            } else {
                j3 = withQueue;
            }
            if (i4 >= 0 && i4 < size - 1) {
                j3 |= 0x20L;
            }
        }
        // Seekable podcasts get extra action bits; the position is read from the player only in
        // podcast mode and is -1 otherwise.
        if (this.playbackMode == PlaybackMode.PODCAST && RadioPlaybackUtils.isSeekable()) {
            j3 |= 0x148L;
        }
        long playbackPosition = this.playbackMode == PlaybackMode.PODCAST ? RadioPlaybackUtils.getPlayerPosition() : -1L;
        String str3 = str != null ? str.toString() : null;
        if (str3 == null) {
            str3 = "";
        }
        // The signature covers state, queue id, position, speed, actions, error code and message,
        // so any change to one of them republishes.
        String joinToString = CollectionUtils.joinToString((Iterable) RadioUtils.asListOrEmpty(Integer.valueOf(i), Long.valueOf(j), Long.valueOf(playbackPosition), Float.valueOf(f3), Long.valueOf(j3), Integer.valueOf(i2), str3), "|", null, null, null, 62);
        if (joinToString.equals(this.playbackSignature)) {
            return;
        }
        StringBuilder sb = new StringBuilder("Android Auto playback update state=");
        sb.append(i);
        sb.append(" queueId=");
        sb.append(j);
        AppUtils2.appendLong(sb, " actions=", j3, " error=");
        AppLog.d(AUTO_TAG, sb.append(str3).toString());
        PlaybackStateCompat.Builder actions = new PlaybackStateCompat.Builder().setActions(j3);
        // Queue id -1 leaves the builder's active queue item unset, and an error message is
        // attached only in state 7 with a non-blank message.
        if (j != -1L) {
            actions.setActiveQueueItemId(j);
        }
        if (i == 7 && str != null && !StringUtils.isBlank(str)) {
            actions.setErrorMessage(i2, str);
        }
        MediaSessionCompat mediaSessionCompat2 = this.mediaSession;
        if (mediaSessionCompat2 == null) {
            PlaybackUtils.throwUninitialized("mediaSession");
            throw null;
        }
        mediaSessionCompat2.setPlaybackState(actions.setState(i, playbackPosition, f3).build());
        this.playbackSignature = joinToString;
    }

    /**
     * Blocks the calling thread with runBlocking while the recommended list for the resolved
     * country and language is read, so it must not be called on the main thread. Any failure,
     * including one from loadCatalog, becomes an empty list and a warning; podcasts are filtered
     * out.
     */
    public final List loadCachedRecommended(String str) {
        Object obj;
        try {
            BrowseEntry entry = loadCatalog();
            PlaybackSuspendLambda stringsForLocale = new PlaybackSuspendLambda(this, entry, null, 0);
            List list = (List) FontLoader.runBlocking(EmptyContext.INSTANCE, stringsForLocale);
            ArrayList filtered = filterNonPodcasts("cached_recommended_".concat(str), list);
            obj = filtered;
            AppLog.d(AUTO_TAG, "Android Auto cached recommended search reason=" + str + " source=" + entry.id + " rows=" + filtered.size());
        } catch (Throwable th) {
            obj = new ResultFailure(th);
        }
        Throwable exceptionOrNull = ResultFailureExtractor.exceptionOrNull(obj);
        if (exceptionOrNull != null) {
            AppLog.w(AUTO_TAG, "Android Auto cached recommended search failed reason=".concat(str), exceptionOrNull);
            obj = EmptyItems.INSTANCE;
        }
        return (List) obj;
    }

    /**
     * Returns the children of one browse node. The fixed nodes form auto_root, then auto_radio,
     * auto_podcasts and auto_local; show nodes are matched by prefix after the switch, and unknown
     * ids give an empty list. Each build* call first clears that node's earlier entries from the
     * id maps, so the ids from the latest listing stay playable.
     */
    public final List loadChildren(String str) {
        switch (str) {
            // Order of preference: cached recommended stations, then the live radio queue, then
            // recent stations; at most 50 are listed, and each load also asks for a throttled auto
            // sync.
            case "auto_radio_recommended": {
                Object empty = EmptyItems.INSTANCE;
                List loadCachedRecommended = loadCachedRecommended("load_radio");
                Object obj = null;
                try {
                    RadioPlaybackService2 current = RadioPlaybackUtils.getRadioService();
                    if (current != null) {
                        obj = current.getCurrentQueueSnapshot();
                    }
                    if (obj == null) {
                        obj = empty;
                    }
                } catch (Throwable th) {
                    obj = new ResultFailure(th);
                }
                ArrayList filterNonPodcasts = filterNonPodcasts("active_radio", (List) (!(obj instanceof ResultFailure) ? obj : empty));
                List recentStations = loadRecentStations();
                List chosen = loadCachedRecommended;
                if (((Collection) loadCachedRecommended).isEmpty()) {
                    if (!filterNonPodcasts.isEmpty()) {
                        chosen = filterNonPodcasts;
                    } else {
                        chosen = recentStations;
                    }
                }
                requestAutoSync("browse_radio");
                return buildRadioItems(str, CollectionUtils.take((Iterable) chosen, 50));
            }
            case "auto_favorites":
                return buildRadioItems(str, loadFavorites());
            case "auto_podcast_favorites": {
                StationSearchRepository catalog = this.podcastCatalog;
                if (catalog == null) {
                    PlaybackUtils.throwUninitialized("podcastCatalog");
                    throw null;
                }
                return buildEpisodeItems(str, CollectionUtils.take(new PodcastLibraryRepository(Objects.requireNonNull(catalog.context)).getFavoriteEpisodes(), 50));
            }
            case "auto_empty":
                return EmptyItems.INSTANCE;
            case "auto_local": {
                // Without audio permission the node's old local entries are cleared and a single
                // placeholder item is returned; tapping it reaches playMediaId's permission
                // branch.
                if (AutoPermissionChecker.hasAudioPermission(this)) {
                    return buildLocalItems(str, loadLocalSongs(50));
                }
                clearLocalEntries(str);
                String string = getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.android_auto_permission_required_title);
                String string2 = getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.android_auto_permission_required_safe_subtitle, getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.app_name));
                return RadioUtils.singletonList(buildPlayableItem(defaultArtUri(), PREFIX_PERMISSION, string, string2));
            }
            case "auto_radio":
                return RadioUtils.asListOrEmpty(new MediaBrowserCompat.MediaItem[]{buildBrowsableItem("auto_continue", getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.android_auto_continue_listening), getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.android_auto_continue_subtitle)), buildBrowsableItem("auto_favorites", getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.android_auto_favorites), getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.android_auto_favorites_subtitle)), buildBrowsableItem("auto_radio_recommended", getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.android_auto_radio), getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.android_auto_radio_subtitle))});
            // Shows come from the catalog for the current locale. Only entries with mt "podcast"
            // and a non-blank name and uriString are kept, and at most 50 are listed. A failed
            // read logs a warning and gives an empty list, and a background catalog refresh is
            // scheduled either way.
            case "auto_podcast_shows": {
                StationSearchRepository catalog = this.podcastCatalog;
                if (catalog == null) {
                    PlaybackUtils.throwUninitialized("podcastCatalog");
                    throw null;
                }
                CountryCode deviceLocale = catalog.currentLocale();
                Object obj;
                try {
                    PlaybackSuspendLambda stringsForLocale = new PlaybackSuspendLambda(catalog, deviceLocale, null, 2);
                    obj = (List) FontLoader.runBlocking(EmptyContext.INSTANCE, stringsForLocale);
                } catch (Throwable th) {
                    obj = new ResultFailure(th);
                }
                Throwable exceptionOrNull = ResultFailureExtractor.exceptionOrNull(obj);
                if (exceptionOrNull != null) {
                    AppLog.w("AutoPodcastCatalog", "Android Auto cached podcast catalog failed", exceptionOrNull);
                    obj = EmptyItems.INSTANCE;
                }
                Iterable iterable = (Iterable) obj;
                ArrayList arrayList = new ArrayList();
                for (Object next : iterable) {
                    Station station = (Station) next;
                    if (StringChecks.equalsIgnoreCase(station.mt, "podcast")) {
                        String str2 = station.name;
                        if (str2 != null && !StringUtils.isBlank(str2)) {
                            String str3 = station.uriString;
                            if (str3 != null && !StringUtils.isBlank(str3)) {
                                arrayList.add(next);
                            }
                        }
                    }
                }
                catalog.scheduleRefresh("browse_shows");
                List take = CollectionUtils.take(arrayList, 50);
                // podcastShows is rebuilt from scratch so only the shows of this listing can be
                // opened as child nodes.
                synchronized (this.podcastShows) {
                    this.podcastShows.clear();
                }
                Iterable shows = (Iterable) take;
                ArrayList arrayList2 = new ArrayList(CollectionUtils2.sizeOrDefault(shows, 10));
                int i = 0;
                for (Object show : shows) {
                    int i2 = i + 1;
                    if (i < 0) {
                        RadioUtils.throwIndexOverflow();
                        throw null;
                    }
                    Station station2 = (Station) show;
                    String str4 = station2.getStationIdProperty();
                    if (str4 == null) {
                        str4 = "";
                    }
                    // Show ids take the form auto_podcast_show|index|id; when the catalog text is
                    // blank the subtitle becomes "12 episodes" for an episode count of 12, or ""
                    // when no count is known.
                    String str5 = "auto_podcast_show|" + i + "|" + str4;
                    this.podcastShows.put(str5, station2);
                    String str6 = station2.name;
                    if (str6 == null) {
                        str6 = "";
                    }
                    String str7 = station2.ctqueryString;
                    if (str7 == null) {
                        str7 = "";
                    }
                    if (StringUtils.isBlank(str7)) {
                        Number episodeCount = station2.episodeCount;
                        if (episodeCount != null) {
                            str7 = episodeCount.intValue() + " episodes";
                        } else {
                            str7 = null;
                        }
                        if (str7 == null) {
                            str7 = "";
                        }
                    }
                    arrayList2.add(buildBrowsableItem(str5, str6, str7));
                    i = i2;
                }
                return arrayList2;
            }
            case "auto_continue":
                return buildRadioItems(str, loadRecentStations());
            case "auto_podcasts":
                return RadioUtils.asListOrEmpty(new MediaBrowserCompat.MediaItem[]{buildBrowsableItem("auto_podcast_continue", getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.android_auto_podcast_continue), getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.android_auto_podcast_continue_subtitle)), buildBrowsableItem("auto_podcast_favorites", getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.android_auto_podcast_favorites), getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.android_auto_podcast_favorites_subtitle)), buildBrowsableItem("auto_podcast_shows", getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.android_auto_podcast_shows), getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.android_auto_podcast_shows_subtitle))});
            case "auto_root": {
                MediaBrowserCompat.MediaItem buildBrowsableItem = buildBrowsableItem("auto_radio", getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.android_auto_radio), getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.android_auto_radio_subtitle));
                MediaBrowserCompat.MediaItem buildBrowsableItem2 = buildBrowsableItem("auto_podcasts", getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.android_auto_podcasts), getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.android_auto_podcasts_subtitle));
                MediaBrowserCompat.MediaItem buildBrowsableItem3 = buildBrowsableItem("auto_local", getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.android_auto_local_music), AutoPermissionChecker.hasAudioPermission(this) ? getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.android_auto_local_music_subtitle) : getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.android_auto_permission_required_safe_subtitle, getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.app_name)));
                return RadioUtils.asListOrEmpty(new MediaBrowserCompat.MediaItem[]{
                    buildBrowsableItem,
                    buildBrowsableItem2,
                    buildBrowsableItem3});
            }
            case "auto_podcast_continue": {
                StationSearchRepository catalog = this.podcastCatalog;
                if (catalog == null) {
                    PlaybackUtils.throwUninitialized("podcastCatalog");
                    throw null;
                }
                return buildEpisodeItems(str, new PodcastLibraryRepository(Objects.requireNonNull(catalog.context)).getContinueListening(50));
            }
            default:
                break;
        }
        // Reached only by ids the switch did not match, so "auto_podcast_shows" itself never gets
        // here. The id must have been listed under auto_podcast_shows; any other id gives no
        // children.
        if (StringChecks.startsWith(str, "auto_podcast_show", false)) {
            List episodes = EmptyItems.INSTANCE;
            Station station3 = (Station) this.podcastShows.get(str);
            if (station3 == null) {
                return episodes;
            }
            StationSearchRepository catalog = this.podcastCatalog;
            if (catalog == null) {
                PlaybackUtils.throwUninitialized("podcastCatalog");
                throw null;
            }
            PodcastStationResolver podcastStationResolver = new PodcastStationResolver(Objects.requireNonNull(catalog.context));
            // If the resolver cannot list a show's episodes yet, a metadata update is queued once
            // per station key (seenKeys.add is false for a repeat), the key falling back to the
            // node id when blank, and this call returns no episodes.
            if (!PodcastStationResolver.canResolve(podcastStationResolver, station3)) {
                String stationKey = StationSearchRepository.stationKey(station3);
                if (StringUtils.isBlank(stationKey)) {
                    stationKey = str;
                }
                if (catalog.seenKeys.add(stationKey)) {
                    catalog.executor.execute(new MetadataUpdateTask(catalog, station3, str, stationKey));
                }
            } else {
                episodes = CollectionUtils.take((Iterable) PodcastStationResolver.resolveEpisodes(podcastStationResolver, station3, false, 2), 50);
            }
            return buildEpisodeItems(str, episodes);
        }
        return EmptyItems.INSTANCE;
    }

    /**
     * Reads the library on the IO dispatcher and blocks until it finishes; failures or missing
     * permission give an empty list, otherwise at most i songs that pass filterLocalSongs.
     */
    public final List loadLocalSongs(int i) {
        if (!AutoPermissionChecker.hasAudioPermission(this)) {
            AppLog.w(AUTO_TAG, "Android Auto local songs blocked; audio permission missing");
            return EmptyItems.INSTANCE;
        }
        synchronized (StationPlaybackUtils.class) {}
        Object obj;
        try {
            kotlinx.coroutines.CoroutineDispatcher coroutineHandler = DefaultDispatcherConstants.DEFAULT_DISPATCHER;
            obj = (List) FontLoader.runBlocking(kotlinx.coroutines.Dispatchers.getIO(), new StationLoader(0));
        } catch (Throwable th) {
            obj = new ResultFailure(th);
        }
        Throwable exceptionOrNull = ResultFailureExtractor.exceptionOrNull(obj);
        if (exceptionOrNull != null) {
            AppLog.w(AUTO_TAG, "Android Auto local songs load failed", exceptionOrNull);
            obj = EmptyItems.INSTANCE;
        }
        return CollectionUtils.take(filterLocalSongs("local", (List) obj), i);
    }

    /**
     * Radio stations are merged in priority order recent, cached recommended, favorites; up to 500
     * local songs are read. Each list is written before its loaded flag and the timestamp last, so
     * a thread that sees a flag set also sees that list.
     */
    public final void refreshSnapshots(String str) {
        radioList = CollectionUtils.toList(mergeUniqueStations(loadRecentStations(), loadCachedRecommended("snapshot_".concat(str)), loadFavorites()));
        savedRadioList = radioList;
        radioCacheLoaded = true;
        radioSnapshotLoaded.set(true);
        localList = CollectionUtils.toList((Iterable) loadLocalSongs(500));
        savedLocalList = localList;
        localCacheLoaded = true;
        localSnapshotLoaded.set(true);
        long currentTimeMillis = snapshotTimeMillis = System.currentTimeMillis();
        lastSnapshotMillis.set(currentTimeMillis);
        snapshotLoaded.set(true);
    }

    /**
     * Buffering state 6 leaves the pending station alone. Otherwise the timeout is cancelled and a
     * non-blank id is remembered; a report for another station within 800 ms of the request keeps
     * pendingStationId, while later or matching reports clear it.
     */
    public final void clearPendingStation(int i, String str) {
        if (i == 6) {
            return;
        }
        cancelPendingTask();
        if (str != null && !StringUtils.isBlank(str)) {
            this.lastStationId = str;
        }
        if (!PlaybackUtils.objectsEqual(str, this.pendingStationId) && System.currentTimeMillis() - this.pendingStationTimeMillis < 800L) {
            return;
        }
        this.pendingStationId = null;
        this.pendingStationTimeMillis = 0L;
    }

    /**
     * Prefers the instance this service listens to, then the global one, and does nothing when no
     * radio is active. z forces a re-mirror; otherwise it runs only when the radio signature
     * changed. Podcast mode is chosen when the current station is an episode or has a podcast id.
     */
    public final void syncRadioState(boolean z) {
        RadioPlaybackService radioPlaybackService = this.radioService;
        if (radioPlaybackService == null) {
            radioPlaybackService = RadioPlaybackUtils.getRadioService();
            if (radioPlaybackService == null) {
                return;
            }
        }
        if (hasActiveRadio(radioPlaybackService)) {
            String signature = buildRadioSignature(radioPlaybackService);
            if (z || !signature.equals(radioSignature)) {
                Object obj;
                try {
                    obj = radioPlaybackService.getCurrentQueueSnapshot();
                } catch (Throwable th) {
                    obj = new ResultFailure(th);
                }
                List list = (List) (obj instanceof ResultFailure ? EmptyItems.INSTANCE : obj);
                int currentIndex = radioPlaybackService.getCurrentIndex();
                Station station = (Station) CollectionUtils.getOrNull(findStationIndex(radioPlaybackService.getCurrentStationId(), currentIndex, list), list);
                if ((station != null && isPodcastEpisode(station)) || isPodcastId(radioPlaybackService.getCurrentStationId())) {
                    playbackMode = PlaybackMode.PODCAST;
                    mirrorPodcastService(radioPlaybackService);
                } else {
                    playbackMode = PlaybackMode.RADIO;
                    mirrorRadioService(radioPlaybackService);
                }
            }
        }
    }

    /**
     * Needs audio permission and a playable local queue. A local snapshot that is not requesting
     * playback cannot take over from radio or podcast mode; a requesting one switches to local
     * mode when forced by z or when its signature changed.
     */
    public final void syncLocalState(LocalPlaybackSnapshot localPlaybackSnapshot, boolean z) {
        if (AutoPermissionChecker.hasAudioPermission(this) && hasPlayableQueue(localPlaybackSnapshot)) {
            if (!localPlaybackSnapshot.isPlaybackRequested()) {
                PlaybackMode playbackMode2 = this.playbackMode;
                if (playbackMode2 == PlaybackMode.RADIO || playbackMode2 == PlaybackMode.PODCAST) {
                    return;
                }
            }
            String localSignature3 = buildLocalSignature(localPlaybackSnapshot);
            if (z || !localSignature3.equals(this.localSignature)) {
                this.playbackMode = PlaybackMode.LOCAL;
                mirrorLocalSnapshot(localPlaybackSnapshot);
            }
        }
    }

    /**
     * The episodes are registered under scope auto_search and the first one is played; false means
     * no item passed the filters in buildEpisodeItems.
     */
    public final boolean playVoicePodcast(List list) {
        MediaBrowserCompat.MediaItem mediaItem = (MediaBrowserCompat.MediaItem) CollectionUtils.firstOrNull(buildEpisodeItems(PREFIX_SEARCH, list));
        if (mediaItem != null) {
            MediaDescriptionCompat description = mediaItem.getDescription();
            if (description != null) {
                String mediaId = description.getMediaId();
                if (mediaId != null) {
                    AppLog.d(AUTO_TAG, "Android Auto voice play podcast reason=voice_podcast_cached queue=" + list.size() + " mediaId=" + mediaId);
                    playMediaId(mediaId);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * str is only used in the log line. The songs are registered under scope auto_search and the
     * first is played, so the whole filtered list becomes its queue.
     */
    public final boolean playVoiceSong(String str, List list) {
        MediaBrowserCompat.MediaItem first = (MediaBrowserCompat.MediaItem) CollectionUtils.firstOrNull(buildLocalItems(PREFIX_SEARCH, list));
        if (first != null) {
            MediaDescriptionCompat description = first.getDescription();
            if (description != null) {
                String mediaId = description.getMediaId();
                if (mediaId != null) {
                    AppLog.d(AUTO_TAG, AppUtils2.newBuilderWithInt(list.size(), "Android Auto voice play song reason=", str, " queue=", " mediaId=").append(mediaId).toString());
                    playMediaId(mediaId);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same flow for stations: the first station that survives buildRadioItems is played, and false
     * means none did.
     */
    public final boolean playVoiceStation(String str, List list) {
        MediaBrowserCompat.MediaItem first = (MediaBrowserCompat.MediaItem) CollectionUtils.firstOrNull(buildRadioItems(PREFIX_SEARCH, list));
        if (first != null) {
            MediaDescriptionCompat description = first.getDescription();
            if (description != null) {
                String mediaId = description.getMediaId();
                if (mediaId != null) {
                    AppLog.d(AUTO_TAG, AppUtils2.newBuilderWithInt(list.size(), "Android Auto voice play station reason=", str, " queue=", " mediaId=").append(mediaId).toString());
                    playMediaId(mediaId);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Without permission this reports error code 10 with the permission message; an index outside
     * the list reports the generic stream error. The play itself runs through runWithLocalClient,
     * on the main thread once the local client is available.
     */
    public final void playLocalAt(int i, List list) {
        if (!AutoPermissionChecker.hasAudioPermission(this)) {
            cancelPendingTask();
            updatePlaybackState(7, 10, getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.android_auto_permission_required_safe_error), -1L);
            return;
        }
        cancelPendingTask();
        this.activeStationId = null;
        Song2 song2 = (Song2) CollectionUtils.getOrNull(i, list);
        if (song2 == null) {
            cancelPendingTask();
            updatePlaybackState(7, 1, getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.radio_stream_terminal_error), -1L);
            return;
        }
        runWithLocalClient(new LocalPlayAction(this, list, i, song2));
    }

    public final void playMediaId(String str) {
        // Voice searches resolve off the main thread; the play reaches the player on it, as a tapped id does.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> playMediaId(str));
            return;
        }
        // Routes by prefix, and each id must still be in its map from the last listing or queue
        // build; an id cleared since then, or an unknown id, ends in the generic error state.
        if (StringChecks.startsWith(str, PREFIX_PODCAST_EPISODE, false)) {
            PodcastEpisodeItem podcastEpisodeItem = (PodcastEpisodeItem) this.podcastEpisodes.get(str);
            if (podcastEpisodeItem == null) {
                cancelPendingTask();
                updatePlaybackState(7, 1, getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.radio_stream_terminal_error), -1L);
                return;
            }
            playPodcastEpisode(podcastEpisodeItem.station, podcastEpisodeItem.queue, podcastEpisodeItem.index);
            return;
        }
        if (StringChecks.startsWith(str, PREFIX_RADIO_ITEM, false)) {
            CarStationItem carStationItem = (CarStationItem) this.radioItems.get(str);
            if (carStationItem == null) {
                cancelPendingTask();
                updatePlaybackState(7, 1, getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.radio_stream_terminal_error), -1L);
                return;
            }
            playRadioStation(carStationItem.station, carStationItem.queue, carStationItem.index);
            return;
        }
        if (StringChecks.startsWith(str, PREFIX_LOCAL_ITEM, false)) {
            CarSongItem carSongItem = (CarSongItem) this.localItems.get(str);
            if (carSongItem == null) {
                cancelPendingTask();
                updatePlaybackState(7, 1, getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.radio_stream_terminal_error), -1L);
                return;
            }
            playLocalAt(carSongItem.index, carSongItem.queue);
            return;
        }
        if (str.equals(PREFIX_PERMISSION)) {
            cancelPendingTask();
            updatePlaybackState(7, 10, getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.android_auto_permission_required_safe_error), -1L);
            return;
        }
        cancelPendingTask();
        updatePlaybackState(7, 1, getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.radio_stream_terminal_error), -1L);
    }

    /**
     * The station is found again by key among the episodes of list, and the index hint is used
     * only when it is not found. The session shows the episode as buffering before
     * RadioPlaybackService is started and bound; a failure to start or bind overwrites that with
     * the error state.
     */
    public final void playPodcastEpisode(Station station, List list, int i) {
        ArrayList arrayList = new ArrayList();
        for (Object next : list) {
            if (isPodcastEpisode((Station) next)) {
                arrayList.add(next);
            }
        }
        int indexOfStation = indexOfStation(arrayList, station);
        if (indexOfStation >= 0) {
            i = indexOfStation;
        }
        if (i >= 0 && i < arrayList.size()) {
            playPodcastAt((Station) arrayList.get(i), arrayList, i);
            Intent intent = new Intent(this, RadioPlaybackService.class);
            Object obj2;
            try {
                AndroidCompat.startServiceCompat(this, intent);
                obj2 = Unit.INSTANCE;
            } catch (Throwable th) {
                obj2 = new ResultFailure(th);
            }
            Throwable exceptionOrNull = ResultFailureExtractor.exceptionOrNull(obj2);
            if (exceptionOrNull != null) {
                AppLog.w(AUTO_TAG, "Android Auto podcast start failed", exceptionOrNull);
                cancelPendingTask();
                updatePlaybackState(7, 1, getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.radio_stream_terminal_error), -1L);
                return;
            }
            // The last constructor argument tells the connection which kind of queue it carries: 0
            // here for podcasts, 1 in playRadioStation.
            AndroidAutoConnection androidAutoConnection = new AndroidAutoConnection(this, arrayList, i, 0);
            Object obj;
            try {
                obj = bindService(intent, androidAutoConnection, 1);
            } catch (Throwable th2) {
                obj = new ResultFailure(th2);
            }
            Throwable exceptionOrNull2 = ResultFailureExtractor.exceptionOrNull(obj);
            if (exceptionOrNull2 != null) {
                AppLog.w(AUTO_TAG, "Android Auto podcast bind failed", exceptionOrNull2);
                cancelPendingTask();
                updatePlaybackState(7, 1, getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.radio_stream_terminal_error), -1L);
            }
            return;
        }
        cancelPendingTask();
        updatePlaybackState(7, 1, getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.radio_stream_terminal_error), -1L);
    }

    /**
     * A podcast station is redirected to playPodcastEpisode with only the episodes of list;
     * otherwise the same start-then-bind flow runs on the non-podcast stations.
     */
    public final void playRadioStation(Station station, List list, int i) {
        if (!isPodcastStation(station)) {
            ArrayList filterNonPodcasts = filterNonPodcasts("play", list);
            int indexOfStation = indexOfStation(filterNonPodcasts, station);
            if (indexOfStation >= 0) {
                i = indexOfStation;
            }
            if (i >= 0 && i < filterNonPodcasts.size()) {
                playRadioAt(i, (Station) filterNonPodcasts.get(i), filterNonPodcasts);
                Intent intent = new Intent(this, RadioPlaybackService.class);
                Object started;
                try {
                    AndroidCompat.startServiceCompat(this, intent);
                    started = Unit.INSTANCE;
                } catch (Throwable th) {
                    started = new ResultFailure(th);
                }
                Throwable exceptionOrNull = ResultFailureExtractor.exceptionOrNull(started);
                if (exceptionOrNull != null) {
                    AppLog.w(AUTO_TAG, "Android Auto radio start failed", exceptionOrNull);
                    cancelPendingTask();
                    updatePlaybackState(7, 1, getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.radio_stream_terminal_error), -1L);
                    return;
                }
                AndroidAutoConnection androidAutoConnection = new AndroidAutoConnection(this, filterNonPodcasts, i, 1);
                Object obj;
                try {
                    obj = bindService(intent, androidAutoConnection, 1);
                } catch (Throwable th2) {
                    obj = new ResultFailure(th2);
                }
                Throwable exceptionOrNull2 = ResultFailureExtractor.exceptionOrNull(obj);
                if (exceptionOrNull2 != null) {
                    AppLog.w(AUTO_TAG, "Android Auto radio bind failed", exceptionOrNull2);
                    cancelPendingTask();
                    updatePlaybackState(7, 1, getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.radio_stream_terminal_error), -1L);
                }
                return;
            }
            cancelPendingTask();
            updatePlaybackState(7, 1, getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.radio_stream_terminal_error), -1L);
            return;
        }
        ArrayList arrayList = new ArrayList();
        for (Object next : list) {
            if (isPodcastEpisode((Station) next)) {
                arrayList.add(next);
            }
        }
        playPodcastEpisode(station, arrayList, i);
    }

    /**
     * Flag 2 marks the item as playable, as against 1 in buildBrowsableItem; a null art URI is
     * replaced by defaultArtUri.
     */
    public final MediaBrowserCompat.MediaItem buildPlayableItem(Uri uri, String str, String str2, String str3) {
        return new MediaBrowserCompat.MediaItem(new MediaDescriptionCompat.Builder().setMediaId(str).setTitle(str2).setSubtitle(str3).setIconUri(uri == null ? defaultArtUri() : uri).build(), 2);
    }

    /**
     * Moves one item forward (z true) or back and clamps at the ends instead of wrapping, so
     * "next" on the last episode plays it again. An empty queue publishes state 6 with the current
     * activeQueueId.
     */
    public final void skipPodcast(boolean z) {
        List podcastQueue = (List) this.queueState.podcastQueue;
        if (podcastQueue.isEmpty()) {
            publishPlaybackState(this, 6, 0L, 14);
            return;
        }
        long queueId = this.activeQueueId;
        int current;
        if (queueId != -1L) {
            int candidate = (int) queueId;
            if (candidate >= 0 && candidate < podcastQueue.size()) {
                current = candidate;
            } else {
                current = firstValidIndex(podcastQueue);
            }
        } else {
            current = firstValidIndex(podcastQueue);
        }
        if (z) {
            current++;
            int last = podcastQueue.size() - 1;
            if (current > last) {
                current = last;
            }
        } else if (--current < 0) {
            current = 0;
        }
        playPodcastAt((Station) CollectionUtils.getOrNull(current, podcastQueue), podcastQueue, current);
    }

    /**
     * Same clamped stepping over the non-podcast stations of the radio queue. A stored id outside
     * the list starts from index 0 before the step, so "next" from an unknown position plays index
     * 1.
     */
    public final void skipRadio(boolean z) {
        ArrayList filterNonPodcasts = filterNonPodcasts("skip", (List) this.queueState.radioQueue);
        if (filterNonPodcasts.isEmpty()) {
            publishPlaybackState(this, 6, 0L, 14);
            return;
        }
        long queueId = this.activeQueueId;
        int current;
        if (queueId != -1L) {
            int candidate = (int) queueId;
            if (candidate >= 0 && candidate < filterNonPodcasts.size()) {
                current = candidate;
            } else {
                current = firstValidIndex(filterNonPodcasts);
            }
        } else {
            current = firstValidIndex(filterNonPodcasts);
        }
        if (z) {
            current++;
            int last = filterNonPodcasts.size() - 1;
            if (current > last) {
                current = last;
            }
        } else if (--current < 0) {
            current = 0;
        }
        playRadioAt(current, (Station) CollectionUtils.getOrNull(current, filterNonPodcasts), filterNonPodcasts);
    }

    /**
     * The queue signature is "local|" + title then "|index:id:title:artist:album" per song. When
     * it changes, the old queue-scope ids are cleared and each song is registered under
     * localItemId, so tapping a queue item in the car goes through playMediaId. An out-of-range i
     * is stored as -1 before the check.
     */
    public final void updateLocalQueue(String str, int i, List list) {
        this.queueState.localQueue = list;
        this.queueTitle = str;
        if (i < 0 || i >= list.size()) {
            i = -1;
        }
        this.activeQueueId = i != -1 ? toQueueId(i) : -1L;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("local|");
        sb2.append(str);
        int i2 = 0;
        for (Object obj : (Iterable) list) {
            int i3 = i2 + 1;
            if (i2 >= 0) {
                Song2 song2 = (Song2) obj;
                sb2.append('|');
                sb2.append(i2);
                sb2.append(':');
                sb2.append(song2.id);
                sb2.append(':');
                String str2 = song2.title;
                String str3 = "";
                if (str2 == null) {
                    str2 = str3;
                }
                sb2.append(str2);
                sb2.append(':');
                String str4 = song2.artistName;
                if (str4 == null) {
                    str4 = "";
                }
                sb2.append(str4);
                sb2.append(':');
                String str5 = song2.albumName;
                if (str5 != null) {
                    str3 = str5;
                }
                sb2.append(str3);
                i2 = i3;
            } else {
                RadioUtils.throwIndexOverflow();
                throw null;
            }
        }
        String sb3 = sb2.toString();
        if (sb3.equals(this.queueSignature)) {
            return;
        }
        clearLocalEntries(PREFIX_QUEUE);
        MediaSessionCompat mediaSessionCompat = this.mediaSession;
        if (mediaSessionCompat != null) {
            Iterable iterable = (Iterable) list;
            ArrayList<MediaSessionCompat.QueueItem> arrayList = new ArrayList<>(CollectionUtils2.sizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            int i4 = 0;
            while (it.hasNext()) {
                Song2 song22 = (Song2) it.next();
                if (i4 >= 0) {
                    String localItemId = localItemId(i4, song22);
                    CarSongItem noSchedule = new CarSongItem(song22, list, i4);
                    this.localItems.put(localItemId, noSchedule);
                    MediaDescriptionCompat.Builder builder = new MediaDescriptionCompat.Builder().setMediaId(localItemId);
                    String str6 = song22.title;
                    if (str6 == null) {
                        str6 = "";
                    }
                    MediaDescriptionCompat.Builder title = builder.setTitle(str6);
                    String str7 = song22.artistName;
                    if (str7 == null) {
                        str7 = "";
                    }
                    if (StringUtils.isBlank(str7)) {
                        str7 = song22.albumName;
                        if (str7 == null) {
                            str7 = "";
                        }
                    }
                    MediaDescriptionCompat build = title.setSubtitle(str7).setIconUri(albumArtUri(song22)).build();
                    long queueId = toQueueId(i4);
                    arrayList.add(new MediaSessionCompat.QueueItem(build, queueId));
                    i4++;
                } else {
                    RadioUtils.throwIndexOverflow();
                    throw null;
                }
            }
            mediaSessionCompat.setQueue(arrayList);
            MediaSessionCompat mediaSessionCompat2 = this.mediaSession;
            if (mediaSessionCompat2 != null) {
                mediaSessionCompat2.setQueueTitle(str);
                this.queueSignature = sb3;
                return;
            } else {
                PlaybackUtils.throwUninitialized("mediaSession");
                throw null;
            }
        }
        PlaybackUtils.throwUninitialized("mediaSession");
        throw null;
    }

    // Only the system, this app, platform-signed callers and allow-listed certificates may browse
    @Override
    public final MediaBrowserServiceCompat.BrowserRoot onGetRoot(String str, int i, Bundle rootHints) {
        // The labelled block is left with break for accepted callers: the system uid 1000, this
        // app's uid, a package signed with the same first certificate as package "android", or a
        // package with exactly one certificate listed for it in allowedCertificates.
        PackageValidator validator = this.packageValidator;
        if (validator == null) {
            PlaybackUtils.throwUninitialized("packageValidator");
            throw null;
        }
        HashMap hashMap = validator.allowedCertificates;
        String str2 = PackageValidator.TAG;
        validation: {
            if (1000 != i && android.os.Process.myUid() != i) {
                PackageInfo platformInfo = PackageValidator.getPackageInfo(this, "android");
                Signature[] platformSignatures;
                PackageInfo callerInfo;
                Signature[] callerSignatures;
                if (platformInfo == null || (platformSignatures = platformInfo.signatures) == null || platformSignatures.length == 0
                        || (callerInfo = PackageValidator.getPackageInfo(this, str)) == null || (callerSignatures = callerInfo.signatures) == null
                        || callerSignatures.length <= 0 || !platformInfo.signatures[0].equals(callerSignatures[0])) {
                    PackageInfo packageInfo3 = PackageValidator.getPackageInfo(this, str);
                    if (packageInfo3 != null) {
                        Signature[] signatures = packageInfo3.signatures;
                        if (signatures.length != 1) {
                            MediaUiUtils.logMessage(str2, 5, null, "Caller does not have exactly one signature certificate!");
                        } else {
                            // The certificate bytes are Base64-encoded and looked up in the allow
                            // list; the caller passes only when its package name equals one of the
                            // names stored under that certificate.
                            String encodeToString = Base64.encodeToString(signatures[0].toByteArray(), 2);
                            ArrayList arrayList = (ArrayList) hashMap.get(encodeToString);
                            if (arrayList != null) {
                                StringBuffer stringBuffer = new StringBuffer();
                                for (Object entry : arrayList) {
                                    LabeledText labeledText = (LabeledText) entry;
                                    if (str.equals(labeledText.text)) {
                                        break validation;
                                    }
                                    stringBuffer.append(labeledText.text);
                                    stringBuffer.append(' ');
                                }
                                MediaUiUtils.logMessage(str2, 4, null, "Caller has a valid certificate, but its package doesn't match any ", "expected package for the given certificate. Caller's package is ", str, ". Expected packages as defined in res/xml/allowed_media_browser_callers.xml are (", stringBuffer, "). This caller's certificate is: \n", encodeToString);
                            } else if (hashMap.isEmpty()) {
                                MediaUiUtils.logMessage(str2, 5, null, "The list of valid certificates is empty. Either your file ", "res/xml/allowed_media_browser_callers.xml is empty or there was an error ", "while reading it. Check previous log messages.");
                            }
                        }
                    }
                    AppLog.w(AUTO_TAG, "Android Auto browser rejected caller=" + str + " uid=" + i);
                    return new MediaBrowserServiceCompat.BrowserRoot(KEEPER_SYNCHRONOUS, null);
                }
            }
        }
        // For an accepted caller the connect path marks Android Auto as connected, asks for a
        // snapshot refresh, an auto sync and a catalog refresh, attaches to the radio service and
        // cancels any queued reconnect.
        RadioPlaybackUtils.setAndroidAutoConnected(true);
        requestSnapshotRefresh("connect", false);
        requestAutoSync("connect");
        StationSearchRepository catalog = this.podcastCatalog;
        if (catalog == null) {
            PlaybackUtils.throwUninitialized("podcastCatalog");
            throw null;
        }
        catalog.scheduleRefresh("connect");
        syncRadioService();
        this.retryCount = 0;
        this.mainHandler.removeCallbacks(this.reconnectTask);
        // The local client is contacted only with audio permission, through runWithLocalClient so
        // the call still reaches the main thread.
        if (AutoPermissionChecker.hasAudioPermission(this)) {
            runWithLocalClient(new MediaServiceCallback(this, 1));
        }
        Bundle bundle = new Bundle();
        // This root extra tells the browser that search is supported, which lets it send queries
        // to onSearch.
        bundle.putBoolean("android.media.browse.SEARCH_SUPPORTED", true);
        return new MediaBrowserServiceCompat.BrowserRoot(PREFIX_ROOT, bundle);
    }

    /** Has Android Auto load a browse node again: the node named, or the whole tree for any other reason. */
    public final void notifyChanged(String nodeId) {
        notifyChildrenChanged(nodeId != null && nodeId.startsWith("auto_") ? nodeId : PREFIX_ROOT);
    }

    /**
     * The metadata signature is title|subtitle|art|mediaId with null art as "". Title and subtitle
     * double as display title and subtitle, and the media id is added only when non-blank.
     */
    public final void updateMetadata(String str, String str2, String str3, String str4) {
        String joinToString = CollectionUtils.joinToString((Iterable) RadioUtils.asListOrEmpty(new String[]{str, str2, str3 == null ? "" : str3, str4}), "|", null, null, null, 62);
        if (joinToString.equals(this.metadataSignature)) {
            return;
        }
        MediaMetadataCompat.Builder putString = new MediaMetadataCompat.Builder().putString("android.media.metadata.TITLE", str).putString("android.media.metadata.ARTIST", str2).putString("android.media.metadata.DISPLAY_TITLE", str).putString("android.media.metadata.DISPLAY_SUBTITLE", str2).putString("android.media.metadata.ALBUM_ART_URI", str3 == null ? "" : str3).putString("android.media.metadata.DISPLAY_ICON_URI", str3 == null ? "" : str3);
        if (!StringUtils.isBlank(str4)) {
            putString.putString("android.media.metadata.MEDIA_ID", str4);
        }
        // In podcast mode a duration entry is also set, filled from
        // RadioPlaybackUtils.getPlaybackPosition().
        if (this.playbackMode == PlaybackMode.PODCAST) {
            putString.putLong("android.media.metadata.DURATION", RadioPlaybackUtils.getPlaybackPosition());
        }
        MediaSessionCompat mediaSessionCompat = this.mediaSession;
        if (mediaSessionCompat != null) {
            mediaSessionCompat.setMetadata(putString.build());
            this.metadataSignature = joinToString;
        } else {
            PlaybackUtils.throwUninitialized("mediaSession");
            throw null;
        }
    }

    @Override
    public final void onLoadChildren(String str, MediaBrowserServiceCompat.Result deferredResult) {
        // detach lets the method return before the children exist; the queued task must send the
        // result later.
        deferredResult.detach();
        Executor executor = this.executor;
        if (executor != null) {
            executor.execute(new TaskRunnable4(this, str, deferredResult, 0));
        } else {
            PlaybackUtils.throwUninitialized("executor");
            throw null;
        }
    }

    /**
     * A browse search is answered later on the browse executor; a newer search makes the older
     * one answer with an empty list (the task compares its id with searchLock).
     */
    @Override
    public final void onSearch(String query, Bundle extras, MediaBrowserServiceCompat.Result result) {
        result.detach();
        // The id is taken here, before queueing, so the order of onSearch calls decides which
        // search is newest.
        long requestId = ((AtomicLong) this.searchLock.value).incrementAndGet();
        Executor executor = this.executor;
        if (executor != null) {
            executor.execute(new AndroidAutoSearchTask(this, requestId, result, query));
        } else {
            PlaybackUtils.throwUninitialized("executor");
            throw null;
        }
    }

    /**
     * An out-of-range index or empty episode list reports an error. Otherwise the episode becomes
     * pending with a 9000 ms timeout, podcast mode and the podcast queue are set, and the session
     * gets the queue, metadata and state 6 at that index.
     */
    public final void playPodcastAt(Station station, List list, int i) {
        ArrayList arrayList = new ArrayList();
        for (Object next : list) {
            if (isPodcastEpisode((Station) next)) {
                arrayList.add(next);
            }
        }
        if (station != null) {
            int indexOfStation = indexOfStation(arrayList, station);
            if (indexOfStation >= 0) {
                i = indexOfStation;
            }
        }
        if (arrayList.isEmpty() || i < 0 || i >= arrayList.size()) {
            reportError(RadioStreamUtils.errorInfoFor(RadioStationUtils.toErrorMessageRes(null, false)));
            return;
        }
        Station station2 = (Station) arrayList.get(i);
        this.activeStationId = null;
        String str = station2.getStationIdProperty();
        // schedulePendingStation cancels any older timeout before posting the new one;
        // pendingStationId is set after it, from the same non-blank id.
        schedulePendingStation(str == null ? "" : str, true);
        this.playbackMode = PlaybackMode.PODCAST;
        this.queueState.podcastQueue = arrayList;
        this.queueTitle = getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.android_auto_podcasts);
        String resolveStationKey = station2.getStationIdProperty();
        if (resolveStationKey != null) {
            String pendingId = null;
            if (!StringUtils.isBlank(resolveStationKey)) {
                pendingId = resolveStationKey;
            }
            if (pendingId != null) {
                this.pendingStationId = pendingId;
                this.pendingStationTimeMillis = System.currentTimeMillis();
            }
        }
        updatePodcastQueue(this.queueTitle, i, (List) this.queueState.podcastQueue);
        String str2 = station2.name;
        if (str2 == null) {
            str2 = "";
        }
        String str3 = station2.ctqueryString;
        if (str3 == null) {
            str3 = "";
        }
        if (StringUtils.isBlank(str3)) {
            String str4 = station2.genre;
            if (str4 == null) {
                str4 = "";
            }
            str3 = str4;
        }
        updateMetadata(str2, str3, station2.logo, podcastEpisodeId(station2, i));
        publishPlaybackState(this, 6, toQueueId(i), 12);
    }

    /**
     * Same rebuild as updateLocalQueue for episodes, with "podcast|" in front of
     * buildPodcastSignature. Each queue item keeps the whole list and its index, so a tap can
     * restore the queue.
     */
    public final void updatePodcastQueue(String str, int i, List list) {
        this.queueState.podcastQueue = list;
        this.queueTitle = str;
        if (i < 0 || i >= list.size()) {
            i = -1;
        }
        this.activeQueueId = i != -1 ? toQueueId(i) : -1L;
        String str2 = "podcast|".concat(buildPodcastSignature(str, list));
        if (str2.equals(this.queueSignature)) {
            return;
        }
        clearPodcastEntries(PREFIX_QUEUE);
        MediaSessionCompat mediaSessionCompat = this.mediaSession;
        if (mediaSessionCompat != null) {
            Iterable iterable = (Iterable) list;
            ArrayList<MediaSessionCompat.QueueItem> arrayList = new ArrayList<>(CollectionUtils2.sizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            int i2 = 0;
            while (it.hasNext()) {
                Station station = (Station) it.next();
                if (i2 >= 0) {
                    String podcastEpisodeId = podcastEpisodeId(station, i2);
                    PodcastEpisodeItem podcastEpisodeItem = new PodcastEpisodeItem(station, list, i2);
                    this.podcastEpisodes.put(podcastEpisodeId, podcastEpisodeItem);
                    MediaDescriptionCompat.Builder builder = new MediaDescriptionCompat.Builder().setMediaId(podcastEpisodeId);
                    String str3 = station.name;
                    if (str3 == null) {
                        str3 = "";
                    }
                    MediaDescriptionCompat.Builder title = builder.setTitle(str3);
                    String str4 = station.ctqueryString;
                    if (str4 == null) {
                        str4 = "";
                    }
                    if (StringUtils.isBlank(str4)) {
                        String str5 = station.genre;
                        if (str5 == null) {
                            str5 = "";
                        }
                        str4 = str5;
                    }
                    MediaDescriptionCompat.Builder subtitle = title.setSubtitle(str4);
                    String str6 = station.logo;
                    Uri uri = null;
                    if (str6 != null) {
                        if (StringUtils.isBlank(str6)) {
                            str6 = null;
                        }
                        if (str6 != null) {
                            uri = Uri.parse(str6);
                        }
                    }
                    MediaDescriptionCompat build = subtitle.setIconUri(uri).build();
                    long queueId = toQueueId(i2);
                    arrayList.add(new MediaSessionCompat.QueueItem(build, queueId));
                    i2++;
                } else {
                    RadioUtils.throwIndexOverflow();
                    throw null;
                }
            }
            mediaSessionCompat.setQueue(arrayList);
            MediaSessionCompat mediaSessionCompat2 = this.mediaSession;
            if (mediaSessionCompat2 != null) {
                mediaSessionCompat2.setQueueTitle(str);
                this.queueSignature = str2;
                return;
            } else {
                PlaybackUtils.throwUninitialized("mediaSession");
                throw null;
            }
        }
        PlaybackUtils.throwUninitialized("mediaSession");
        throw null;
    }

    /**
     * An android.resource URI of a drawable in this package, addressed by its numeric id.
     */
    public final Uri defaultArtUri() {
        return Uri.parse("android.resource://" + getPackageName() + "/2131231328");
    }

    /**
     * Stations that are podcasts go to playPodcastAt. Otherwise the index is re-found by key among
     * non-podcast stations, the station becomes pending with the radio flag, and the queue,
     * metadata and buffering state 6 are published.
     */
    public final void playRadioAt(int i, Station station, ArrayList list) {
        if (station != null && isPodcastStation(station)) {
            playPodcastAt(station, list, i);
            return;
        }
        ArrayList filterNonPodcasts = filterNonPodcasts("buffering", list);
        if (station != null) {
            int indexOfStation = indexOfStation(filterNonPodcasts, station);
            if (indexOfStation >= 0) {
                i = indexOfStation;
            }
        }
        if (filterNonPodcasts.isEmpty() || i < 0 || i >= filterNonPodcasts.size()) {
            cancelPendingTask();
            updatePlaybackState(7, 1, getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.radio_stream_terminal_error), -1L);
            return;
        }
        Station station2 = (Station) filterNonPodcasts.get(i);
        this.activeStationId = null;
        String str = station2.getStationIdProperty();
        schedulePendingStation(str == null ? "" : str, false);
        this.playbackMode = PlaybackMode.RADIO;
        setRadioQueue(filterNonPodcasts);
        this.queueTitle = getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.android_auto_radio);
        String resolveStationKey = station2.getStationIdProperty();
        if (resolveStationKey != null) {
            String pendingId = null;
            if (!StringUtils.isBlank(resolveStationKey)) {
                pendingId = resolveStationKey;
            }
            if (pendingId != null) {
                this.pendingStationId = pendingId;
                this.pendingStationTimeMillis = System.currentTimeMillis();
            }
        }
        updateRadioQueueTitle(this.queueTitle, i, (List) this.queueState.radioQueue);
        String str2 = station2.name;
        if (str2 == null) {
            str2 = "";
        }
        String str3 = station2.ctqueryString;
        if (str3 == null) {
            str3 = "";
        }
        if (StringUtils.isBlank(str3)) {
            String str4 = station2.genre;
            if (str4 == null) {
                str4 = "";
            }
            str3 = str4;
        }
        updateMetadata(str2, str3, station2.logo, radioItemId(station2, i));
        publishPlaybackState(this, 6, toQueueId(i), 12);
    }

    /**
     * Does nothing while the global instance is unchanged; otherwise the listener moves from the
     * old instance to the new one and a forced syncRadioState runs.
     */
    public final void syncRadioService() {
        RadioPlaybackService radioPlaybackService = RadioPlaybackUtils.getRadioService();
        RadioPlaybackService2 radioPlaybackService2 = this.radioService;
        if (radioPlaybackService == radioPlaybackService2) {
            return;
        }
        if (radioPlaybackService2 != null) {
            radioPlaybackService2.removeOnChangePlayerStateListener(this.playerStateListener);
        }
        this.radioService = radioPlaybackService;
        if (radioPlaybackService != null) {
            radioPlaybackService.addOnChangePlayerStateListener(this.playerStateListener);
        }
        syncRadioState(true);
    }

    /**
     * Filters out podcasts, stores the result as the radio queue, and sets activeQueueId from i,
     * or -1 when out of range, before comparing signatures. On a change the queue-scope radio ids
     * are rebuilt so queue taps map back to CarStationItem entries.
     */
    public final void updateRadioQueueTitle(String str, int i, List list) {
        ArrayList filterNonPodcasts = filterNonPodcasts("session_queue", list);
        setRadioQueue(filterNonPodcasts);
        this.queueTitle = str;
        if (i < 0 || i >= filterNonPodcasts.size()) {
            i = -1;
        }
        this.activeQueueId = i != -1 ? toQueueId(i) : -1L;
        String str2 = buildPodcastSignature(str, filterNonPodcasts);
        if (str2.equals(this.queueSignature)) {
            return;
        }
        clearRadioEntries(PREFIX_QUEUE);
        MediaSessionCompat mediaSessionCompat = this.mediaSession;
        if (mediaSessionCompat != null) {
            ArrayList<MediaSessionCompat.QueueItem> arrayList = new ArrayList<>(CollectionUtils2.sizeOrDefault(filterNonPodcasts, 10));
            Iterator it = filterNonPodcasts.iterator();
            int i2 = 0;
            while (it.hasNext()) {
                Station station = (Station) it.next();
                if (i2 >= 0) {
                    String str3 = radioItemId(station, i2);
                    CarStationItem carStationItem = new CarStationItem(i2, station, filterNonPodcasts);
                    this.radioItems.put(str3, carStationItem);
                    MediaDescriptionCompat.Builder builder = new MediaDescriptionCompat.Builder().setMediaId(str3);
                    String str4 = station.name;
                    if (str4 == null) {
                        str4 = "";
                    }
                    MediaDescriptionCompat.Builder title = builder.setTitle(str4);
                    String str5 = station.ctqueryString;
                    if (str5 == null) {
                        str5 = "";
                    }
                    if (StringUtils.isBlank(str5)) {
                        String str6 = station.genre;
                        if (str6 == null) {
                            str6 = "";
                        }
                        str5 = str6;
                    }
                    MediaDescriptionCompat.Builder subtitle = title.setSubtitle(str5);
                    String str7 = station.logo;
                    Uri uri = null;
                    if (str7 != null) {
                        if (StringUtils.isBlank(str7)) {
                            str7 = null;
                        }
                        if (str7 != null) {
                            uri = Uri.parse(str7);
                        }
                    }
                    MediaDescriptionCompat build = subtitle.setIconUri(uri).build();
                    long queueId = toQueueId(i2);
                    arrayList.add(new MediaSessionCompat.QueueItem(build, queueId));
                    i2++;
                } else {
                    RadioUtils.throwIndexOverflow();
                    throw null;
                }
            }
            mediaSessionCompat.setQueue(arrayList);
            MediaSessionCompat mediaSessionCompat2 = this.mediaSession;
            if (mediaSessionCompat2 != null) {
                mediaSessionCompat2.setQueueTitle(str);
                this.queueSignature = str2;
                return;
            } else {
                PlaybackUtils.throwUninitialized("mediaSession");
                throw null;
            }
        }
        PlaybackUtils.throwUninitialized("mediaSession");
        throw null;
    }

    /**
     * Starts a reload if the snapshot is stale, then polls the flag every 25 ms. It returns as
     * soon as the flag is set, no reload is running, SNAPSHOT_WAIT_MS have passed, or the thread
     * is interrupted; the interrupt flag is restored before returning.
     */
    public final void waitForSnapshot(AtomicBoolean atomicBoolean) {
        requestSnapshotRefresh("query", false);
        if (atomicBoolean.get()) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis() + SNAPSHOT_WAIT_MS;
        while (!atomicBoolean.get() && searchInProgress.get()) {
            if (System.currentTimeMillis() >= currentTimeMillis) {
                return;
            }
            try {
                Thread.sleep(25L);
            } catch (InterruptedException unused) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Browsable items all share the default art and never carry a station logo.
     */
    public final MediaBrowserCompat.MediaItem buildBrowsableItem(String str, String str2, String str3) {
        return new MediaBrowserCompat.MediaItem(new MediaDescriptionCompat.Builder().setMediaId(str).setTitle(str2).setSubtitle(str3).setIconUri(defaultArtUri()).build(), 1);
    }

    /**
     * Order of preference is the live radio queue, then saved recent stations, then favorites,
     * deduplicated by mergeUniqueStations and cut to 50. A failing source counts as empty.
     */
    public final List loadRecentStations() {
        Object recent;
        try {
            recent = new RadioPlaylistRepo(this).loadRecentStations(false);
        } catch (Throwable th) {
            recent = new ResultFailure(th);
        }
        Object empty = EmptyItems.INSTANCE;
        List list = (List) (recent instanceof ResultFailure ? empty : recent);
        Object queue;
        try {
            RadioPlaybackService2 current = RadioPlaybackUtils.getRadioService();
            if (current != null) {
                queue = current.getCurrentQueueSnapshot();
            } else {
                queue = null;
            }
            if (queue == null) {
                queue = empty;
            }
        } catch (Throwable th2) {
            queue = new ResultFailure(th2);
        }
        return CollectionUtils.take(mergeUniqueStations((List) (!(queue instanceof ResultFailure) ? queue : empty), list, loadFavorites()), 50);
    }

    /**
     * Clears the earlier entries of scope str, then keeps at most 50 stations whose mt is
     * "podcast_episode" (ignoring case) with a non-blank name and uriString. Each item id is
     * auto_podcast_episode|str|index|id, and its entry holds the capped list so playing one
     * episode queues the rest.
     */
    public final ArrayList buildEpisodeItems(String str, List list) {
        clearPodcastEntries(str);
        ArrayList arrayList = new ArrayList();
        for (Object next : list) {
            Station station = (Station) next;
            if (StringChecks.equalsIgnoreCase(station.mt, "podcast_episode")) {
                String str2 = station.name;
                if (str2 != null && !StringUtils.isBlank(str2)) {
                    String str3 = station.uriString;
                    if (str3 != null && !StringUtils.isBlank(str3)) {
                        arrayList.add(next);
                    }
                }
            }
        }
        List take = CollectionUtils.take(arrayList, 50);
        Iterable episodes = (Iterable) take;
        ArrayList arrayList2 = new ArrayList(CollectionUtils2.sizeOrDefault(episodes, 10));
        int i = 0;
        Iterator it = episodes.iterator();
        while (it.hasNext()) {
            Station station2 = (Station) it.next();
            if (i >= 0) {
                String str4 = station2.getStationIdProperty();
                if (str4 == null) {
                    str4 = "";
                }
                String str5 = AppUtils2.newBuilderWithInt(i, "auto_podcast_episode|", str, "|", "|").append(str4).toString();
                PodcastEpisodeItem podcastEpisodeItem = new PodcastEpisodeItem(station2, take, i);
                this.podcastEpisodes.put(str5, podcastEpisodeItem);
                String str6 = station2.name;
                if (str6 == null) {
                    str6 = "";
                }
                String str7 = station2.ctqueryString;
                if (str7 == null) {
                    str7 = "";
                }
                if (StringUtils.isBlank(str7)) {
                    str7 = station2.genre;
                    if (str7 == null) {
                        str7 = "";
                    }
                }
                String str8 = station2.logo;
                Uri uri = null;
                if (str8 != null) {
                    if (StringUtils.isBlank(str8)) {
                        str8 = null;
                    }
                    if (str8 != null) {
                        uri = Uri.parse(str8);
                    }
                }
                arrayList2.add(buildPlayableItem(uri, str5, str6, str7));
                i++;
            } else {
                RadioUtils.throwIndexOverflow();
                throw null;
            }
        }
        return arrayList2;
    }

    /**
     * Favorite stations without podcasts, at most 50; a load failure logs a warning and gives an
     * empty list.
     */
    public final List loadFavorites() {
        Object obj;
        try {
            obj = new StationRepository(this).getFavoriteStations();
        } catch (Throwable th) {
            obj = new ResultFailure(th);
        }
        Throwable exceptionOrNull = ResultFailureExtractor.exceptionOrNull(obj);
        if (exceptionOrNull != null) {
            AppLog.w(AUTO_TAG, "Android Auto favorites load failed", exceptionOrNull);
            obj = EmptyItems.INSTANCE;
        }
        return CollectionUtils.take(filterNonPodcasts("favorites", (List) obj), 50);
    }

    /**
     * Converts the local queue to songs and publishes state 3 when playback is requested, else 2.
     * With an empty queue or no usable current song it publishes only the queue and state;
     * otherwise it also sets local mode, metadata and the active index. localSignature is updated
     * on every path.
     */
    public final void mirrorLocalSnapshot(LocalPlaybackSnapshot localPlaybackSnapshot) {
        Iterable<LocalPlaybackItem> queue = (Iterable) localPlaybackSnapshot.getQueue();
        ArrayList arrayList2 = new ArrayList(CollectionUtils2.sizeOrDefault(queue, 10));
        for (LocalPlaybackItem localPlaybackItem : queue) {
            arrayList2.add(LegacyPlaybackModelMapper.toSong(localPlaybackItem));
        }
        int i = localPlaybackSnapshot.isPlaybackRequested() ? 3 : 2;
        if (arrayList2.isEmpty()) {
            this.queueState.localQueue = arrayList2;
            String str2 = this.queueTitle;
            if (StringUtils.isBlank(str2)) {
                str2 = null;
            }
            if (str2 == null) {
                str2 = getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.android_auto_local_music);
            }
            updateLocalQueue(str2, -1, arrayList2);
            long queueId = this.activeQueueId;
            if (queueId != -1L) {
                publishPlaybackState(this, i, queueId, 12);
            } else {
                publishPlaybackState(this, i, 0L, 14);
            }
            this.localSignature = buildLocalSignature(localPlaybackSnapshot);
            return;
        }
        // A current index outside the queue is replaced by the position of the current item's id,
        // then by 0; for example index 9 in a 3-song queue with the current id at position 1
        // becomes 1.
        int currentIndex = localPlaybackSnapshot.getCurrentIndex();
        LocalPlaybackItem currentItem = localPlaybackSnapshot.getCurrentItem();
        long id = currentItem != null ? currentItem.getId() : -1L;
        if (currentIndex < 0 || currentIndex >= arrayList2.size()) {
            currentIndex = -1;
            for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                if (((Song2) arrayList2.get(i2)).id == id) {
                    currentIndex = i2;
                    break;
                }
            }
            if (currentIndex < 0) {
                currentIndex = firstValidIndex(arrayList2);
            }
        }
        Song2 song2 = (Song2) CollectionUtils.getOrNull(currentIndex, arrayList2);
        if (song2 == null) {
            String string = getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.android_auto_local_music);
            updateLocalQueue(string, -1, arrayList2);
            long queueId = this.activeQueueId;
            if (queueId != -1L) {
                publishPlaybackState(this, i, queueId, 12);
            } else {
                publishPlaybackState(this, i, 0L, 14);
            }
            this.localSignature = buildLocalSignature(localPlaybackSnapshot);
            return;
        }
        this.playbackMode = PlaybackMode.LOCAL;
        this.queueState.localQueue = arrayList2;
        this.queueTitle = getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.android_auto_local_music);
        String str3 = song2.title;
        if (str3 == null) {
            str3 = "";
        }
        int size = arrayList2.size();
        AppLog.d(AUTO_TAG, AppUtils2.newBuilderWithInt(currentIndex, "Android Auto local mirror title=", str3, " index=", " state=").append(i).append(" queue=").append(size).toString());
        String str4 = song2.title;
        if (str4 == null) {
            str4 = "";
        }
        String str5 = song2.artistName;
        if (str5 == null) {
            str5 = "";
        }
        if (StringUtils.isBlank(str5)) {
            str5 = song2.albumName;
            if (str5 == null) {
                str5 = "";
            }
        }
        Uri albumArtUri = albumArtUri(song2);
        // The metadata media id uses the queue-scope layout, so it matches the queue item ids
        // built by updateLocalQueue.
        updateMetadata(str4, str5, albumArtUri != null ? albumArtUri.toString() : null, localItemId(currentIndex, song2));
        updateLocalQueue(getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.android_auto_local_music), currentIndex, (List) this.queueState.localQueue);
        publishPlaybackState(this, i, toQueueId(currentIndex), 12);
        this.localSignature = buildLocalSignature(localPlaybackSnapshot);
    }

    /**
     * Filters with filterLocalSongs, drops songs with a blank title, clears earlier ids of scope
     * str and registers the rest as auto_local_item|str|index|songId. Each entry holds the
     * filtered list, so the index stays valid for playLocalAt.
     */
    public final ArrayList buildLocalItems(String str, List list) {
        ArrayList filterLocalSongs = filterLocalSongs("items_" + str, list);
        ArrayList arrayList = new ArrayList();
        for (Object next : filterLocalSongs) {
            String str3 = ((Song2) next).title;
            if (str3 != null && !StringUtils.isBlank(str3)) {
                arrayList.add(next);
            }
        }
        clearLocalEntries(str);
        ArrayList arrayList2 = new ArrayList(CollectionUtils2.sizeOrDefault(arrayList, 10));
        int i = 0;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Song2 song2 = (Song2) it.next();
            if (i >= 0) {
                long j = song2.id;
                String str4 = AppUtils2.newBuilderWithInt(i, "auto_local_item|", str, "|", "|").append(j).toString();
                CarSongItem carSongItem = new CarSongItem(song2, arrayList, i);
                this.localItems.put(str4, carSongItem);
                String str5 = song2.title;
                if (str5 == null) {
                    str5 = "";
                }
                String str6 = song2.artistName;
                if (str6 == null) {
                    str6 = "";
                }
                if (StringUtils.isBlank(str6)) {
                    str6 = song2.albumName;
                    if (str6 == null) {
                        str6 = "";
                    }
                }
                arrayList2.add(buildPlayableItem(albumArtUri(song2), str4, str5, str6));
                i++;
            } else {
                RadioUtils.throwIndexOverflow();
                throw null;
            }
        }
        return arrayList2;
    }

    /**
     * Mirrors the radio service as a podcast queue made only of episodes. Failed reads become an
     * empty queue, index -1 and an empty id. The index is chosen by findStationIndex, and with no
     * matching episode only the queue and state are published.
     */
    public final void mirrorPodcastService(RadioPlaybackService radioPlaybackService) {
        Object obj;
        try {
            obj = radioPlaybackService.getCurrentQueueSnapshot();
        } catch (Throwable th) {
            obj = new ResultFailure(th);
        }
        Iterable iterable = (Iterable) (obj instanceof ResultFailure ? EmptyItems.INSTANCE : obj);
        ArrayList arrayList = new ArrayList();
        for (Object next : iterable) {
            if (isPodcastEpisode((Station) next)) {
                arrayList.add(next);
            }
        }
        int playbackState = playbackStateAndroidAuto(radioPlaybackService);
        Object obj4;
        try {
            obj4 = radioPlaybackService.getCurrentIndex();
        } catch (Throwable th) {
            obj4 = new ResultFailure(th);
        }
        int intValue = ((Number) (obj4 instanceof ResultFailure ? Integer.valueOf(-1) : obj4)).intValue();
        Object obj5;
        try {
            obj5 = radioPlaybackService.getCurrentStationId();
        } catch (Throwable th) {
            obj5 = new ResultFailure(th);
        }
        String stationId = (String) (obj5 instanceof ResultFailure ? "" : obj5);
        int findStationIndex = findStationIndex(stationId, intValue, arrayList);
        Station station2 = (Station) CollectionUtils.getOrNull(findStationIndex, arrayList);
        this.playbackMode = PlaybackMode.PODCAST;
        this.queueState.podcastQueue = arrayList;
        String podcastsTitle = getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.android_auto_podcasts);
        this.queueTitle = podcastsTitle;
        if (station2 == null) {
            updatePodcastQueue(podcastsTitle, -1, arrayList);
            publishPlaybackState(this, playbackState, 0L, 14);
            clearPendingStation(playbackState, stationId);
            this.radioSignature = buildRadioSignature(radioPlaybackService);
            return;
        }
        String str = radioPlaybackService.getCurrentStationTitle();
        if (str == null) {
            str = "";
        }
        // Title, subtitle and logo come from the radio service when non-blank, otherwise from the
        // queued station; the subtitle tries ctqueryString before genre.
        if (StringUtils.isBlank(str)) {
            str = station2.name;
            if (str == null) {
                str = "";
            }
        }
        String str5 = radioPlaybackService.getCurrentStationSubtitle();
        if (str5 == null) {
            str5 = "";
        }
        if (StringUtils.isBlank(str5)) {
            str5 = station2.ctqueryString;
            if (str5 == null) {
                str5 = "";
            }
        }
        if (StringUtils.isBlank(str5)) {
            str5 = station2.genre;
            if (str5 == null) {
                str5 = "";
            }
        }
        String str9 = radioPlaybackService.getCurrentStationLogo();
        if (str9 == null) {
            str9 = "";
        }
        if (StringUtils.isBlank(str9)) {
            String str10 = station2.logo;
            str9 = str10 != null ? str10 : "";
        }
        updateMetadata(str, str5, str9, podcastEpisodeId(station2, findStationIndex));
        updatePodcastQueue(this.queueTitle, findStationIndex, arrayList);
        publishPlaybackState(this, playbackState, toQueueId(findStationIndex), 12);
        clearPendingStation(playbackState, station2.getStationIdProperty());
        this.radioSignature = buildRadioSignature(radioPlaybackService);
    }

    /**
     * Drops podcasts and stations with a blank name, clears earlier ids of scope str and registers
     * the rest as auto_radio_item|str|index|id. The subtitle is ctqueryString, or genre when that
     * is blank.
     */
    public final ArrayList buildRadioItems(String str, List list) {
        ArrayList filterNonPodcasts = filterNonPodcasts("items_" + str, list);
        ArrayList arrayList = new ArrayList();
        for (Object next : filterNonPodcasts) {
            String str2 = ((Station) next).name;
            if (str2 != null && !StringUtils.isBlank(str2)) {
                arrayList.add(next);
            }
        }
        clearRadioEntries(str);
        ArrayList arrayList2 = new ArrayList(CollectionUtils2.sizeOrDefault(arrayList, 10));
        int i = 0;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Station station = (Station) it.next();
            if (i >= 0) {
                String str3 = station.getStationIdProperty();
                if (str3 == null) {
                    str3 = "";
                }
                String str4 = AppUtils2.newBuilderWithInt(i, "auto_radio_item|", str, "|", "|").append(str3).toString();
                CarStationItem carStationItem = new CarStationItem(i, station, arrayList);
                this.radioItems.put(str4, carStationItem);
                String str5 = station.name;
                if (str5 == null) {
                    str5 = "";
                }
                String str6 = station.ctqueryString;
                if (str6 == null) {
                    str6 = "";
                }
                if (StringUtils.isBlank(str6)) {
                    String str7 = station.genre;
                    if (str7 == null) {
                        str7 = "";
                    }
                    str6 = str7;
                }
                String str8 = station.logo;
                Uri uri = null;
                if (str8 != null) {
                    if (StringUtils.isBlank(str8)) {
                        str8 = null;
                    }
                    if (str8 != null) {
                        uri = Uri.parse(str8);
                    }
                }
                arrayList2.add(buildPlayableItem(uri, str4, str5, str6));
                i++;
            } else {
                RadioUtils.throwIndexOverflow();
                throw null;
            }
        }
        return arrayList2;
    }

    /**
     * Does nothing while no radio service is running.
     */
    public final void syncFromService() {
        RadioPlaybackService radioPlaybackService = RadioPlaybackUtils.getRadioService();
        if (radioPlaybackService == null) {
            return;
        }
        mirrorRadioService(radioPlaybackService);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        RadioPlaybackUtils.setAndroidAutoConnected(true);
        executor = Executors.newSingleThreadExecutor();
        searchExecutor = Executors.newSingleThreadExecutor();
        voiceExecutor = Executors.newSingleThreadExecutor();
        searchSnapshotExecutor = Executors.newSingleThreadExecutor();
        autoSyncExecutor = Executors.newSingleThreadExecutor();
        radioList = savedRadioList;
        localList = savedLocalList;
        radioSnapshotLoaded.set(radioCacheLoaded);
        localSnapshotLoaded.set(localCacheLoaded);
        snapshotLoaded.set(radioSnapshotLoaded.get() && localSnapshotLoaded.get());
        lastSnapshotMillis.set(snapshotTimeMillis);
        ExecutorService syncExecutor = autoSyncExecutor;
        if (syncExecutor == null) {
            PlaybackUtils.throwUninitialized("autoSyncExecutor");
            throw null;
        }
        AutoServiceAction serviceAction = new AutoServiceAction(0, this);
        MediaServiceCallback serviceCallback = new MediaServiceCallback(this, 0);
        podcastCatalog = new StationSearchRepository(this, syncExecutor, serviceAction, serviceCallback);
        packageValidator = new PackageValidator(this);
        MediaSessionCompat session = new MediaSessionCompat(this, "AndroidAutoMediaSession");
        Intent intent = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The session activity opens MainActivity, reusing an existing top instance because of the
        // single-top and clear-top flags.
        PendingIntent activity = PendingIntent.getActivity(this, 2407, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        session.setSessionActivity(activity);
        session.setCallback(mediaSessionCallback);
        session.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        session.setActive(true);
        mediaSession = session;
        MediaSessionCompat.Token token = session.getSessionToken();
        if (token != null) {
            if (getSessionToken() == null) {
                setSessionToken(token);
                publishPlaybackState(this, 0, 0L, 14);
                localPlaybackClient.addListener(localSnapshotListener);
                mainHandler.post(snapshotRefreshTask);
                requestSnapshotRefresh("create", false);
                return;
            }
            throw new IllegalStateException("The session token has already been set");
        }
        throw new IllegalArgumentException("Session token may not be null");
    }

    @Override
    public final void onDestroy() {
        // Cancels the pending timeout and the main-thread tasks before releasing the session, so
        // none of them runs against a released session. Failures while unbinding or releasing are
        // swallowed so that the executors are still shut down.
        RadioPlaybackUtils.setAndroidAutoConnected(false);
        cancelPendingTask();
        Handler handler = mainHandler;
        handler.removeCallbacks(reconnectTask);
        handler.removeCallbacks(snapshotRefreshTask);
        RadioPlaybackService2 previous = this.radioService;
        if (previous != null) {
            previous.removeOnChangePlayerStateListener(playerStateListener);
        }
        this.radioService = null;
        localPlaybackClient.removeListener(localSnapshotListener);
        LocalPlaybackConnectionHandle handle = localConnectionHandle;
        if (handle != null) {
            try {
                localPlaybackConnections.unbind(handle);
            } catch (Throwable ignored) {
            }
        }
        localConnectionHandle = null;
        pendingLocalCommands.clear();
        try {
            MediaSessionCompat session = this.mediaSession;
            if (session == null) {
                PlaybackUtils.throwUninitialized("mediaSession");
                throw null;
            }
            // The last state pushed is STOPPED at an unknown position, then the session is
            // deactivated and released.
            session.setPlaybackState(new PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_STOPPED, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 0.0F).build());
            MediaSessionCompat session1 = this.mediaSession;
            if (session1 == null) {
                PlaybackUtils.throwUninitialized("mediaSession");
                throw null;
            }
            session1.setActive(false);
            MediaSessionCompat session2 = this.mediaSession;
            if (session2 == null) {
                PlaybackUtils.throwUninitialized("mediaSession");
                throw null;
            }
            session2.release();
        } catch (Throwable ignored) {
        }
        ExecutorService browseExecutor = this.executor;
        if (browseExecutor == null) {
            PlaybackUtils.throwUninitialized("executor");
            throw null;
        }
        browseExecutor.shutdownNow();
        ExecutorService search = this.searchExecutor;
        if (search == null) {
            PlaybackUtils.throwUninitialized("searchExecutor");
            throw null;
        }
        search.shutdownNow();
        ExecutorService voice = this.voiceExecutor;
        if (voice == null) {
            PlaybackUtils.throwUninitialized("voiceExecutor");
            throw null;
        }
        voice.shutdownNow();
        ExecutorService snapshot = this.searchSnapshotExecutor;
        if (snapshot == null) {
            PlaybackUtils.throwUninitialized("searchSnapshotExecutor");
            throw null;
        }
        snapshot.shutdownNow();
        ExecutorService sync = autoSyncExecutor;
        if (sync == null) {
            PlaybackUtils.throwUninitialized("autoSyncExecutor");
            throw null;
        }
        sync.shutdownNow();
        super.onDestroy();
    }

    /**
     * Safe to call with no task pending; the field is always nulled afterwards.
     */
    public final void cancelPendingTask() {
        PendingStationTask pendingStationTask = this.pendingDelayedTask;
        if (pendingStationTask != null) {
            this.mainHandler.removeCallbacks(pendingStationTask);
        }
        this.pendingDelayedTask = null;
    }

    /**
     * Mirrors the radio service into the session. Podcast ids or stations go to
     * mirrorPodcastService. An empty station queue still shows the service's title, falling back
     * to its station id, and a matching station gives full metadata with its index; every path
     * ends by storing the radio signature.
     */
    public final void mirrorRadioService(RadioPlaybackService radioPlaybackService) {
        Object snapshot;
        try {
            snapshot = radioPlaybackService.getCurrentQueueSnapshot();
        } catch (Throwable th) {
            snapshot = new ResultFailure(th);
        }
        List list = (List) (ResultFailureExtractor.exceptionOrNull(snapshot) != null ? EmptyItems.INSTANCE : snapshot);
        int playbackState = playbackStateAndroidAuto(radioPlaybackService);
        Object index;
        try {
            index = radioPlaybackService.getCurrentIndex();
        } catch (Throwable th) {
            index = new ResultFailure(th);
        }
        int intValue = ((Number) (ResultFailureExtractor.exceptionOrNull(index) != null ? Integer.valueOf(-1) : index)).intValue();
        Object currentStationId;
        try {
            currentStationId = radioPlaybackService.getCurrentStationId();
        } catch (Throwable th) {
            currentStationId = new ResultFailure(th);
        }
        String stationId = (String) (ResultFailureExtractor.exceptionOrNull(currentStationId) != null ? "" : currentStationId);
        Station station = (Station) CollectionUtils.getOrNull(findStationIndex(stationId, intValue, list), list);
        if (!isPodcastId(stationId) && (station == null || !isPodcastStation(station))) {
            ArrayList radioQueue = filterNonPodcasts("mirror_queue", list);
            if (radioQueue.isEmpty()) {
                setRadioQueue(radioQueue);
                String title = this.queueTitle;
                if (StringUtils.isBlank(title)) {
                    title = null;
                }
                if (title == null) {
                    title = getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.android_auto_radio);
                }
                updateRadioQueueTitle(title, -1, radioQueue);
                if (!StringUtils.isBlank(radioPlaybackService.getCurrentStationTitle()) || !StringUtils.isBlank(radioPlaybackService.getCurrentStationId())) {
                    String currentStationTitle = radioPlaybackService.getCurrentStationTitle();
                    if (StringUtils.isBlank(currentStationTitle)) {
                        currentStationTitle = radioPlaybackService.getCurrentStationId();
                    }
                    String currentStationSubtitle = radioPlaybackService.getCurrentStationSubtitle();
                    String currentStationLogo = radioPlaybackService.getCurrentStationLogo();
                    // With an empty radio queue this lookup finds no station, so the media id
                    // passed to updateMetadata is "".
                    Station activeStation = (Station) CollectionUtils.getOrNull((int) activeQueueId, radioQueue);
                    String mediaId = null;
                    if (activeStation != null) {
                        mediaId = radioItemId(activeStation, (int) activeQueueId);
                    }
                    updateMetadata(currentStationTitle, currentStationSubtitle, currentStationLogo, mediaId != null ? mediaId : "");
                }
                publishPlaybackState(this, playbackState, 0L, 14);
                clearPendingStation(playbackState, radioPlaybackService.getCurrentStationId());
                this.radioSignature = buildRadioSignature(radioPlaybackService);
                return;
            }
            int findStationIndex = findStationIndex(stationId, intValue, radioQueue);
            Station station1 = (Station) CollectionUtils.getOrNull(findStationIndex, radioQueue);
            if (station1 != null) {
                setRadioQueue(radioQueue);
                this.queueTitle = getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.android_auto_radio);
                String currentStationTitle = radioPlaybackService.getCurrentStationTitle();
                if (currentStationTitle == null) {
                    currentStationTitle = "";
                }
                if (StringUtils.isBlank(currentStationTitle)) {
                    currentStationTitle = station1.name;
                    if (currentStationTitle == null) {
                        currentStationTitle = "";
                    }
                }
                String currentStationSubtitle = radioPlaybackService.getCurrentStationSubtitle();
                if (currentStationSubtitle == null) {
                    currentStationSubtitle = "";
                }
                if (StringUtils.isBlank(currentStationSubtitle)) {
                    currentStationSubtitle = station1.ctqueryString;
                    if (currentStationSubtitle == null) {
                        currentStationSubtitle = "";
                    }
                }
                if (StringUtils.isBlank(currentStationSubtitle)) {
                    currentStationSubtitle = station1.genre;
                    if (currentStationSubtitle == null) {
                        currentStationSubtitle = "";
                    }
                }
                String currentStationLogo = radioPlaybackService.getCurrentStationLogo();
                if (currentStationLogo == null) {
                    currentStationLogo = "";
                }
                if (StringUtils.isBlank(currentStationLogo)) {
                    String logo = station1.logo;
                    currentStationLogo = logo != null ? logo : "";
                }
                updateMetadata(currentStationTitle, currentStationSubtitle, currentStationLogo, radioItemId(station1, findStationIndex));
                List queue = (List) this.queueState.radioQueue;
                updateRadioQueueTitle(getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.android_auto_radio), findStationIndex, queue);
                publishPlaybackState(this, playbackState, toQueueId(findStationIndex), 12);
                clearPendingStation(playbackState, station1.getStationIdProperty());
            } else {
                updateRadioQueueTitle(getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.android_auto_radio), -1, radioQueue);
                publishPlaybackState(this, playbackState, 0L, 14);
                clearPendingStation(playbackState, stationId);
            }
            this.radioSignature = buildRadioSignature(radioPlaybackService);
            return;
        }
        this.playbackMode = PlaybackMode.PODCAST;
        mirrorPodcastService(radioPlaybackService);
        this.radioSignature = buildRadioSignature(radioPlaybackService);
    }

    /**
     * Removes every episode id whose text contains "|str|". For scope auto_queue,
     * auto_podcast_episode|auto_queue|0|p1 goes while auto_podcast_episode|auto_search|0|p1 stays.
     * Keys are collected first and removed afterwards, all under the map's lock.
     */
    public final void clearPodcastEntries(String str) {
        String wrapWith = MessageFormatter.wrapWith("|", str, "|");
        synchronized (this.podcastEpisodes) {
            Iterable iterable = (Iterable) this.podcastEpisodes.keySet();
            ArrayList arrayList = new ArrayList();
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (StringUtils.contains((String) next, wrapWith, false)) {
                    arrayList.add(next);
                }
            }
            for (Object key : arrayList) {
                this.podcastEpisodes.remove((String) key);
            }
        }
    }

    /**
     * A reload runs when forced by z, when nothing was loaded yet, or when the snapshot is at
     * least two minutes old; the compareAndSet keeps a second reload from being queued while one
     * is pending.
     */
    public final void requestSnapshotRefresh(String str, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean loaded = snapshotLoaded.get();
        long snapshot = lastSnapshotMillis.get();
        if (z || !loaded || currentTimeMillis - snapshot >= SNAPSHOT_TTL_MS) {
            if (!searchInProgress.compareAndSet(false, true)) {
                return;
            }
            Executor executor = searchSnapshotExecutor;
            if (executor != null) {
                executor.execute(new AndroidAutoSyncTask(this, str, 2));
            } else {
                PlaybackUtils.throwUninitialized("searchSnapshotExecutor");
                throw null;
            }
        }
    }

    /**
     * Same scope rule as clearPodcastEntries, applied to local song ids.
     */
    public final void clearLocalEntries(String str) {
        String wrapWith = MessageFormatter.wrapWith("|", str, "|");
        synchronized (this.localItems) {
            Iterable iterable = (Iterable) this.localItems.keySet();
            ArrayList arrayList = new ArrayList();
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (StringUtils.contains((String) next, wrapWith, false)) {
                    arrayList.add(next);
                }
            }
            for (Object key : arrayList) {
                this.localItems.remove((String) key);
            }
        }
    }

    /**
     * Resolves the country from the device, then a language supported for that country. A user
     * override language replaces it and is also passed as a flag, and the resolved pair keys the
     * cached recommended list.
     */
    public final AlbumBrowse loadCatalog() throws IOException, JSONException {
        String countryCode = MediaUtils3.getCountryCode(this);
        String country = LocaleUtils.getCountryOrDefault(this, countryCode);
        String language = Locale.getDefault().getLanguage();
        String resolveLanguage = LocaleUtils.resolveLanguage(
            this,
            country,
            LocaleUtils.getLanguage(this, language),
            (Collection) new FeaturedStationLoader(this).loadLanguagesForCountry(country)
        );
        String overrideLanguage = LocaleUtils.getOverrideLanguage(this);
        CountryCode catalogKeys = StationLocaleUtils.resolveLocale(
            country,
            overrideLanguage != null ? overrideLanguage : resolveLanguage,
            LocaleUtils.getOverrideLanguage(this) != null
        );
        return new AlbumBrowse(catalogKeys.country, catalogKeys.language);
    }

    /**
     * Same scope rule again, for radio station ids.
     */
    public final void clearRadioEntries(String str) {
        String wrapWith = MessageFormatter.wrapWith("|", str, "|");
        synchronized (this.radioItems) {
            Iterable iterable = (Iterable) this.radioItems.keySet();
            ArrayList arrayList = new ArrayList();
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (StringUtils.contains((String) next, wrapWith, false)) {
                    arrayList.add(next);
                }
            }
            for (Object key : arrayList) {
                this.radioItems.remove((String) key);
            }
        }
    }

    // Reports buffering while a freshly requested station is still starting up
    public final int playbackStateAndroidAuto(RadioPlaybackService radioPlaybackService) {
        // Player state mapping after the pending window: 1 with play-when-ready gives 6; 2 gives
        // 6; 3 gives 3 with play-when-ready and 2 without; 4 gives 2; any other value gives 3.
        String currentStationId = radioPlaybackService.getCurrentStationId();
        String pendingStationId = this.pendingStationId;
        if (pendingStationId == null || currentStationId == null || StringUtils.isBlank(currentStationId) || !currentStationId.equals(pendingStationId)
                || System.currentTimeMillis() - pendingStationTimeMillis >= 800L || !radioPlaybackService.isPlayWhenReadyState()) {
            int currentPlaybackState = radioPlaybackService.getCurrentPlaybackState();
            if (currentPlaybackState != 1) {
                if (currentPlaybackState == 2) {
                    return 6;
                }
                if (currentPlaybackState != 3 ? currentPlaybackState != 4 : radioPlaybackService.isPlayWhenReadyState()) {
                    return 3;
                }
            } else if (radioPlaybackService.isPlayWhenReadyState()) {
                return 6;
            }
            return 2;
        }
        return 6;
    }

    /**
     * Blocks for up to the snapshot wait, then falls back to the static copy when this instance's
     * list is still empty.
     */
    public final List getLocalList() {
        waitForSnapshot(localSnapshotLoaded);
        if (localList.isEmpty() && !((Collection) savedLocalList).isEmpty()) {
            localList = savedLocalList;
            localSnapshotLoaded.set(true);
        }
        return localList;
    }

    public final List getRadioList() {
        waitForSnapshot(radioSnapshotLoaded);
        if (radioList.isEmpty() && !((Collection) savedRadioList).isEmpty()) {
            radioList = savedRadioList;
            radioSnapshotLoaded.set(true);
        }
        return radioList;
    }

    /**
     * Any earlier timeout is cancelled even when str is blank; a non-blank id posts a
     * PendingStationTask that runs 9000 ms later unless cancelled first.
     */
    public final void schedulePendingStation(String str, boolean z) {
        cancelPendingTask();
        if (StringUtils.isBlank(str)) {
            return;
        }
        PendingStationTask pendingStationTask = new PendingStationTask(this, str, z);
        this.pendingDelayedTask = pendingStationTask;
        this.mainHandler.postDelayed(pendingStationTask, 9000L);
    }

    /**
     * Off the main thread the action is posted back to it. With the client available the action
     * gets a fresh snapshot at once; otherwise it waits in pendingLocalCommands and a bind is
     * started if none exists. A failed bind drops every waiting action and publishes the stream
     * error.
     */
    public final void runWithLocalClient(OneArgFunction oneArgFunction) {
        if (!PlaybackUtils.objectsEqual(Looper.myLooper(), Looper.getMainLooper())) {
            DispatchRunnable2 dispatchRunnable = new DispatchRunnable2(this, oneArgFunction, 2);
            this.mainHandler.post(dispatchRunnable);
            return;
        }
        if (this.localPlaybackClient.isAvailable()) {
            oneArgFunction.invoke(this.localPlaybackClient.snapshot());
            return;
        }
        this.pendingLocalCommands.add(oneArgFunction);
        if (this.localConnectionHandle == null) {
            Object obj;
            try {
                obj = this.localPlaybackConnections.bind(this, this.localConnectionCallback);
            } catch (Throwable th) {
                obj = new ResultFailure(th);
            }
            Throwable exceptionOrNull = ResultFailureExtractor.exceptionOrNull(obj);
            if (exceptionOrNull != null) {
                AppLog.w(AUTO_TAG, "Android Auto local bind failed", exceptionOrNull);
            }
            LocalPlaybackConnectionHandle localPlaybackConnectionHandle = (LocalPlaybackConnectionHandle) (obj instanceof ResultFailure ? null : obj);
            this.localConnectionHandle = localPlaybackConnectionHandle;
            if (localPlaybackConnectionHandle == null) {
                this.pendingLocalCommands.clear();
                cancelPendingTask();
                updatePlaybackState(7, 1, getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.radio_stream_terminal_error), -1L);
            }
        }
    }

    /**
     * Posts an AutoMediaTask to the main thread, to run after 900 ms.
     */
    public final void scheduleDelayedTask() {
        AutoMediaTask autoMediaTask = new AutoMediaTask(this, 2);
        this.mainHandler.postDelayed(autoMediaTask, 900L);
    }

    /**
     * A blank query gives an empty list. Otherwise every station in the snapshot with any of eight
     * text fields containing the trimmed query, ignoring case, is kept in snapshot order, up to
     * 50.
     */
    public final List searchRadio(String str) {
        String obj = StringUtils.trim(str).toString();
        if (StringUtils.isBlank(obj)) {
            return EmptyItems.INSTANCE;
        }
        Iterable<Station> iterable = (Iterable) getRadioList();
        ArrayList arrayList = new ArrayList();
        for (Station station : iterable) {
            Iterable asListOrEmpty = (Iterable) RadioUtils.asListOrEmpty(new String[]{station.name, station.ctqueryString, station.genre, station.genre2, station.genre3, station.lc, station.ml, station.cst});
            ArrayList arrayList2 = new ArrayList(CollectionUtils2.sizeOrDefault(asListOrEmpty, 10));
            Iterator it = asListOrEmpty.iterator();
            while (it.hasNext()) {
                String str2 = (String) it.next();
                if (str2 == null) {
                    str2 = "";
                }
                arrayList2.add(str2);
            }
            if (!arrayList2.isEmpty()) {
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    if (StringUtils.contains((String) it2.next(), obj, true)) {
                        arrayList.add(station);
                        break;
                    }
                }
            }
        }
        return CollectionUtils.take(arrayList, 50);
    }

    /**
     * Needs at least one local term even when title, artist or album are given. Title, artist and
     * album add weighted scores, and each term found in a song adds 10. A title query "yellow"
     * against a song titled "Yellow" shown as "yellow.mp3", with one matching term, gives 120 + 45
     * + 10 = 175. Songs scoring 0 are dropped; the rest are sorted and capped at 50.
     */
    public final List rankLocalSongs(VoiceSearchRequest voiceSearchRequest) {
        List list = voiceSearchRequest.localTerms;
        if (list.isEmpty()) {
            return EmptyItems.INSTANCE;
        }
        Iterable<Song2> list2 = (Iterable) getLocalList();
        ArrayList arrayList = new ArrayList();
        for (Song2 song2 : list2) {
            int i = 0;
            String str = voiceSearchRequest.title;
            if (str != null && !StringUtils.isBlank(str)) {
                int titleScore = scoreMatch(120, 70, song2.title, str);
                i = scoreMatch(80, 45, song2.displayName, str) + titleScore;
            }
            String str3 = voiceSearchRequest.artist;
            if (str3 != null && !StringUtils.isBlank(str3)) {
                int artistScore = scoreMatch(70, 35, song2.artistName, str3) + i;
                i = scoreMatch(50, 25, song2.albumArtistName, str3) + artistScore;
            }
            String str4 = voiceSearchRequest.album;
            if (str4 != null && !StringUtils.isBlank(str4)) {
                i += scoreMatch(60, 30, song2.albumName, str4);
            }
            for (Object term : list) {
                if (localItemMatches(song2, (String) term)) {
                    i += 10;
                }
            }
            if (i > 0) {
                arrayList.add(new ScoredSong(i, song2));
            }
        }
        Iterable iterable = (Iterable) CollectionUtils.sortedWith(arrayList, new ComparatorKey(3));
        ArrayList arrayList2 = new ArrayList(CollectionUtils2.sizeOrDefault(iterable, 10));
        Iterator it2 = iterable.iterator();
        while (it2.hasNext()) {
            arrayList2.add(((ScoredSong) it2.next()).song);
        }
        return CollectionUtils.take(arrayList2, 50);
    }

    /**
     * Only the stored list changes; the session queue is rebuilt by updateRadioQueueTitle.
     */
    public final void setRadioQueue(List list) {
        this.queueState.radioQueue = list;
    }
}
