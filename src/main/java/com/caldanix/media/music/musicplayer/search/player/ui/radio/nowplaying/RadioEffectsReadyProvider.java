/*
 * Reports readiness as one boolean.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

public interface RadioEffectsReadyProvider {

    boolean isReady();
}
