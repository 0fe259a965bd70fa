package com.caldanix.media.music.musicplayer.search.player.playback;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.cast.MediaQueueItem;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.DefaultMediaItemConverter;
import unnamed.MediaItemConverter;
import unnamed.MediaItemInfo;
import unnamed.MediaItemInfoBuilder;
import unnamed.MediaMetadataBuilder;
import unnamed.PlaybackParamsDefaults;

/**
 * Converts local queue metadata to Cast MediaQueueItems.
 */
public final class LocalCastMediaItemConverter implements MediaItemConverter {
    private final DefaultMediaItemConverter delegate = new DefaultMediaItemConverter();
    /**
     * Keyed by media item id, this holds each item as handed in, so toMediaItem can return it
     * instead of the rewritten Cast version.
     */
    private final ConcurrentHashMap<String, MediaItemInfo> originals = new ConcurrentHashMap<String, MediaItemInfo>();

    @NonNull
    @Override
    public MediaItemInfo toMediaItem(@NonNull MediaQueueItem mediaQueueItem) {
        MediaItemInfo converted = delegate.toMediaItem(mediaQueueItem);
        // The lookup uses the converted item's id; an id never sent through toMediaQueueItem
        // yields the converted item.
        MediaItemInfo original = originals.get(converted.id);
        return original != null ? original : converted;
    }

    @NonNull
    @Override
    public MediaQueueItem toMediaQueueItem(@NonNull MediaItemInfo mediaItem) {
        // Stored before any rewrite, so the original URL and artwork survive the round trip.
        originals.put(mediaItem.id, mediaItem);
        LocalPlaybackItem item = LocalPlaybackMediaItemCodec.INSTANCE.decode(mediaItem);
        String url = LocalCastHttpServer.INSTANCE.register(item);
        // When no URL comes back, the item goes to the delegate unchanged.
        if (url != null) {
            MediaItemInfoBuilder builder = mediaItem.toBuilder();
            builder.url = Uri.parse(url);
            builder.contentType = "audio/*";
            MediaMetadataBuilder metadataBuilder = mediaItem.metadata.toBuilder();
            // Artwork URI is dropped from the metadata sent with the local server URL.
            metadataBuilder.artworkUri = null;
            builder.metadata = new PlaybackParamsDefaults(metadataBuilder);
            mediaItem = builder.build();
        }
        return delegate.toMediaQueueItem(mediaItem);
    }
}
