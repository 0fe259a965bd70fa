/*
 * Carries the hosting radio fragment and the shared artwork cache, which the lookup apply step
 * fills with artwork-key to URL entries. Both references are stored as given and returned
 * unchanged.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import android.util.LruCache;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;

public final class RadioArtworkHostContext {
    private final LruCache<String, String> globalArtworkCache;
    private final RadioFragment host;

    public RadioArtworkHostContext(RadioFragment host, LruCache<String, String> globalArtworkCache) {
        this.host = host;
        this.globalArtworkCache = globalArtworkCache;
    }

    public final LruCache<String, String> getGlobalArtworkCache() {
        return this.globalArtworkCache;
    }

    public final RadioFragment getHost() {
        return this.host;
    }
}
