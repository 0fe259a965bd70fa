/*
 * Answers whether snow should be kept, as one boolean.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

public interface RadioEffectsKeepSnowProvider {

    boolean shouldKeepSnow();
}
