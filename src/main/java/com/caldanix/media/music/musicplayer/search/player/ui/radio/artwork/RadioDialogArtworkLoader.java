/*
 * Loads dialog artwork into three views with Glide: a remote artwork view, a local logo view and
 * an icon view. loadRemoteArtwork tries the track artwork URL and falls back to loadStationLogo
 * when that URL sanitizes to empty. Station logos load into a StationLogoTarget, and an empty logo
 * URL shows a built fallback drawable instead. Every result and failure goes through Callback,
 * which supplies URL sanitizing, fallback drawables, palette updates, request-currency checks and
 * dialog refreshes.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;


import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.ArtworkUtils;
import androidx.fragment.app.Fragment;
import unnamed.RadioStreamUtils;

public final class RadioDialogArtworkLoader {
    public static final RadioDialogArtworkLoader INSTANCE = new RadioDialogArtworkLoader();

    /**
     * Hooks that the loader, RemoteArtworkRequestListener and StationLogoTarget call; the
     * implementer decides whether a request is current and how the dialog is redrawn.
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
     * Precondition: logoRemote must already carry a tag, as set by
     * RadioDialogArtworkBindCoordinator.setRequestKey, because the tag's string form becomes the
     * request key captured by the listener.
     */
    public static final void loadRemoteArtwork(Fragment fragment, Callback callback, ImageView logoRemote, ImageView logoLocal, ImageView bcIcon, String artworkUrl, String fallbackLogoUrl, String stationId) {
        String requestKey = logoRemote.getTag().toString();
        String safeArtworkUrl = callback.sanitizeArtworkUrl(artworkUrl);
        String safeFallbackLogoUrl = callback.sanitizeArtworkUrl(fallbackLogoUrl);
        // An empty sanitized artwork URL switches to the station logo path, using the sanitized
        // fallback URL and the current snapshot station name.
        if (safeArtworkUrl.length() == 0) {
            loadStationLogo(fragment, callback, logoRemote, logoLocal, bcIcon, safeFallbackLogoUrl, requestKey, callback.currentRadioSnapshotStationName());
            return;
        }
        RequestManager requestManager = Glide.with(fragment);
        // Clears any pending request on the remote view first. The chain that follows asks for a
        // bitmap through ArtworkUtils.resizeArtworkUrl(600, url), shows the theme chip drawable as
        // placeholder and on error, and attaches a listener holding the key, fallback URL and
        // station id so a failure can be handed back with them.
        requestManager.clear(logoRemote);
        ((RequestBuilder) ((RequestBuilder) Glide.with(fragment).asBitmap().load(ArtworkUtils.resizeArtworkUrl(600, safeArtworkUrl)).apply(ArtworkUtils.createLargeOptions()).placeholder(R.drawable.bg_gradient_theme_chip)).listener(new RemoteArtworkRequestListener(safeArtworkUrl, callback, logoRemote, logoLocal, bcIcon, requestKey, safeFallbackLogoUrl, stationId)).error(R.drawable.bg_gradient_theme_chip)).into(logoRemote);
    }

    /**
     * Loads into a StationLogoTarget rather than straight into the view, so the target can check
     * request currency before touching any view and can show the fallback drawable on failure.
     * StationLogoRequestListener only records success or failure for the URL.
     */
    private final void loadRemoteStationLogo(Fragment fragment, Callback callback, ImageView logoRemote, ImageView logoLocal, ImageView bcIcon, String logoUrl, String requestKey, Drawable fallback) {
        RequestBuilder builder = (RequestBuilder) ((RequestBuilder) Glide.with(fragment).asBitmap().load(ArtworkUtils.resizeArtworkUrl(600, logoUrl)).apply(ArtworkUtils.createLargeOptions()).listener(new StationLogoRequestListener(logoUrl)).placeholder(R.drawable.bg_gradient_theme_chip)).error(R.drawable.bg_gradient_theme_chip);
        builder.into(new StationLogoTarget(callback, logoRemote, requestKey, logoLocal, bcIcon, fallback));
    }

    /**
     * Resets all three views before loading: it clears pending Glide requests on the remote and
     * local views, blanks both images, hides the local and icon views, and then lets the callback
     * reset its own state.
     */
    public static final void loadStationLogo(Fragment fragment, Callback callback, ImageView logoRemote, ImageView logoLocal, ImageView bcIcon, String logoUrl, String requestKey, String stationName) {
        RequestManager remoteRequestManager = Glide.with(fragment);
        remoteRequestManager.clear(logoRemote);
        RequestManager localRequestManager = Glide.with(fragment);
        localRequestManager.clear(logoLocal);
        logoRemote.setImageDrawable((Drawable) null);
        logoLocal.setImageDrawable((Drawable) null);
        logoLocal.setVisibility(View.GONE);
        bcIcon.setVisibility(View.GONE);
        callback.resetDialogArtworkBeforeStationLogoLoad();
        String safeLogoUrl = callback.sanitizeArtworkUrl(logoUrl);
        // Built before branching so that both the load target and the empty-URL branch can use the
        // same drawable.
        Drawable fallback = callback.buildRadioStationFallbackDrawable(stationName, 22.0f, 22);
        if (safeLogoUrl.length() > 0) {
            INSTANCE.loadRemoteStationLogo(fragment, callback, logoRemote, logoLocal, bcIcon, safeLogoUrl, requestKey, fallback);
        } else {
            // No load is started on this branch, so the dialog is refreshed synchronously.
            INSTANCE.showFallbackLogo(callback, logoRemote, logoLocal, bcIcon, fallback, true);
        }
    }

    /**
     * Puts the fallback drawable in the local view, hides the icon, shows the chip drawable in the
     * remote view and resets the palette with a null bitmap. refreshImmediately chooses between a
     * direct refresh (true, from loadStationLogo) and a posted one (false, from
     * StationLogoTarget.onLoadFailed).
     */
    final void showFallbackLogo(Callback callback, ImageView logoRemote, ImageView logoLocal, ImageView bcIcon, Drawable fallback, boolean refreshImmediately) {
        logoLocal.setImageDrawable(fallback);
        logoLocal.setVisibility(View.VISIBLE);
        bcIcon.setVisibility(View.GONE);
        logoRemote.setImageResource(R.drawable.bg_gradient_theme_chip);
        callback.applyResolvedArtworkPalette((Bitmap) null, false, (String) null);
        if (refreshImmediately) {
            callback.refreshRadioNowPlayingDialogIfVisible();
            return;
        }
        callback.postRefreshRadioNowPlayingDialogIfVisible();
    }
}
