/*
 * Media3 BitmapLoader for notification artwork. URIs that LocalPlaybackArtworkRegistry resolves to
 * a queue item are loaded through Glide on AsyncTaskRunner at 512 by 512 pixels and delivered
 * through a SettableFuture. All other URIs and raw bytes go to a DataSourceBitmapLoader.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import java.util.concurrent.ExecutionException;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.BitmapLoader;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSourceBitmapLoader;

import com.bumptech.glide.request.FutureTarget;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import unnamed.ArtworkKey;
import unnamed.AsyncTaskRunner;

/**
 * Loads notification artwork for local playback items and falls back to the default loader otherwise.
 */
public final class LocalPlaybackArtworkBitmapLoader implements BitmapLoader {
    public static final int NOTIFICATION_ARTWORK_SIZE = 512;

    private final Context appContext;
    private final DataSourceBitmapLoader fallback;

    public LocalPlaybackArtworkBitmapLoader(@NonNull Context context) {
        this.appContext = context.getApplicationContext();
        this.fallback = new DataSourceBitmapLoader(appContext);
    }

    @NonNull
    @Override
    public ListenableFuture<Bitmap> decodeBitmap(@NonNull byte[] data) {
        return fallback.decodeBitmap(data);
    }

    @NonNull
    @Override
    public ListenableFuture<Bitmap> loadBitmap(@NonNull Uri uri) {
        // Only URIs the registry maps to an item take the Glide path; anything else, including
        // unregistered ids, is handed to the fallback.
        LocalPlaybackItem item = LocalPlaybackArtworkRegistry.INSTANCE.resolve(uri);
        if (item == null) {
            return fallback.loadBitmap(uri);
        }

        SettableFuture<Bitmap> future = SettableFuture.create();
        // The future completes with the bitmap on success or with the thrown error, so a failure
        // in decodeItemBitmap reaches callers as a failed future.
        AsyncTaskRunner.execute(
                () -> decodeItemBitmap(item),
                value -> future.set((Bitmap) value),
                error -> future.setException((Throwable) error)
        );
        return future;
    }

    @Override
    public ListenableFuture<Bitmap> loadBitmapFromMetadata(@NonNull MediaMetadata metadata) {
        // Embedded bytes take priority over the URI; with neither, the method returns null rather
        // than a future.
        if (metadata.artworkData != null) {
            return decodeBitmap(metadata.artworkData);
        }
        if (metadata.artworkUri != null) {
            return loadBitmap(metadata.artworkUri);
        }
        return null;
    }

    public boolean supportsMimeType(@NonNull String mimeType) {
        return Util.isBitmapFactorySupportedMimeType(mimeType);
    }

    /**
     * Blocks on Glide's result until the bitmap is ready; loadBitmap runs it through
     * AsyncTaskRunner rather than on the calling thread.
     */
    public Bitmap decodeItemBitmap(@NonNull LocalPlaybackItem item) throws InterruptedException, ExecutionException {
        FutureTarget<Bitmap> futureTarget = Glide.with(appContext)
                .asBitmap()
                .load(new ArtworkKey(LegacyPlaybackModelMapper.toSong(item), false))
                .submit(NOTIFICATION_ARTWORK_SIZE, NOTIFICATION_ARTWORK_SIZE);
        try {
            Bitmap bitmap = (Bitmap) futureTarget.get();
            Bitmap.Config config = bitmap.getConfig();
            // The copy is independent of the Glide request, which the finally block cancels
            // whether or not get succeeded; a bitmap with no reported config is copied as
            // ARGB_8888.
            return bitmap.copy(config != null ? config : Bitmap.Config.ARGB_8888, false);
        } finally {
            futureTarget.cancel(true);
        }
    }
}
