/*
 * Exposes a single boolean attached-state query named isAdded.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

public interface RadioDialogAttachedStateProvider {

    boolean isAdded();
}
