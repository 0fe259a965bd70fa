/*
 * Decides how the radio now-playing dialog shows artwork, then runs that decision. bind gathers
 * station, metadata and lookup fields into a planner request and lets
 * RadioDialogArtworkBindPlanner pick an action. It tags all three image views with the plan's
 * request key, then dispatches to the injected callbacks to apply cached artwork, load the station
 * logo, request a refresh or fetch new artwork. The tag is written before any callback runs, so
 * asynchronous results started here are judged against the newest request.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import android.content.ContentResolver;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.ImageView;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshot;

import kotlin.NoWhenBranchMatchedException;

public final class RadioDialogArtworkBindCoordinator {
    public static final RadioDialogArtworkBindCoordinator INSTANCE = new RadioDialogArtworkBindCoordinator();

    private RadioDialogArtworkBindCoordinator() {
    }

    public static final void bind(ImageView logoRemote, ImageView logoLocal, ImageView bcIcon, RadioNowPlayingSnapshot snapshot, RadioMetadataState metadataState, RadioArtworkLookupState lookupState, boolean forceReloadLocal, RadioArtworkUrlCacheReader urlCacheReader, ContentResolver contentResolver, RadioDialogCachedArtworkApplier cachedArtworkApplier, RadioDialogStationLogoLoaderAction stationLogoLoader, RadioDialogArtworkFetchAction artworkFetcher, RadioDialogArtworkRefreshRequester refreshRequester) {
        ImageView imageView = logoRemote;
        ImageView imageView2 = logoLocal;
        ImageView imageView3 = bcIcon;
        RadioNowPlayingSnapshot radioNowPlayingSnapshot = snapshot;
        RadioMetadataState radioMetadataState = metadataState;
        RadioArtworkLookupState lookup = lookupState;
        // The request takes, in order: station id and logo URL from the snapshot; metadata station
        // id, song and artist; lookup station id, key and URL; then the force flag, the cache
        // reader and the resolver.
        RadioDialogArtworkBindPlanner.Request request = new RadioDialogArtworkBindPlanner.Request(radioNowPlayingSnapshot.station.getStationIdProperty(), radioNowPlayingSnapshot.logoUrl, radioMetadataState.getStationId(), radioMetadataState.getSong(), radioMetadataState.getArtist(), lookup.getStationId(), lookup.getArtworkKey(), lookup.getArtworkUrl(), forceReloadLocal, urlCacheReader, contentResolver);
        RadioDialogArtworkBindPlanner.Plan plan = RadioDialogArtworkBindPlanner.plan(request);
        String str = plan.getStationId();
        String str2 = plan.getArtworkKey();
        String hm = "stationId=" + str + " key=" + str2 + " hasMetadata=" + plan.getHasMetadata();
        // Trace messages are built but not emitted.
        SystemClock.elapsedRealtime();
        TextUtils.isEmpty(hm);
        // Stays "unknown" if a callback throws before the plan's result is copied, and the finally
        // block then reports that value.
        String result = "unknown";
        try {
            // Tagging comes before dispatch because RadioDialogArtworkLoader.loadRemoteArtwork
            // reads the remote view's tag back as its request key.
            INSTANCE.setRequestKey(imageView, imageView2, imageView3, plan.getRequestKey());
            switch (plan.getAction()) {
                // Both cache actions share one path, and the applier receives the whole snapshot
                // and plan.
                case APPLY_GLOBAL_CACHE:
                case APPLY_CURRENT_CACHE:
                    cachedArtworkApplier.apply(imageView, imageView2, imageView3, snapshot, plan);
                    result = plan.getResult();
                    break;
                case LOAD_STATION_LOGO_NO_ARTWORK_KEY:
                    // The refresh is requested with the reason "radio_no_local_artwork_key" before
                    // the logo load starts.
                    refreshRequester.refresh("radio_no_local_artwork_key", plan.getStationId());
                    stationLogoLoader.load(imageView, imageView2, imageView3, plan.getStationLogoUrl(), plan.getRequestKey(), radioNowPlayingSnapshot.stationName);
                    result = plan.getResult();
                    break;
                case LOAD_STATION_LOGO_AND_FETCH:
                    stationLogoLoader.load(imageView, imageView2, imageView3, plan.getStationLogoUrl(), plan.getRequestKey(), radioNowPlayingSnapshot.stationName);
                    // The logo load is started first, then the fetch receives song, artist and
                    // station id from the plan, in that order.
                    artworkFetcher.fetch(plan.getSongForArtwork(), plan.getArtistForArtwork(), plan.getStationId());
                    result = plan.getResult();
                    break;
                case LOAD_STATION_LOGO:
                    stationLogoLoader.load(imageView, imageView2, imageView3, plan.getStationLogoUrl(), plan.getRequestKey(), radioNowPlayingSnapshot.stationName);
                    result = plan.getResult();
                    break;
                default:
                    // Any action value not handled above throws, so a new planner action needs a
                    // case here.
                    throw new NoWhenBranchMatchedException();
            }
        } finally {
            // Runs even when a callback throws, and summarises the outcome using the same station
            // id and key as the opening trace.
            String ms = "result=" + result + " stationId=" + plan.getStationId() + " key=" + plan.getArtworkKey();
            SystemClock.elapsedRealtime();
            TextUtils.isEmpty(ms);
        }
    }

    /**
     * Writes the same key as the tag of all three views, replacing whatever tag they held.
     */
    public static final void setRequestKey(ImageView logoRemote, ImageView logoLocal, ImageView bcIcon, String requestKey) {
        logoRemote.setTag(requestKey);
        logoLocal.setTag(requestKey);
        bcIcon.setTag(requestKey);
    }
}
