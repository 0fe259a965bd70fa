/*
 * Lets a fragment claim a back press; returning true stops further handling.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.navigation;

public interface BackPressConsumer {
    boolean consumeBackPress();
}
