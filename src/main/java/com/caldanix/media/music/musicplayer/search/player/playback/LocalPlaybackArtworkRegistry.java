/*
 * Links synthetic artwork URIs to queue items. uri stores the item by id in a static map shared by
 * all callers and returns a URI naming that id, and resolve maps such a URI back to the stored
 * item.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.IntParser;

/**
 * Maps playback notification artwork URIs to local queue items.
 */
public final class LocalPlaybackArtworkRegistry {
    private static final String SCHEME = "jukebox-local-artwork";
    private static final String AUTHORITY = "song";

    @NonNull
    private static final ConcurrentHashMap<Long, LocalPlaybackItem> items = new ConcurrentHashMap<Long, LocalPlaybackItem>();

    public static final LocalPlaybackArtworkRegistry INSTANCE = new LocalPlaybackArtworkRegistry();

    private LocalPlaybackArtworkRegistry() {
    }

    @Nullable
    public LocalPlaybackItem resolve(@NonNull Uri uri) {
        // Any other scheme or authority, such as a file or content URI, resolves to null.
        if (!java.util.Objects.equals(uri.getScheme(), SCHEME) || !java.util.Objects.equals(uri.getAuthority(), AUTHORITY)) {
            return null;
        }

        String segment = uri.getLastPathSegment();
        if (segment == null) {
            return null;
        }

        // A last segment that does not parse as a long yields null; the revision query parameter
        // plays no part in lookup.
        Long id = IntParser.toLongOrNull(segment);
        return id != null ? items.get(id) : null;
    }

    @NonNull
    public Uri uri(@NonNull LocalPlaybackItem item) {
        // A later item with the same id replaces the stored one.
        items.put(item.getId(), item);
        // The revision parameter carries the application's artwork refresh version, so the URI
        // string changes when that version changes while the id still resolves.
        return new Uri.Builder()
                .scheme(SCHEME)
                .authority(AUTHORITY)
                .appendPath(String.valueOf(item.getId()))
                .appendQueryParameter("revision", String.valueOf(MusicPlayerApplication.getInstance().getArtworkRefreshVersion()))
                .build();
    }
}
