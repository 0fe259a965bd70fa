/*
 * Resolves a bitmap for the now-playing artwork by trying, in order, an already displayed bitmap,
 * a Glide download from a resolved URL, and the bitmap held by the artwork view. A short toast
 * appears when none of these yields one. Glide results are copied before they reach the consumers,
 * and each URL's outcome is recorded in ArtworkUrlFilter.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioArtworkBitmapConsumer;
import com.bumptech.glide.load.engine.GlideException;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.ArtworkUrlFilter;
import androidx.fragment.app.Fragment;
import unnamed.RadioUtils2;

public final class RadioNowPlayingArtworkBitmapLoader {
    public static final RadioNowPlayingArtworkBitmapLoader INSTANCE = new RadioNowPlayingArtworkBitmapLoader();

    private RadioNowPlayingArtworkBitmapLoader() {}

    public static void load(
            @NonNull Fragment fragment,
            @NonNull Context context,
            @Nullable Bitmap displayBitmap,
            @NonNull RadioNowPlayingSnapshot snapshot,
            @Nullable String artworkUrl,
            @Nullable String logoUrl,
            @Nullable View artworkView,
            @NonNull RadioArtworkBitmapConsumer onResolvedBitmap,
            @NonNull RadioArtworkBitmapConsumer onReady) {
        // An existing bitmap goes to onReady only; onResolvedBitmap is not called, and no copy is
        // made.
        if (displayBitmap != null) {
            onReady.accept(displayBitmap);
            return;
        }

        String actionUrl = RadioNowPlayingArtworkSourceResolver.resolveActionUrl(
                snapshot,
                artworkUrl,
                logoUrl,
                context.getContentResolver());
        // An empty resolved URL means there is nothing to download, so the artwork-view fallback
        // below is used instead.
        if (actionUrl.length() > 0) {
            final String safeArtworkUrl = actionUrl;
            // Glide.with(fragment) ties the request to the fragment's lifecycle, so if the
            // fragment is destroyed mid-load the request is cleared and no target callback runs.
            RequestBuilder<Bitmap> artworkRequest = Glide.with(fragment)
                .asBitmap()
                .load(safeArtworkUrl)
                .listener(new RequestListener<Bitmap>() {
                    // The listener records each URL's last outcome as failed or cleared. Returning
                    // false lets Glide go on to call the target's matching callback.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model,
                                                @NonNull Target<Bitmap> target, boolean isFirstResource) {
                        ArtworkUrlFilter.markFailed(safeArtworkUrl);
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(@NonNull Bitmap resource, @NonNull Object model,
                                                   Target<Bitmap> target, @NonNull DataSource dataSource,
                                                   boolean isFirstResource) {
                        ArtworkUrlFilter.clearFailed(safeArtworkUrl);
                        return false;
                    }
                });
            artworkRequest.into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed download shows the toast and does not fall back to the artwork
                        // view's bitmap.
                        RadioNowPlayingArtworkBitmapLoader.showUnavailable(context);
                    }
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        // Both consumers receive this copy; a null copy is reported as
                        // unavailable.
                        Bitmap ready = RadioUtils2.copyBitmap(resource);
                        if (ready == null) {
                            RadioNowPlayingArtworkBitmapLoader.showUnavailable(context);
                            return;
                        }
                        // onResolvedBitmap runs before onReady, so any state it stores is already
                        // in place when onReady acts.
                        onResolvedBitmap.accept(ready);
                        onReady.accept(ready);
                    }
                });
            return;
        }

        // Last resort when no URL resolves: the bitmap extracted from the artwork view, which may
        // itself be null.
        Bitmap hiddenArtworkBitmap = RadioNowPlayingArtworkSourceResolver.extractHeroBitmap(artworkView);
        if (hiddenArtworkBitmap != null) {
            onReady.accept(hiddenArtworkBitmap);
            return;
        }

        showUnavailable(context);
    }

    private static void showUnavailable(@NonNull Context context) {
        Toast.makeText(context, R.string.radio_details_artwork_unavailable, Toast.LENGTH_SHORT).show();
    }
}
