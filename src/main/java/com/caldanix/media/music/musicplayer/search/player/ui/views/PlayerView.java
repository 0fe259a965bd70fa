package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.app.Dialog;

import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackRepeatMode;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackShuffleMode;

import unnamed.Song2;
import unnamed.TaggerDialog;

/**
 * The now-playing screen as PlayerPresenter drives it: the playing song, play state, queue
 * position, shuffle and repeat, times and seek position, favourite, and the dialogs and toasts it
 * shows. Times are in seconds; the seek progress is in thousandths.
 */
public interface PlayerView {
    void trackInfoChanged(Song2 song);

    void playbackChanged(boolean isPlaying);

    void shuffleChanged(LocalPlaybackShuffleMode shuffleMode);

    void repeatChanged(LocalPlaybackRepeatMode repeatMode);

    void queueChanged(int position, int length);

    void totalTimeChanged(long totalTime);

    void currentTimeChanged(long currentTimeSeconds);

    void currentTimeVisibilityChanged(boolean visible);

    void setSeekProgress(int progress);

    void favoriteChanged(boolean isFavorite);

    void showLyricsDialog(Dialog dialog);

    void showSongInfoDialog(Dialog dialog);

    void showTaggerDialog(TaggerDialog taggerDialog);

    void showToast(String message, int type);
}
