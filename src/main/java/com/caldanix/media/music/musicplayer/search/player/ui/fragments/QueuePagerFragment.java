package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClient;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClients;
import com.caldanix.media.music.musicplayer.search.player.ui.modelviews.QueuePagerItemView;
import com.caldanix.media.music.musicplayer.search.player.ui.presenters.QueuePagerPresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.recyclerview.legacy.ViewModelAdapter;
import com.caldanix.media.music.musicplayer.search.player.ui.views.QueuePagerView;

import java.util.List;

/**
 * The player's artwork pager over the local play queue: one page per queued song, on the playing
 * one. Swiping to another page plays that song; QueuePagerPresenter hands in the queue.
 */
public class QueuePagerFragment extends Fragment implements QueuePagerView {

    public final LocalPlaybackClient client = LocalPlaybackClients.getActive();
    public QueuePagerPresenter presenter;
    public ViewPager2 pager;
    public ViewModelAdapter adapter;
    public QueuePageChangeCallback pageCallback;
    /** The queue position of the playing song, as last rendered. */
    public int currentIndex = -1;

    public static QueuePagerFragment newInstance() {
        return new QueuePagerFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        pager = new ViewPager2(inflater.getContext());
        pager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The player adds the pager last into its main container; a lower z keeps it under the
        // player's own card and controls, for drawing and for touches.
        pager.setTranslationZ(-1f);
        adapter = new ViewModelAdapter();
        pager.setAdapter(adapter);
        pageCallback = new QueuePageChangeCallback(this);
        pager.registerOnPageChangeCallback(pageCallback);
        presenter = new QueuePagerPresenter(Glide.with(this));
        return pager;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.bindView(this);
        refreshFromPlayerEvent();
    }

    @Override
    public void onDestroyView() {
        presenter.unbindView(this);
        pager.unregisterOnPageChangeCallback(pageCallback);
        pager = null;
        super.onDestroyView();
    }

    /** Renders the queue again from the player's current state, e.g. after new artwork was chosen. */
    public void refreshFromPlayerEvent() {
        if (presenter != null && pager != null) {
            QueuePagerPresenter.onSnapshot(presenter, client.snapshot());
        }
    }

    @Override
    public void loadData(List<QueuePagerItemView> items, int currentIndex) {
        if (pager == null) {
            return;
        }
        this.currentIndex = currentIndex;
        adapter.setItems(items, null);
        // The page is selected after the adapter has taken the new items.
        pager.post(new DispatchRunnable(currentIndex, 1, pageCallback));
    }
}
