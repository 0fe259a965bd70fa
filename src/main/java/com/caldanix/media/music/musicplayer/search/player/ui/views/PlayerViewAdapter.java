/*
 * Gives every PlayerView callback an empty body, so a subclass overrides only the calls it reacts
 * to and inherits no-ops for the rest. Being abstract, it is used only through such a subclass,
 * and anything it leaves unoverridden simply never reaches the screen.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.app.Dialog;

import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackRepeatMode;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackShuffleMode;

import unnamed.Song2;
import unnamed.TaggerDialog;

/**
 * A PlayerView that ignores every call; a screen that shows only part of the player (the mini
 * player) overrides the calls it follows.
 */
public abstract class PlayerViewAdapter implements PlayerView {
    @Override
    public void trackInfoChanged(Song2 song) {
    }

    @Override
    public void playbackChanged(boolean isPlaying) {
    }

    @Override
    public void shuffleChanged(LocalPlaybackShuffleMode shuffleMode) {
    }

    @Override
    public void repeatChanged(LocalPlaybackRepeatMode repeatMode) {
    }

    @Override
    public void queueChanged(int position, int length) {
    }

    @Override
    public void totalTimeChanged(long totalTime) {
    }

    @Override
    public void currentTimeChanged(long currentTimeSeconds) {
    }

    @Override
    public void currentTimeVisibilityChanged(boolean visible) {
    }

    @Override
    public void setSeekProgress(int progress) {
    }

    @Override
    public void favoriteChanged(boolean isFavorite) {
    }

    @Override
    public void showLyricsDialog(Dialog dialog) {
    }

    @Override
    public void showSongInfoDialog(Dialog dialog) {
    }

    @Override
    public void showTaggerDialog(TaggerDialog taggerDialog) {
    }

    /**
     * Unless a subclass overrides this, both the message text and its type are discarded and the
     * user sees nothing.
     */
    @Override
    public void showToast(String message, int type) {
    }
}
