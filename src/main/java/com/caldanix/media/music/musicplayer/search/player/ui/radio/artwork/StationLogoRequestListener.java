/*
 * Glide listener that only keeps ArtworkUrlFilter's mark for one station logo URL up to date,
 * clearing it on success and setting it on failure. Both callbacks return false, so Glide still
 * delivers the resource or error to the StationLogoTarget.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.GlideException;

import unnamed.ArtworkUrlFilter;

public final class StationLogoRequestListener implements RequestListener {
    final String safeLogoUrl;

    public StationLogoRequestListener(String safeLogoUrl) {
        this.safeLogoUrl = safeLogoUrl;
    }

    public boolean onResourceReady(Bitmap resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        ArtworkUrlFilter.clearFailed(this.safeLogoUrl);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        return onResourceReady((Bitmap) resource, model, target, dataSource, isFirstResource);
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        ArtworkUrlFilter.markFailed(this.safeLogoUrl);
        return false;
    }
}
