/*
 * Bundles the mini-player transport callbacks into one immutable object so they can be passed
 * around as a unit. The constructor rejects null for each one, so every getter returns a non-null
 * reference. The holder itself never runs any of them.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import android.view.View;

import java.util.Objects;

public final class RadioViewMiniPlayerTransportActions {
    /**
     * Unlike the other four actions, this one is a View.OnClickListener, so it can be set directly
     * on a view and receives the clicked view. The rest are Runnables that take no argument.
     */
    private final View.OnClickListener playPauseClick;
    private final Runnable miniPreviousClick;
    private final Runnable miniNextClick;
    private final Runnable podcastSpeedClick;
    private final Runnable syncPlayPauseFromService;

    public RadioViewMiniPlayerTransportActions(View.OnClickListener playPauseClick,
                                               Runnable miniPreviousClick,
                                               Runnable miniNextClick,
                                               Runnable podcastSpeedClick,
                                               Runnable syncPlayPauseFromService) {
        this.playPauseClick = Objects.requireNonNull(playPauseClick);
        this.miniPreviousClick = Objects.requireNonNull(miniPreviousClick);
        this.miniNextClick = Objects.requireNonNull(miniNextClick);
        this.podcastSpeedClick = Objects.requireNonNull(podcastSpeedClick);
        this.syncPlayPauseFromService = Objects.requireNonNull(syncPlayPauseFromService);
    }

    public View.OnClickListener getPlayPauseClick() {
        return playPauseClick;
    }

    public Runnable getMiniPreviousClick() {
        return miniPreviousClick;
    }

    public Runnable getMiniNextClick() {
        return miniNextClick;
    }

    public Runnable getPodcastSpeedClick() {
        return podcastSpeedClick;
    }

    public Runnable getSyncPlayPauseFromService() {
        return syncPlayPauseFromService;
    }
}
