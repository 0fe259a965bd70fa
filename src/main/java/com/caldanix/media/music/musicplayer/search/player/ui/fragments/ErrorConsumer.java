/*
 * Hands each received error to SkinFragment's handler; a non-Throwable argument throws
 * ClassCastException.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import unnamed.Consumer2;

public final class ErrorConsumer implements Consumer2 {
    @Override
    public final void accept(Object obj) {
        SkinFragment.handleError((Throwable) obj);
    }
}
