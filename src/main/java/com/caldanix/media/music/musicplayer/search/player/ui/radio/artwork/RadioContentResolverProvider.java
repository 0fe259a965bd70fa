/*
 * Single-method supplier that returns an Android ContentResolver when called.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import android.content.ContentResolver;

public interface RadioContentResolverProvider {
    ContentResolver get();
}
