/*
 * Holds references to the mini player's views, looked up by id from a root view in bind and
 * dropped in clear. Any reference can be null, either because the layout lacks that id or because
 * clear has run, so callers must check every getter result. Each bind call overwrites all twelve
 * references. Binding to a new root therefore replaces the old ones, with null wherever the new
 * root lacks an id.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caldanix.media.music.musicplayer.search.player.ui.views.PlayPauseView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RadioMiniPlayerViewState {
    @Nullable
    private ViewGroup playLayout;
    @Nullable
    private PlayPauseView playPauseButton;
    @Nullable
    private ProgressBar playLoadingView;
    @Nullable
    private ImageButton previousButton;
    @Nullable
    private ImageButton nextButton;
    @Nullable
    private ImageButton lyricsButton;
    @Nullable
    private TextView podcastSpeedButton;
    @Nullable
    private TextView titleView;
    @Nullable
    private TextView subtitleView;
    @Nullable
    private TextView timerView;
    @Nullable
    private View stripView;
    @Nullable
    private ImageView logoView;

    public final void bind(@NotNull View root) {
        // The casts are not checked when compiling, so a view that has one of these ids but the
        // wrong type throws ClassCastException here.
        this.playLayout = (ViewGroup) root.findViewById(R.id.include_playerstrip);
        this.playPauseButton = (PlayPauseView) root.findViewById(R.id.but_media_play);
        this.playLoadingView = (ProgressBar) root.findViewById(R.id.but_media_play_loading);
        // The loading indicator can have either of two ids: but_media_play_loading is tried first,
        // and mini_play_loading is used only when it is absent.
        ProgressBar progressBar = this.playLoadingView;
        if (progressBar == null) {
            this.playLoadingView = (ProgressBar) root.findViewById(R.id.mini_play_loading);
        }
        this.previousButton = (ImageButton) root.findViewById(R.id.but_media_prev);
        this.nextButton = (ImageButton) root.findViewById(R.id.but_media_next);
        this.lyricsButton = (ImageButton) root.findViewById(R.id.but_lyrics);
        this.podcastSpeedButton = (TextView) root.findViewById(R.id.but_podcast_speed);
        // The ids do not match the field names one to one: strip_text backs the subtitle view,
        // play_layout_main backs stripView, and include_playerstrip backs playLayout.
        this.titleView = (TextView) root.findViewById(R.id.strip_title);
        this.subtitleView = (TextView) root.findViewById(R.id.strip_text);
        this.timerView = (TextView) root.findViewById(R.id.strip_timer);
        this.logoView = (ImageView) root.findViewById(R.id.strip_logo);
        this.stripView = root.findViewById(R.id.play_layout_main);
    }

    /**
     * Drops all twelve references, so this object no longer keeps the old view hierarchy
     * reachable; every getter returns null until bind runs again.
     */
    public final void clear() {
        this.playPauseButton = null;
        this.playLoadingView = null;
        this.previousButton = null;
        this.nextButton = null;
        this.lyricsButton = null;
        this.podcastSpeedButton = null;
        this.titleView = null;
        this.subtitleView = null;
        this.timerView = null;
        this.stripView = null;
        this.logoView = null;
        this.playLayout = null;
    }

    @Nullable
    public final ViewGroup getPlayLayout() {
        return this.playLayout;
    }

    @Nullable
    public final PlayPauseView getPlayPauseButton() {
        return this.playPauseButton;
    }

    @Nullable
    public final ProgressBar getPlayLoadingView() {
        return this.playLoadingView;
    }

    @Nullable
    public final ImageButton getPreviousButton() {
        return this.previousButton;
    }

    @Nullable
    public final ImageButton getNextButton() {
        return this.nextButton;
    }

    @Nullable
    public final ImageButton getLyricsButton() {
        return this.lyricsButton;
    }

    @Nullable
    public final TextView getPodcastSpeedButton() {
        return this.podcastSpeedButton;
    }

    @Nullable
    public final TextView getTitleView() {
        return this.titleView;
    }

    @Nullable
    public final TextView getSubtitleView() {
        return this.subtitleView;
    }

    @Nullable
    public final TextView getTimerView() {
        return this.timerView;
    }

    @Nullable
    public final View getStripView() {
        return this.stripView;
    }

    @Nullable
    public final ImageView getLogoView() {
        return this.logoView;
    }
}
