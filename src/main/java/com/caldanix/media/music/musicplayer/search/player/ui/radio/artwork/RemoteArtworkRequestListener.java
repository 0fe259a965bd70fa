/*
 * Glide listener for one remote artwork request. On success it checks that the request is still
 * current, copies the bitmap, clears the URL's failed mark and passes the copy, station id and URL
 * to the callback. On failure it marks the URL failed, logs a meta line and, while the callback
 * reports isAdded, posts an ArtworkFailedRunnable to the logo view. Failure handling therefore
 * runs later on the view's message queue, not inside Glide's callback.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;

import unnamed.ArtworkFailedRunnable;
import unnamed.ArtworkUrlFilter;
import unnamed.RadioUtils2;

public final class RemoteArtworkRequestListener implements RequestListener {
    final ImageView fallbackIconView;
    final RadioDialogArtworkLoader.Callback callback;
    final ImageView fallbackLogoView;
    final ImageView logoView;
    final String requestKey;
    final String safeArtworkUrl;
    final String safeFallbackLogoUrl;
    final String stationId;

    public RemoteArtworkRequestListener(String safeArtworkUrl, RadioDialogArtworkLoader.Callback callback, ImageView logoView, ImageView fallbackLogoView, ImageView fallbackIconView, String requestKey, String safeFallbackLogoUrl, String stationId) {
        this.safeArtworkUrl = safeArtworkUrl;
        this.callback = callback;
        this.logoView = logoView;
        this.fallbackLogoView = fallbackLogoView;
        this.fallbackIconView = fallbackIconView;
        this.requestKey = requestKey;
        this.safeFallbackLogoUrl = safeFallbackLogoUrl;
        this.stationId = stationId;
    }

    // Entry point used by the runnable posted after a failed load.
    public static void dispatchLoadFailed(RadioDialogArtworkLoader.Callback callback, ImageView logoView, ImageView fallbackLogoView, ImageView fallbackIconView, String requestKey, String safeFallbackLogoUrl, String stationId) {
        onLoadFailed$lambda$0(callback, logoView, fallbackLogoView, fallbackIconView, requestKey, safeFallbackLogoUrl, stationId);
    }

    /**
     * Forwards every argument unchanged, in the same order, to handleRemoteArtworkLoadFailed.
     */
    private static final void onLoadFailed$lambda$0(RadioDialogArtworkLoader.Callback callback, ImageView logoView, ImageView fallbackLogoView, ImageView fallbackIconView, String requestKey, String safeFallbackLogoUrl, String stationId) {
        callback.handleRemoteArtworkLoadFailed(logoView, fallbackLogoView, fallbackIconView, requestKey, safeFallbackLogoUrl, stationId);
    }

    /**
     * Returning true for a stale request tells Glide the result is handled, so it is not set on
     * logoRemote; returning false lets Glide set the bitmap on the view as usual.
     */
    public boolean onResourceReady(Bitmap resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        if (!this.callback.isDialogArtworkRequestCurrent(this.logoView, this.requestKey)) {
            return true;
        }
        // The callback receives a copy rather than Glide's resource. When the copy is null the
        // callback is skipped and the failed mark is left as it was, though Glide still shows the
        // image.
        Bitmap copiedBitmap = RadioUtils2.copyBitmap(resource);
        if (copiedBitmap == null) {
            return false;
        }
        ArtworkUrlFilter.clearFailed(this.safeArtworkUrl);
        this.callback.handleRemoteArtworkReady(copiedBitmap, this.stationId, this.safeArtworkUrl, this.fallbackLogoView, this.fallbackIconView);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        return onResourceReady((Bitmap) resource, model, target, dataSource, isFirstResource);
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // The URL is marked failed before logging. The error field only reports whether Glide
        // supplied an exception.
        ArtworkUrlFilter.markFailed(this.safeArtworkUrl);
        RadioDialogArtworkLoader.Callback callback = this.callback;
        String hm = "event=artwork_load_failed station=" + callback.currentRadioMetaStationLabel() + " url=" + this.safeArtworkUrl + " error=" + (e != null ? "GlideException" : "unknown");
        String str = hm;
        callback.logRadioMeta(str);
        // Once the callback reports it is no longer added, nothing is posted and only the failed
        // mark and log line remain.
        if (this.callback.isAdded()) {
            ImageView imageView = this.logoView;
            imageView.post(new ArtworkFailedRunnable(this.callback, imageView, this.fallbackLogoView, this.fallbackIconView, this.requestKey, this.safeFallbackLogoUrl, this.stationId, 0));
        }
        // Returning false lets Glide apply the error drawable to the view.
        return false;
    }
}
