package com.caldanix.media.music.musicplayer.search.player.ui.presenters;

import com.caldanix.media.music.musicplayer.search.player.playback.LegacyPlaybackModelMapper;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClient;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClients;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackItem;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackListener;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackSnapshot;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.QueueFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.PlaybackListenerDispatcher;
import unnamed.Song2;

/**
 * Hands the local playback queue to the queue screen: the queue it shows on binding, then each
 * queue the player reports while it stays bound.
 */
public class QueuePresenter extends Presenter<QueueFragment> {
    private final LocalPlaybackClient playbackClient = LocalPlaybackClients.getActive();
    private final LocalPlaybackListener playbackListener = new PlaybackListenerDispatcher(6, this);

    @Override
    public void bindView(QueueFragment view) {
        super.bindView(view);
        playbackClient.addListener(playbackListener);
        refreshQueue(this);
    }

    @Override
    public void unbindView(QueueFragment view) {
        playbackClient.removeListener(playbackListener);
        super.unbindView(view);
    }

    public static void onPlaybackSnapshot(QueuePresenter presenter, LocalPlaybackSnapshot snapshot) {
        presenter.render(snapshot);
    }

    /** Shows the queue the player holds now. */
    public static void refreshQueue(QueuePresenter presenter) {
        presenter.render(presenter.playbackClient.snapshot());
    }

    /** Empties the play queue; the player then reports the empty queue. */
    public static void clearQueue(QueuePresenter presenter) {
        presenter.playbackClient.clearQueue();
    }

    private void render(LocalPlaybackSnapshot snapshot) {
        QueueFragment view = getView();
        // A queue reported while no view is bound is dropped; binding shows the current one.
        if (view == null) {
            return;
        }
        List<Song2> songs = new ArrayList<>();
        for (LocalPlaybackItem item : snapshot.getQueue()) {
            songs.add(LegacyPlaybackModelMapper.toSong(item));
        }
        view.loadData(songs, snapshot.getCurrentIndex());
    }
}
