/*
 * Decides whether artwork for the current song must be fetched and acts on that decision.
 * lookupIfNeeded reads the shared RadioArtworkLookupState and the active flag. It passes them,
 * with a reader over the shared URL LruCache, to RadioArtworkLookupGatePlanner. On a global cache
 * hit it records the cached URL and may push it to the service. On SCHEDULE it marks the key in
 * flight and starts RadioArtworkLookupTask, whose result goes to
 * RadioArtworkLookupApplyCoordinator. Callers share one lookup state, so the in-flight mark set
 * here is what later calls read.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.LruCache;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioActiveStationIdProvider;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogLifecycleState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshot;

import java.util.Objects;
import java.util.function.Supplier;

import androidx.lifecycle.LifecycleOwner;
import unnamed.DataUtils;
import unnamed.PlaybackUtils;
import unnamed.StringUtils;

public final class RadioArtworkLookupCoordinator {
    public static final RadioArtworkLookupCoordinator INSTANCE = new RadioArtworkLookupCoordinator();

    private RadioArtworkLookupCoordinator() {
    }

    public static final void lookupIfNeeded(
            LifecycleOwner scope,
            String song,
            String artist,
            String targetStationId,
            RadioArtworkLookupState radioArtworkLookupState,
            RadioMetadataState radioMetadataState,
            RadioResolvedArtworkState radioResolvedArtworkState,
            RadioNowPlayingDialogLifecycleState radioNowPlayingDialogLifecycleState,
            RadioBooleanProvider radioBooleanProvider,
            RadioBooleanProvider radioBooleanProvider2,
            RadioActiveStationIdProvider radioActiveStationIdProvider,
            RadioStationMetadataAvailabilityProvider radioStationMetadataAvailabilityProvider,
            RadioContentResolverProvider radioContentResolverProvider,
            LruCache<String, String> artworkUrlCache,
            Supplier<String> supplier,
            RadioArtworkLookupTask.Logger logger,
            RadioArtworkForceRefreshAction radioArtworkForceRefreshAction,
            RadioArtworkServiceUpdater serviceUpdater,
            Runnable onComplete,
            Supplier<RadioNowPlayingSnapshot> nowPlayingSnapshotProvider,
            RadioArtworkRemoteLoader radioArtworkRemoteLoader) {
        // Every collaborator must be non-null or this throws before any state is read; song,
        // artist and targetStationId are not checked and reach the planner as given.
        Objects.requireNonNull(scope);
        Objects.requireNonNull(radioArtworkLookupState);
        Objects.requireNonNull(radioMetadataState);
        Objects.requireNonNull(radioResolvedArtworkState);
        Objects.requireNonNull(radioNowPlayingDialogLifecycleState);
        Objects.requireNonNull(radioBooleanProvider);
        Objects.requireNonNull(radioBooleanProvider2);
        Objects.requireNonNull(radioActiveStationIdProvider);
        Objects.requireNonNull(radioStationMetadataAvailabilityProvider);
        Objects.requireNonNull(radioContentResolverProvider);
        Objects.requireNonNull(artworkUrlCache);
        Objects.requireNonNull(supplier);
        Objects.requireNonNull(logger);
        Objects.requireNonNull(radioArtworkForceRefreshAction);
        Objects.requireNonNull(serviceUpdater);
        Objects.requireNonNull(onComplete);
        Objects.requireNonNull(nowPlayingSnapshotProvider);
        Objects.requireNonNull(radioArtworkRemoteLoader);
        // These four values and the active flag are read once, so the plan reflects the lookup
        // state at call time.
        String inFlightKey = radioArtworkLookupState.getInFlightKey();
        String stationId = radioArtworkLookupState.getStationId();
        String artworkKey = radioArtworkLookupState.getArtworkKey();
        String artworkUrl = radioArtworkLookupState.getArtworkUrl();
        boolean isActive = radioBooleanProvider.get();
        // The method reference lets the planner probe the shared URL cache without holding the
        // LruCache itself.
        RadioArtworkUrlCacheReader cacheReader = artworkUrlCache::get;
        RadioArtworkLookupGatePlanner.Plan plan = RadioArtworkLookupGatePlanner.plan(new RadioArtworkLookupGatePlanner.Request(song, artist, targetStationId, inFlightKey, stationId, artworkKey, artworkUrl, isActive, cacheReader));
        String stationId2 = plan.getStationId();
        String artworkKey2 = plan.getArtworkKey();
        boolean songEmpty = plan.getNormalizedSong().isEmpty();
        boolean artistEmpty = plan.getNormalizedArtist().isEmpty();
        // Diagnostic text such as stationId=s1 key=k1 songEmpty=false artistEmpty=true, built from
        // the plan's values rather than the raw arguments.
        String gateLog = DataUtils.buildFiveStrings("stationId=", stationId2, " key=", artworkKey2, " songEmpty=")
                .append(songEmpty)
                .append(" artistEmpty=")
                .append(artistEmpty)
                .toString();
        // Results are unused.
        SystemClock.elapsedRealtime();
        TextUtils.isEmpty(gateLog);

        RadioArtworkLookupGatePlanner.Action action = plan.getAction();
        if (action == RadioArtworkLookupGatePlanner.Action.GLOBAL_CACHE_HIT) {
            // The cached URL is trimmed, and null becomes an empty string, before it is stored or
            // sent anywhere.
            String trimToEmpty = INSTANCE.trimToEmpty(plan.getCachedArtworkUrl());
            // A cache hit clears any recent failure mark for this key in
            // RadioArtworkLookupFailureCache.
            RadioArtworkLookupFailureCache.clearFailure(plan.getArtworkKey());
            radioArtworkLookupState.setCachedArtwork(plan.getStationId(), plan.getArtworkKey(), trimToEmpty);
            // The service is skipped only when the plan reports the same artwork state and the
            // plan's station equals the resolved state's station. For example, the same state with
            // station s1 against resolved s2 still updates. The update is sent with the caller's
            // targetStationId.
            if (!plan.getSameArtworkState() || !PlaybackUtils.objectsEqual(plan.getStationId(), radioResolvedArtworkState.getStationId())) {
                serviceUpdater.update(targetStationId, trimToEmpty);
            }
            // onComplete runs on every cache hit, whether or not the service was updated.
            onComplete.run();
            String logSuffix = plan.getLogSuffix();
            SystemClock.elapsedRealtime();
            TextUtils.isEmpty(logSuffix);
        } else if (action == RadioArtworkLookupGatePlanner.Action.SCHEDULE) {
            String normalizedArtist = plan.getNormalizedArtist();
            String normalizedSong = plan.getNormalizedSong();
            String artworkKey3 = plan.getArtworkKey();
            String stationId3 = plan.getStationId();
            // The key is marked before the task starts, so a call arriving while the task runs
            // passes this key to the planner as inFlightKey.
            radioArtworkLookupState.markInFlight(artworkKey3);
            String logSuffix2 = plan.getLogSuffix();
            SystemClock.elapsedRealtime();
            TextUtils.isEmpty(logSuffix2);
            // The supplier's value fills the request's fifth field and must be non-null, or this
            // throws.
            Object obj = supplier.get();
            Objects.requireNonNull(obj);
            RadioArtworkLookupTask.lookupAsync(scope,
                    new RadioArtworkLookupTask.Request(normalizedSong, normalizedArtist, stationId3, artworkKey3, (String) obj),
                    logger,
                    result -> {
                        Objects.requireNonNull(result);
                        // These run when the task delivers a result. Both boolean providers, the
                        // active station id, metadata availability and the content resolver are
                        // read at that moment, not when the lookup was scheduled.
                        RadioArtworkLookupApplyCoordinator.apply(result, artworkKey3, stationId3, targetStationId,
                                radioArtworkLookupState, radioMetadataState, radioNowPlayingDialogLifecycleState,
                                radioBooleanProvider.get(), radioBooleanProvider2.get(),
                                radioActiveStationIdProvider.currentStationId(),
                                radioStationMetadataAvailabilityProvider.hasMetadata(stationId3),
                                radioContentResolverProvider.get(), artworkUrlCache, supplier, logger,
                                radioArtworkForceRefreshAction, serviceUpdater, nowPlayingSnapshotProvider,
                                radioArtworkRemoteLoader);
                    });
        } else {
            // Any other planner action leaves the lookup state untouched and starts no work.
            String logSuffix3 = plan.getLogSuffix();
            SystemClock.elapsedRealtime();
            TextUtils.isEmpty(logSuffix3);
        }
    }

    /**
     * Returns the trimmed text of str, or an empty string for null, so the stored URL is never
     * null; for example, "  a.png " gives "a.png".
     */
    private final String trimToEmpty(String str) {
        CharSequence trimmed;
        String obj;
        if (str == null || (trimmed = StringUtils.trim(str)) == null || (obj = trimmed.toString()) == null) {
            return "";
        }
        return obj;
    }
}
