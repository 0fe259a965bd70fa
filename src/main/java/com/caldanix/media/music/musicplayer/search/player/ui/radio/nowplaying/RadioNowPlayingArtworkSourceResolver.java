package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import unnamed.ArtworkUrlFilter;

/**
 * Picks the source of the now playing artwork: the looked-up song artwork of the shown station,
 * else the station logo, else the bitmap already in the dialog's artwork view.
 */
public final class RadioNowPlayingArtworkSourceResolver {
    private RadioNowPlayingArtworkSourceResolver() {
    }

    /**
     * Returns "" when neither the artwork nor the logo is a usable image URL. The looked-up
     * artwork counts only while it belongs to the snapshot's station.
     */
    public static String resolveActionUrl(RadioNowPlayingSnapshot snapshot, String lookupStationId, String artworkUrl, ContentResolver resolver) {
        String snapshotStationId = snapshot.station != null ? snapshot.station.getStationId() : null;
        if (lookupStationId == null || snapshotStationId == null || lookupStationId.equals(snapshotStationId)) {
            String artwork = ArtworkUrlFilter.getValidUrlWithResolver(artworkUrl, resolver);
            if (artwork.length() > 0) {
                return artwork;
            }
        }
        return ArtworkUrlFilter.getValidUrlWithResolver(snapshot.logoUrl, resolver);
    }

    /** The bitmap shown in the dialog's artwork view, or null. */
    public static Bitmap extractHeroBitmap(View dialogView) {
        if (dialogView == null) {
            return null;
        }
        View found = dialogView instanceof ImageView ? dialogView : dialogView.findViewById(R.id.radio_now_playing_logo);
        if (!(found instanceof ImageView)) {
            return null;
        }
        Drawable drawable = ((ImageView) found).getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }
}
