/*
 * Applies radio artwork results to the three image views of the now-playing dialog. A bitmap
 * already resolved for the same station is reused before any remote load. Otherwise the injected
 * remote loader runs, and if that load fails the station logo loader is used, provided the request
 * tag still matches. Shared state lives in RadioResolvedArtworkState: handleRemoteArtworkReady
 * fills it and resetBeforeStationLogoLoad empties it, so the reuse check depends on those calls.
 * Palette, queue updates and service notification are handed to callbacks supplied by the caller.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import com.bumptech.glide.Glide;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshot;

import unnamed.RadioUtils2;

public final class RadioDialogArtworkResultCoordinator {

    public static final RadioDialogArtworkResultCoordinator INSTANCE =
            new RadioDialogArtworkResultCoordinator();

    private RadioDialogArtworkResultCoordinator() {
    }

    /**
     * Returns true only when the state holds a bitmap whose station id equals the trimmed target
     * id. For example, a target of " 7 " matches a state id of "7". An empty target, or a state id
     * of "8", returns false without touching the views.
     */
    public static final boolean applyResolvedArtworkToDialogViews(
            RadioFragment fragment,
            ImageView largeImageView,
            ImageView gradientView,
            ImageView blurredBgView,
            String targetStationId,
            RadioResolvedArtworkState resolvedArtworkState,
            RadioResolvedArtworkPaletteApplier resolvedArtworkPaletteApplier) {
        String currentStationId = RadioDialogArtworkResultCoordinatorKt.trimToEmpty(targetStationId);
        if (resolvedArtworkState.getBitmap() == null || currentStationId.length() == 0
                || !TextUtils.equals(currentStationId, resolvedArtworkState.getStationId())) {
            return false;
        }
        // Pending Glide requests on the large and gradient views are cleared before the bitmap is
        // set, so a load that finishes later cannot replace it. This clearing happens even when
        // the null check below then returns false.
        Glide.with(fragment).clear(largeImageView);
        Glide.with(fragment).clear(gradientView);
        // The views get the bitmap returned by RadioUtils2.copyBitmap, not the stored one, and a
        // null result counts as a miss.
        Bitmap bitmap = RadioUtils2.copyBitmap(resolvedArtworkState.getBitmap());
        if (bitmap == null) {
            return false;
        }
        largeImageView.setImageBitmap(bitmap);
        // While the resolved bitmap is shown, the gradient and blurred background layers stay
        // hidden.
        gradientView.setVisibility(View.GONE);
        blurredBgView.setVisibility(View.GONE);
        resolvedArtworkPaletteApplier.apply(bitmap, true, currentStationId);
        return true;
    }

    /**
     * Records the plan's cached URL in the lookup state. It then shows the resolved bitmap if it
     * belongs to the plan's station, and otherwise starts a remote load with the cached URL and
     * the snapshot's logo URL.
     */
    public static final void applyCachedArtwork(
            RadioFragment fragment,
            ImageView largeImageView,
            ImageView gradientView,
            ImageView blurredBgView,
            RadioNowPlayingSnapshot snapshot,
            RadioDialogArtworkBindPlanner.Plan plan,
            RadioArtworkLookupState artworkLookupState,
            RadioResolvedArtworkState resolvedArtworkState,
            RadioResolvedArtworkPaletteApplier resolvedArtworkPaletteApplier,
            RadioDialogRemoteArtworkLoaderAction remoteArtworkLoaderAction,
            RadioDialogServiceArtworkNotifier serviceArtworkNotifier) {
        String cachedUrl = RadioDialogArtworkResultCoordinatorKt.trimToEmpty(plan.getArtworkUrl());
        artworkLookupState.setCachedArtwork(plan.getStationId(), plan.getArtworkKey(), cachedUrl);
        if (!applyResolvedArtworkToDialogViews(
                fragment,
                largeImageView,
                gradientView,
                blurredBgView,
                plan.getStationId(),
                resolvedArtworkState,
                resolvedArtworkPaletteApplier)) {
            remoteArtworkLoaderAction.load(
                    largeImageView,
                    gradientView,
                    blurredBgView,
                    cachedUrl,
                    snapshot.logoUrl,
                    plan.getStationId());
        }
        // The service is notified on both paths, keyed by the snapshot station's id rather than
        // the plan's.
        serviceArtworkNotifier.notify(snapshot.station.getStationIdProperty(), cachedUrl);
    }

    /**
     * Keeps the station id, so applyResolvedArtworkToDialogViews returns false until a new bitmap
     * is stored.
     */
    public static final void resetBeforeStationLogoLoad(RadioResolvedArtworkState resolvedArtworkState) {
        resolvedArtworkState.clearBitmapAndDialogPalette();
    }

    public static final void handleRemoteArtworkReady(
            Bitmap bitmap,
            String currentStationId,
            String resolvedUrl,
            ImageView largeImageView,
            ImageView gradientView,
            RadioResolvedArtworkState resolvedArtworkState,
            RadioResolvedArtworkPaletteApplier resolvedArtworkPaletteApplier,
            Runnable updateTempQueueRunnable,
            RadioDialogServiceArtworkNotifier serviceArtworkNotifier) {
        // Stored first so that later calls to applyResolvedArtworkToDialogViews for this station
        // can reuse the bitmap instead of loading it again.
        resolvedArtworkState.setResolvedArtwork(currentStationId, bitmap);
        largeImageView.setVisibility(View.GONE);
        gradientView.setVisibility(View.GONE);
        resolvedArtworkPaletteApplier.apply(bitmap, true, currentStationId);
        updateTempQueueRunnable.run();
        serviceArtworkNotifier.notify(currentStationId, resolvedUrl);
    }

    /**
     * A request counts as current when its tag equals the string form of the view's tag. Callbacks
     * for a tag the view no longer carries are ignored.
     */
    public static final boolean isRequestCurrent(ImageView imageView, String requestTag) {
        return TextUtils.equals(requestTag, imageView.getTag().toString());
    }

    public static final void handleRemoteArtworkLoadFailed(
            ImageView largeImageView,
            ImageView gradientView,
            ImageView blurredBgView,
            String requestTag,
            String resolvedUrl,
            String refreshKey,
            String currentStationId,
            RadioDialogArtworkRefreshRequester artworkRefreshRequester,
            RadioDialogStationLogoLoaderAction stationLogoLoaderAction,
            Runnable updateTempQueueRunnable) {
        // A failure for a superseded request is dropped, so it cannot disturb the request now
        // bound to the view.
        if (!isRequestCurrent(largeImageView, requestTag)) {
            return;
        }
        artworkRefreshRequester.refresh("radio_remote_artwork_load_failed", refreshKey);
        // After asking for a refresh under refreshKey, the dialog falls back to the station logo
        // loader with the same URL, tag and station.
        stationLogoLoaderAction.load(
                largeImageView,
                gradientView,
                blurredBgView,
                resolvedUrl,
                requestTag,
                currentStationId);
        updateTempQueueRunnable.run();
    }
}
