/*
 * Media3 Cast converter that keeps each outgoing MediaItem by media id and rewrites local items to
 * a URL served by LocalCastHttpServer when registration yields one. On the way back it returns the
 * kept original instead of the delegate's rebuilt item. Entries are keyed only by mediaId, so a
 * later item with the same id replaces the earlier one.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import android.net.Uri;

import androidx.annotation.NonNull;
import com.google.android.gms.cast.MediaQueueItem;

import java.util.concurrent.ConcurrentHashMap;

import androidx.media3.cast.DefaultMediaItemConverter;
import androidx.media3.cast.MediaItemConverter;
import androidx.media3.common.MediaItem;

/**
 * Converts local queue metadata to Cast MediaQueueItems.
 */
public final class LocalCastMediaItemConverter implements MediaItemConverter {
    private final DefaultMediaItemConverter delegate = new DefaultMediaItemConverter();
    private final ConcurrentHashMap<String, MediaItem> originals = new ConcurrentHashMap<String, MediaItem>();

    @NonNull
    @Override
    public MediaItem toMediaItem(@NonNull MediaQueueItem mediaQueueItem) {
        MediaItem converted = delegate.toMediaItem(mediaQueueItem);
        // Falls back to the delegate's conversion when no item with this media id went through
        // toMediaQueueItem.
        MediaItem original = originals.get(converted.mediaId);
        return original != null ? original : converted;
    }

    @NonNull
    @Override
    public MediaQueueItem toMediaQueueItem(@NonNull MediaItem mediaItem) {
        originals.put(mediaItem.mediaId, mediaItem);
        LocalPlaybackItem item = LocalPlaybackMediaItemCodec.INSTANCE.decode(mediaItem);
        String url = LocalCastHttpServer.INSTANCE.register(item);
        if (url != null) {
            mediaItem = mediaItem.buildUpon()
                    .setUri(Uri.parse(url))
                    .setMimeType("audio/*")
                    .setMediaMetadata(mediaItem.mediaMetadata.buildUpon().setArtworkUri(null).build())
                    .build();
        }
        return delegate.toMediaQueueItem(mediaItem);
    }
}
