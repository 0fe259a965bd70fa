package unnamed;

import android.widget.SeekBar;

/**
 * Listeners of the podcast player sheet, by kind: 3 refreshes the sheet on the main thread when
 * the radio station store changes, 8 refreshes it when the theme changes, and 2 handles the seek
 * bar: while the thumb is dragged the time text follows it, and on release playback seeks to the
 * chosen thousandth of the duration.
 */
public final class ServiceListener implements RadioStoreListener, ThemeRefreshListener, SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final PodcastPlayerFragment fragment;

    public ServiceListener(int kind, PodcastPlayerFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onStoreChanged() {
        PodcastPlayerFragment fragment = this.fragment;
        fragment.mainHandler.post(fragment::updateViews);
    }

    @Override
    public final void onEvent(PlaybackEvent event) {
        PodcastPlayerFragment fragment = this.fragment;
        fragment.mainHandler.post(fragment::updateViews);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        PodcastPlayerFragment fragment = this.fragment;
        long duration = RadioUtils2.getPlaybackDuration();
        if (fromUser && duration > 0 && fragment.timeText != null) {
            fragment.timeText.setText(PodcastPlayerFragment.formatTime(duration * progress / 1000L) + " / " + PodcastPlayerFragment.formatTime(duration));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.fragment.isSeeking = true;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        PodcastPlayerFragment fragment = this.fragment;
        fragment.isSeeking = false;
        long duration = RadioUtils2.getPlaybackDuration();
        if (duration > 0 && RadioUtils2.isActivePlaybackSeekable()) {
            PlaybackCompanion.seekTo(duration * seekBar.getProgress() / 1000L);
        }
        fragment.updateViews();
    }
}
