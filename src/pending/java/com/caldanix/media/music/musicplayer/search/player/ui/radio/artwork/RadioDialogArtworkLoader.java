package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.a;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.ArtworkRequestBuilder;
import unnamed.ArtworkRequestManager;
import unnamed.ArtworkUtils;
import androidx.fragment.app.Fragment;
import unnamed.RadioStreamUtils;
import unnamed.ViewTarget;

/**
 * Loads remote artwork or a station logo into the dialog's views, or falls back to a generated
 * drawable. Host-specific behaviour goes through Callback.
 */
public final class RadioDialogArtworkLoader {
    public static final RadioDialogArtworkLoader INSTANCE = new RadioDialogArtworkLoader();

    /**
     * Every asynchronous result checks isAdded, isDialogArtworkRequestCurrent or both before it
     * touches views.
     */
    public interface Callback {
        void applyResolvedArtworkPalette(Bitmap bitmap, boolean z, String str);

        Drawable buildRadioStationFallbackDrawable(String str, float f, int i);

        String currentRadioMetaStationLabel();

        String currentRadioSnapshotStationName();

        void handleRemoteArtworkLoadFailed(ImageView imageView, ImageView imageView2, ImageView imageView3, String str, String str2, String str3);

        void handleRemoteArtworkReady(Bitmap bitmap, String str, String str2, ImageView imageView, ImageView imageView2);

        boolean isAdded();

        boolean isDialogArtworkRequestCurrent(ImageView imageView, String str);

        void logRadioMeta(String str);

        void postRefreshRadioNowPlayingDialogIfVisible();

        void refreshRadioNowPlayingDialogIfVisible();

        void resetDialogArtworkBeforeStationLogoLoad();

        String sanitizeArtworkUrl(String str);
    }

    private RadioDialogArtworkLoader() {
    }

    /**
     * The key comes from logoRemote's tag, so setRequestKey must have run first. A null tag throws
     * here.
     */
    public static final void loadRemoteArtwork(Fragment $this$loadRemoteArtwork, Callback callback, ImageView logoRemote, ImageView logoLocal, ImageView bcIcon, String artworkUrl, String fallbackLogoUrl, String stationId) {
        String requestKey = logoRemote.getTag().toString();
        String safeArtworkUrl = callback.sanitizeArtworkUrl(artworkUrl);
        String safeFallbackLogoUrl = callback.sanitizeArtworkUrl(fallbackLogoUrl);
        // sanitizeArtworkUrl must not return null. An empty result skips the remote load and shows
        // the station logo from the fallback URL.
        if (safeArtworkUrl.length() == 0) {
            loadStationLogo($this$loadRemoteArtwork, callback, logoRemote, logoLocal, bcIcon, safeFallbackLogoUrl, requestKey, callback.currentRadioSnapshotStationName());
            return;
        }
        ArtworkRequestManager requestManager = a.c($this$loadRemoteArtwork.getContext()).c($this$loadRemoteArtwork);
        // Cancels any pending load on logoRemote so an earlier request cannot land after this one.
        requestManager.clear(new ViewTarget(logoRemote));
        ((ArtworkRequestBuilder) ((ArtworkRequestBuilder) a.c($this$loadRemoteArtwork.getContext()).c($this$loadRemoteArtwork).asBitmap().load(ArtworkUtils.resizedUrl(600, safeArtworkUrl)).apply(ArtworkUtils.defaultOptions()).placeholder(R.drawable.bg_gradient_theme_chip)).listener(new RadioDialogArtworkLoader$loadRemoteArtwork$1(safeArtworkUrl, callback, logoRemote, logoLocal, bcIcon, requestKey, safeFallbackLogoUrl, stationId)).error(R.drawable.bg_gradient_theme_chip)).into(logoRemote);
    }

    private final void loadRemoteStationLogo(Fragment $this$loadRemoteStationLogo, Callback callback, ImageView logoRemote, ImageView logoLocal, ImageView bcIcon, String logoUrl, String requestKey, Drawable fallback) {
        // Uses the same resizedUrl size and chip drawables as loadRemoteArtwork. The listener only
        // updates the URL's failure mark.
        ArtworkRequestBuilder builder = (ArtworkRequestBuilder) ((ArtworkRequestBuilder) a.c($this$loadRemoteStationLogo.getContext()).c($this$loadRemoteStationLogo).asBitmap().load(ArtworkUtils.resizedUrl(600, logoUrl)).apply(ArtworkUtils.defaultOptions()).listener(new RadioDialogArtworkLoader$loadRemoteStationLogo$1(logoUrl)).placeholder(R.drawable.bg_gradient_theme_chip)).error(R.drawable.bg_gradient_theme_chip);
        // A custom target is used instead of the view so the stale-request check runs before the
        // bitmap is shown.
        builder.intoTarget(new RadioDialogArtworkLoader$loadRemoteStationLogo$2(callback, logoRemote, requestKey, logoLocal, bcIcon, fallback), null, builder, RadioStreamUtils.primaryPool);
    }

    /**
     * Clears both targets and both images and hides logoLocal and bcIcon. Then it shows either the
     * remote logo or the fallback drawable.
     */
    public static final void loadStationLogo(Fragment $this$loadStationLogo, Callback callback, ImageView logoRemote, ImageView logoLocal, ImageView bcIcon, String logoUrl, String requestKey, String stationName) {
        ArtworkRequestManager remoteRequestManager = a.c($this$loadStationLogo.getContext()).c($this$loadStationLogo);
        remoteRequestManager.clear(new ViewTarget(logoRemote));
        ArtworkRequestManager localRequestManager = a.c($this$loadStationLogo.getContext()).c($this$loadStationLogo);
        localRequestManager.clear(new ViewTarget(logoLocal));
        logoRemote.setImageDrawable((Drawable) null);
        logoLocal.setImageDrawable((Drawable) null);
        // 8 is View.GONE.
        logoLocal.setVisibility(8);
        bcIcon.setVisibility(8);
        callback.resetDialogArtworkBeforeStationLogoLoad();
        String safeLogoUrl = callback.sanitizeArtworkUrl(logoUrl);
        // Built up front so the empty-URL path and the remote load's failure path show the same
        // drawable.
        Drawable fallback = callback.buildRadioStationFallbackDrawable(stationName, 22.0f, 22);
        if (safeLogoUrl.length() > 0) {
            INSTANCE.loadRemoteStationLogo($this$loadStationLogo, callback, logoRemote, logoLocal, bcIcon, safeLogoUrl, requestKey, fallback);
        } else {
            INSTANCE.showFallbackLogo(callback, logoRemote, logoLocal, bcIcon, fallback, true);
        }
    }

    /**
     * Shows the fallback in logoLocal and the theme chip in logoRemote, and resets the palette
     * with a null bitmap. refreshImmediately is true from loadStationLogo and false from the async
     * failure path.
     */
    final void showFallbackLogo(Callback callback, ImageView logoRemote, ImageView logoLocal, ImageView bcIcon, Drawable fallback, boolean refreshImmediately) {
        logoLocal.setImageDrawable(fallback);
        logoLocal.setVisibility(0);
        bcIcon.setVisibility(8);
        logoRemote.setImageResource(R.drawable.bg_gradient_theme_chip);
        callback.applyResolvedArtworkPalette((Bitmap) null, false, (String) null);
        if (refreshImmediately) {
            callback.refreshRadioNowPlayingDialogIfVisible();
            return;
        }
        callback.postRefreshRadioNowPlayingDialogIfVisible();
    }
}
