/*
 * Turns playback snapshots into pager items for the queue view. While a view is bound, a listener
 * is registered on the playback client that was active when the presenter was built. Snapshots
 * reach renderSnapshot, which maps each queue entry to a QueuePagerItemView and hands the list,
 * with the current index, to the view.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.presenters;

import com.bumptech.glide.RequestManager;
import com.caldanix.media.music.musicplayer.search.player.playback.LegacyPlaybackModelMapper;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClient;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClients;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackItem;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackListener;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackSnapshot;
import com.caldanix.media.music.musicplayer.search.player.ui.modelviews.QueuePagerItemView;
import com.caldanix.media.music.musicplayer.search.player.ui.views.QueuePagerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.PlaybackListenerDispatcher;

public class QueuePagerPresenter extends Presenter<QueuePagerView> {
    private static final String TAG = "QueuePagerPresenter";
    private final RequestManager requestManager;
    private final LocalPlaybackClient playbackClient = LocalPlaybackClients.getActive();
    private final LocalPlaybackListener playbackListener = new PlaybackListenerDispatcher(5, this);


    public QueuePagerPresenter(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @Override
    public void bindView(QueuePagerView view) {
        // The view is set before the listener is added, so a snapshot that arrives once the
        // listener is registered finds it.
        super.bindView(view);
        playbackClient.addListener(playbackListener);
    }

    @Override
    public void unbindView(QueuePagerView view) {
        // Stops updates before the view reference is dropped; renderSnapshot would skip them
        // anyway once the view is null.
        playbackClient.removeListener(playbackListener);
        super.unbindView(view);
    }

    public static void onSnapshot(QueuePagerPresenter queuePagerPresenter, LocalPlaybackSnapshot localPlaybackSnapshot) {
        queuePagerPresenter.renderSnapshot(localPlaybackSnapshot);
    }

    private void renderSnapshot(LocalPlaybackSnapshot snapshot) {
        QueuePagerView view = getView();
        if (view == null) {
            return;
        }

        List<QueuePagerItemView> items = new ArrayList<>();
        // Example: a queue of three entries with current index 1 yields three items, each sharing
        // requestManager, and then loadData(items, 1).
        for (LocalPlaybackItem item : snapshot.getQueue()) {
            items.add(new QueuePagerItemView(LegacyPlaybackModelMapper.toSong(item), requestManager));
        }
        view.loadData(items, snapshot.getCurrentIndex());
    }

}
