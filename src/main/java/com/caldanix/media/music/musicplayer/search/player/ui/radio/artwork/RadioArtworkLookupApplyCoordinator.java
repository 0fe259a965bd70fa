/*
 * Applies the outcome of an artist-artwork lookup to shared state and the screen, after
 * RadioArtworkLookupApplyPlanner decides what to do. apply builds a planner request from the
 * result, the in-flight key and the current song and artist. It then carries out the plan's flags
 * and either records a skip or publishes the URL. Publishing writes the safe URL to the lookup
 * state and the global cache, forwards it to the service updater and, if the now-playing dialog is
 * showing, loads it there. The empty-or-detached and invalid-URL skips also mark the key failed
 * and request a forced refresh.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import android.content.ContentResolver;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogLifecycleState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogVisibilityPolicy;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshot;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.function.Supplier;

import unnamed.AppAlertDialog;
import unnamed.StringUtils;

public final class RadioArtworkLookupApplyCoordinator {
    public static final RadioArtworkLookupApplyCoordinator INSTANCE = new RadioArtworkLookupApplyCoordinator();

    private RadioArtworkLookupApplyCoordinator() {
    }

    /**
     * Returns false for APPLY and for any unlisted action, which tells apply to publish. Each
     * listed skip logs one artist_art_apply_skipped line with the plan's skip reason plus the
     * fields that explain it, then returns true.
     */
    private final boolean handleSkippedPlan(RadioArtworkLookupApplyPlanner.Plan plan, String artworkKey, String stationId, String targetStationId, String rawUrl, RadioArtworkLookupState lookupState, boolean hasMetadata, Supplier<String> currentStationNameProvider, RadioArtworkLookupTask.Logger logger, RadioArtworkForceRefreshAction forceRefreshAction) {
        String stationName = currentStationNameProvider.get();
        switch (plan.getAction()) {
            case APPLY:
                return false;
            case SKIP_IN_FLIGHT_MISMATCH:
                logger.log("event=artist_art_apply_skipped station=" + stationName + " reason=" + plan.getSkipReason() + " artworkKey=" + artworkKey + " inflight=" + lookupState.getInFlightKey());
                return true;
            case SKIP_DOWNLOAD_DISABLED:
                logger.log("event=artist_art_apply_skipped station=" + stationName + " reason=" + plan.getSkipReason() + " artworkKey=" + artworkKey);
                return true;
            // This case and the invalid-URL case are the only ones that mark failure and force a
            // refresh; the other skips only log.
            case SKIP_EMPTY_OR_DETACHED:
                logger.log("event=artist_art_apply_skipped station=" + stationName + " reason=" + plan.getSkipReason() + " stationId=" + trimToEmpty(targetStationId));
                markFailedAndRefreshIfNeeded(plan, artworkKey, targetStationId, forceRefreshAction);
                return true;
            case SKIP_LOOKUP_CHANGED:
                logger.log("event=artist_art_apply_skipped station=" + stationName + " reason=" + plan.getSkipReason() + " artworkKey=" + artworkKey + " currentLookupKey=" + plan.getCurrentLookupKey());
                return true;
            case SKIP_STATION_OR_METADATA_MISMATCH:
                logger.log("event=artist_art_apply_skipped station=" + stationName + " reason=" + plan.getSkipReason() + " stationId=" + stationId + " activeStationId=" + plan.getActiveStationId() + " hasMetadata=" + hasMetadata);
                return true;
            case SKIP_INVALID_ARTWORK_URL:
                logger.log("event=artist_art_apply_skipped station=" + stationName + " reason=" + plan.getSkipReason() + " stationId=" + stationId + " rawUrl=" + rawUrl);
                markFailedAndRefreshIfNeeded(plan, artworkKey, targetStationId, forceRefreshAction);
                return true;
        }
        return false;
    }

    /**
     * Does nothing unless the dialog is showing with a view and all three image views are found.
     * The snapshot's logo URL is passed alongside the artwork URL, or null when there is no
     * snapshot.
     */
    private final void loadDialogArtworkIfVisible(RadioNowPlayingDialogLifecycleState dialogState, String artworkUrl, String stationId, Supplier<RadioNowPlayingSnapshot> nowPlayingSnapshotProvider, RadioArtworkRemoteLoader remoteLoader) {
        AppAlertDialog dialog = dialogState.getDialog();
        View view = dialogState.getView();
        if (RadioNowPlayingDialogVisibilityPolicy.isShowingWithView(dialog, view) && view != null) {
            ImageView logoView = (ImageView) view.findViewById(R.id.radio_now_playing_logo);
            if (logoView != null) {
                ImageView fallbackLogoView = (ImageView) view.findViewById(R.id.radio_now_playing_fallback_logo);
                if (fallbackLogoView != null) {
                    ImageView fallbackIconView = (ImageView) view.findViewById(R.id.radio_now_playing_fallback_icon);
                    if (fallbackIconView != null) {
                        RadioNowPlayingSnapshot snapshot = nowPlayingSnapshotProvider.get();
                        remoteLoader.load(logoView, fallbackLogoView, fallbackIconView, artworkUrl, snapshot != null ? snapshot.logoUrl : null, stationId);
                    }
                }
            }
        }
    }

    /**
     * The refresh call is unconditional; only markFailed depends on the plan's markFailure flag. A
     * null refresh reason is sent as an empty string.
     */
    private final void markFailedAndRefreshIfNeeded(RadioArtworkLookupApplyPlanner.Plan plan, String artworkKey, String targetStationId, RadioArtworkForceRefreshAction forceRefreshAction) {
        if (plan.getMarkFailure()) {
            RadioArtworkLookupFailureCache.markFailed(artworkKey);
        }
        String refreshReason = plan.getRefreshReason();
        if (refreshReason == null) {
            refreshReason = "";
        }
        forceRefreshAction.refresh(refreshReason, targetStationId);
    }

    /**
     * Same null-to-empty trim as RadioArtworkFragmentControllerKt.trimToEmpty, used only for the
     * stationId in the empty-or-detached skip log.
     */
    private final String trimToEmpty(String value) {
        String trimmed = null;
        if (value != null) {
            trimmed = StringUtils.trim(value).toString();
        }
        return trimmed == null ? "" : trimmed;
    }

    /**
     * downloadEnabled, hostAttached, rawUrl and contentResolver only feed the planner. stationId
     * is where artwork state is claimed and the dialog load is keyed, while targetStationId is
     * where the service update and any forced refresh go.
     */
    public static final void apply(RadioArtworkLookupTask.Result result, String artworkKey, String stationId, String targetStationId, RadioArtworkLookupState lookupState, RadioMetadataState metadataState, RadioNowPlayingDialogLifecycleState dialogState, boolean downloadEnabled, boolean hostAttached, String rawUrl, boolean hasMetadata, ContentResolver contentResolver, LruCache<String, String> globalArtworkCache, Supplier<String> currentStationNameProvider, RadioArtworkLookupTask.Logger logger, RadioArtworkForceRefreshAction forceRefreshAction, RadioArtworkServiceUpdater serviceUpdater, Supplier<RadioNowPlayingSnapshot> nowPlayingSnapshotProvider, RadioArtworkRemoteLoader remoteLoader) {
        String imageUrl = result.getImageUrl();
        // Trace markers around the apply step; their results are discarded.
        String traceStart = "stationId=" + stationId + " key=" + artworkKey;
        SystemClock.elapsedRealtime();
        TextUtils.isEmpty(traceStart);
        String traceResult = "unknown";
        RadioArtworkLookupApplyPlanner.Plan plan;
        try {
            // The in-flight key is read here, before the plan may clear it below.
            plan = RadioArtworkLookupApplyPlanner.plan(new RadioArtworkLookupApplyPlanner.Request(artworkKey, lookupState.getInFlightKey(), imageUrl, downloadEnabled, hostAttached, stationId, rawUrl, hasMetadata, metadataState.getSong(), metadataState.getArtist(), contentResolver));
            // For APPLY the trace result stays unknown until publishing succeeds. A skip records
            // the plan's apply result at once, so the final trace line shows it too.
            traceResult = plan.getAction() != RadioArtworkLookupApplyPlanner.Action.APPLY ? plan.getApplyResult() : "unknown";
        } catch (Throwable e) {
            String traceEnd = "result=" + traceResult + " stationId=" + stationId + " key=" + artworkKey;
            SystemClock.elapsedRealtime();
            TextUtils.isEmpty(traceEnd);
            // A planner exception is rethrown unchanged, before any lookup state is touched in
            // this method.
            throw e;
        }
        String applyResult = traceResult;
        try {
            // Both state changes run before the skip check, so a skipped plan can still clear the
            // in-flight key or claim the artwork state.
            if (plan.getClearInFlight()) {
                lookupState.clearInFlight();
            }
            if (plan.getClaimArtworkState()) {
                lookupState.claimArtworkState(stationId, artworkKey);
            }
            // The lookup result's image URL fills handleSkippedPlan's rawUrl parameter, so that is
            // the URL an invalid-URL skip logs.
            if (!INSTANCE.handleSkippedPlan(plan, artworkKey, stationId, targetStationId, imageUrl, lookupState, hasMetadata, currentStationNameProvider, logger, forceRefreshAction)) {
                String safeArtworkUrl = plan.getSafeArtworkUrl();
                if (plan.getClearFailure()) {
                    RadioArtworkLookupFailureCache.clearFailure(artworkKey);
                }
                // Lookup state and cache are written first, then the log, the service update and
                // the dialog load, so the cache already holds the URL when the service is updated.
                lookupState.setArtworkUrl(safeArtworkUrl);
                globalArtworkCache.put(artworkKey, safeArtworkUrl);
                logger.log("event=artist_art_apply_ok station=" + String.valueOf(currentStationNameProvider.get()) + " stationId=" + stationId + " artworkKey=" + artworkKey + " url=" + safeArtworkUrl);
                serviceUpdater.update(targetStationId, safeArtworkUrl);
                INSTANCE.loadDialogArtworkIfVisible(dialogState, safeArtworkUrl, stationId, nowPlayingSnapshotProvider, remoteLoader);
                applyResult = plan.getApplyResult();
            }
        } catch (Throwable e) {
            // traceResult, not applyResult, goes into this line, so an exception while publishing
            // reports unknown for an APPLY plan.
            String traceEnd = "result=" + traceResult + " stationId=" + stationId + " key=" + artworkKey;
            SystemClock.elapsedRealtime();
            TextUtils.isEmpty(traceEnd);
            throw e;
        }
        String traceEnd = "result=" + applyResult + " stationId=" + stationId + " key=" + artworkKey;
        SystemClock.elapsedRealtime();
        TextUtils.isEmpty(traceEnd);
    }
}
