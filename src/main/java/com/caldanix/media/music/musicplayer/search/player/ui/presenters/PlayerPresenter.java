package com.caldanix.media.music.musicplayer.search.player.ui.presenters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.caldanix.media.music.musicplayer.search.player.playback.LegacyPlaybackModelMapper;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClient;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClients;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackItem;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackSnapshot;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.SongInfoDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.views.PlayerView;

import unnamed.MediaActions;
import unnamed.PlaybackListenerDispatcher;
import unnamed.Song2;

import unnamed.TaggerDialog;
import unnamed.TaskRunnable5;

/**
 * Drives a player view from the local playback client: it passes on each playback snapshot
 * (song, play state, shuffle, repeat, queue position, times) and turns the view's buttons into
 * playback commands. While bound and playing, the elapsed time and the seek bar are refreshed
 * twice a second.
 */
public class PlayerPresenter extends Presenter<PlayerView> {
    private static final long UPDATE_INTERVAL_MS = 500;

    public final LocalPlaybackClient client = LocalPlaybackClients.getActive();
    public final PlaybackListenerDispatcher playbackListener = new PlaybackListenerDispatcher(3, this);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable updateTask = new TaskRunnable5(6, this);
    public LocalPlaybackSnapshot snapshot = new LocalPlaybackSnapshot();
    /** The position last reported or sought to, and when, to extrapolate it while playing. */
    public long basePositionMs;
    public long baseElapsedMs;
    public Song2 currentSong;
    /** Where a held seek button started, for scanForward and scanBackward. */
    public long scanStartMs;

    @Override
    public void bindView(PlayerView view) {
        super.bindView(view);
        client.addListener(playbackListener);
        updateTrackInfo();
        scheduleUpdate();
    }

    @Override
    public void unbindView(PlayerView view) {
        client.removeListener(playbackListener);
        handler.removeCallbacks(updateTask);
        super.unbindView(view);
    }

    /** Takes a new snapshot and shows what changed in it. */
    public static void onPlaybackSnapshot(PlayerPresenter presenter, LocalPlaybackSnapshot snapshot) {
        presenter.snapshot = snapshot;
        presenter.basePositionMs = snapshot.getPositionMs();
        presenter.baseElapsedMs = SystemClock.elapsedRealtime();
        PlayerView view = presenter.getView();
        if (view == null) {
            return;
        }
        LocalPlaybackItem item = snapshot.getCurrentItem();
        Song2 song = item != null ? LegacyPlaybackModelMapper.toSong(item) : null;
        if (song != null && !song.equals(presenter.currentSong)) {
            presenter.currentSong = song;
            view.trackInfoChanged(song);
        }
        view.playbackChanged(snapshot.isPlaying());
        view.shuffleChanged(snapshot.getShuffleMode());
        view.repeatChanged(snapshot.getRepeatMode());
        view.queueChanged(snapshot.getCurrentIndex(), snapshot.getQueue().size());
        view.totalTimeChanged(snapshot.getDurationMs() / 1000);
        presenter.updateRemainingTime();
        presenter.scheduleUpdate();
    }

    /** The periodic refresh: shows the time and plans the next refresh while playing. */
    public static void runPendingUpdate(PlayerPresenter presenter) {
        presenter.updateRemainingTime();
        presenter.scheduleUpdate();
    }

    /** Shows the song again once its placeholder artwork is ready, if it still plays there. */
    public static void applyArtworkPlaceholder(PlayerPresenter presenter, Song2 song, int position) {
        PlayerView view = presenter.getView();
        if (view != null && song.equals(presenter.currentSong) && presenter.snapshot.getCurrentIndex() == position) {
            view.trackInfoChanged(song);
        }
    }

    public final void scheduleUpdate() {
        handler.removeCallbacks(updateTask);
        if (getView() != null && snapshot.isPlaying()) {
            handler.postDelayed(updateTask, UPDATE_INTERVAL_MS);
        }
    }

    /** The playback position now: the base position, advanced by the time since while playing. */
    public final long positionMs() {
        long position = basePositionMs;
        if (snapshot.isPlaying()) {
            position += (long) ((SystemClock.elapsedRealtime() - baseElapsedMs) * snapshot.getPlaybackSpeed());
        }
        long duration = snapshot.getDurationMs();
        return duration > 0 ? Math.min(position, duration) : position;
    }

    public final void updateRemainingTime() {
        PlayerView view = getView();
        if (view == null) {
            return;
        }
        long position = positionMs();
        long duration = snapshot.getDurationMs();
        view.currentTimeChanged(position / 1000);
        view.setSeekProgress(duration > 0 ? (int) (position * 1000 / duration) : 0);
    }

    public final void updateTrackInfo() {
        PlayerView view = getView();
        LocalPlaybackItem item = snapshot.getCurrentItem();
        if (view != null && item != null) {
            currentSong = LegacyPlaybackModelMapper.toSong(item);
            view.trackInfoChanged(currentSong);
        }
    }

    public final void togglePlayback() {
        client.togglePlayback();
    }

    public final void toggleRepeat() {
        client.cycleRepeat();
    }

    public final void toggleShuffle() {
        client.toggleShuffle();
    }

    public final void skip() {
        client.skipNext();
    }

    public final void prev(boolean allowRestart) {
        client.skipPrevious(allowRestart);
    }

    /** Seeks to a seek bar position (0 to 1000 across the song). */
    public final void seekTo(int progress) {
        long duration = snapshot.getDurationMs();
        if (duration > 0) {
            seekToMs(duration * progress / 1000);
        }
    }

    public final void seekBack10() {
        seekToMs(Math.max(0, positionMs() - 10_000));
    }

    public final void seekForward10() {
        long target = positionMs() + 10_000;
        long duration = snapshot.getDurationMs();
        seekToMs(duration > 0 ? Math.min(target, duration) : target);
    }

    /**
     * A held forward button: step 0 marks the start, later steps jump further the longer it is
     * held (ten times the hold below five seconds, faster after).
     */
    public final void scanForward(int step, long holdMs) {
        if (step == 0) {
            scanStartMs = positionMs();
            return;
        }
        long target = scanStartMs + scanDistance(holdMs);
        long duration = snapshot.getDurationMs();
        seekToMs(duration > 0 ? Math.min(target, duration) : target);
    }

    /** A held back button, as scanForward but towards the start. */
    public final void scanBackward(int step, long holdMs) {
        if (step == 0) {
            scanStartMs = positionMs();
            return;
        }
        seekToMs(Math.max(0, scanStartMs - scanDistance(holdMs)));
    }

    private static long scanDistance(long holdMs) {
        return holdMs < 5000 ? holdMs * 10 : 50_000 + (holdMs - 5000) * 40;
    }

    private void seekToMs(long positionMs) {
        client.seekTo(positionMs);
        basePositionMs = positionMs;
        baseElapsedMs = SystemClock.elapsedRealtime();
        updateRemainingTime();
    }

    public final void toggleFavorite(Activity activity) {
        client.toggleFavorite();
    }

    public final void editTagsClicked(Activity activity) {
        PlayerView view = getView();
        if (view == null || currentSong == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putSerializable("model", currentSong);
        TaggerDialog dialog = new TaggerDialog();
        dialog.setArguments(args);
        view.showTaggerDialog(dialog);
    }

    public final void setRingtoneClicked(Context context) {
        if (currentSong != null) {
            MediaActions.setAsRingtone(currentSong, context);
        }
    }

    public final void songInfoClicked(Context context) {
        PlayerView view = getView();
        if (view != null && currentSong != null) {
            view.showSongInfoDialog(SongInfoDialog.getDialog(context, currentSong));
        }
    }

    public final void shareClicked(Context context) {
        if (currentSong != null) {
            currentSong.share(context);
        }
    }

    public final void cutMp3Clicked(Context context) {
        if (currentSong != null) {
            MediaActions.openInCutter(currentSong, context);
        }
    }
}
