/*
 * Glide target for a station logo load. Both outcomes act only while the callback reports isAdded
 * and the request key is still current for the logo view. On success a copied bitmap goes into the
 * logo view, the local logo and icon views are hidden, the palette is reset with a null bitmap and
 * a dialog refresh is posted. On failure the shared showFallbackLogo path runs with a posted
 * refresh.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import unnamed.RadioUtils2;

public final class StationLogoTarget extends SimpleTarget {
    final RadioDialogArtworkLoader.Callback callback;
    final ImageView fallbackLogoView;
    final ImageView logoView;
    /**
     * Built by loadStationLogo before the load starts, and used only in onLoadFailed.
     */
    final Drawable fallbackDrawable;
    final ImageView fallbackIconView;
    final String requestKey;

    public StationLogoTarget(RadioDialogArtworkLoader.Callback callback, ImageView logoView, String requestKey, ImageView fallbackLogoView, ImageView fallbackIconView, Drawable fallbackDrawable) {
        this.callback = callback;
        this.logoView = logoView;
        this.requestKey = requestKey;
        this.fallbackLogoView = fallbackLogoView;
        this.fallbackIconView = fallbackIconView;
        this.fallbackDrawable = fallbackDrawable;
    }

    public void onResourceReady(Bitmap resource, Transition transition) {
        if (this.callback.isAdded() && this.callback.isDialogArtworkRequestCurrent(this.logoView, this.requestKey)) {
            Bitmap copiedBitmap = RadioUtils2.copyBitmap(resource);
            // A null copy leaves the views as loadStationLogo reset them and skips the refresh.
            if (copiedBitmap != null) {
                ImageView imageView = this.logoView;
                ImageView imageView2 = this.fallbackLogoView;
                ImageView imageView3 = this.fallbackIconView;
                RadioDialogArtworkLoader.Callback callback = this.callback;
                imageView.setImageBitmap(copiedBitmap);
                imageView2.setVisibility(View.GONE);
                imageView3.setVisibility(View.GONE);
                // The palette is reset with null and false, the same as in showFallbackLogo, so
                // the logo bitmap is not passed on.
                callback.applyResolvedArtworkPalette((Bitmap) null, false, (String) null);
                callback.postRefreshRadioNowPlayingDialogIfVisible();
            }
        }
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        onResourceReady((Bitmap) resource, transition);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        if (this.callback.isAdded() && this.callback.isDialogArtworkRequestCurrent(this.logoView, this.requestKey)) {
            RadioDialogArtworkLoader.INSTANCE.showFallbackLogo(this.callback, this.logoView, this.fallbackLogoView, this.fallbackIconView, this.fallbackDrawable, false);
        }
    }
}
