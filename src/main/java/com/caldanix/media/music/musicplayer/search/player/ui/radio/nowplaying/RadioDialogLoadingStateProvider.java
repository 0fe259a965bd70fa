/*
 * Reports whether something is still loading, as one boolean.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

public interface RadioDialogLoadingStateProvider {

    boolean isLoading();
}
