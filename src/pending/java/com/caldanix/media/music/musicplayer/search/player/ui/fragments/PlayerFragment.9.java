package com.caldanix.media.music.musicplayer.search.player.ui.fragments;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClient;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClients;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackRepeatMode;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackShuffleMode;
import com.caldanix.media.music.musicplayer.search.player.ui.artwork.NowPlayingArtworkGalleryAction;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.LocalPlaybackBookmarksDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.LocalPlaybackSpeedDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.presenters.PlayerPresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.views.PlayPauseView;
import com.caldanix.media.music.musicplayer.search.player.ui.views.PlayerView;
import com.caldanix.media.music.musicplayer.search.player.ui.views.RepeatButton;
import com.caldanix.media.music.musicplayer.search.player.ui.views.ShuffleButton;
import com.caldanix.media.music.musicplayer.search.player.ui.views.SizableSeekBar;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import androidx.activity.OnBackPressedCallback;
import unnamed.PlayPauseLoadingClearTask;
import unnamed.PlaybackEvent;
import unnamed.FragmentEventListener;
import unnamed.ShuttleUtils;
import unnamed.Song2;
import unnamed.AppUtils2;
import unnamed.TaggerDialog;
import unnamed.RadioStreamUtils;
import unnamed.DurationFormat;
import unnamed.MessageFormatter;

public class PlayerFragment extends BaseFragment implements PlayerView, FragmentEventListener {
    private static final String STATE_PLAYER_VISUALIZER_VISIBLE = "state.player.visualizer.visible";
    private static final String STATE_PLAYER_VISUALIZER_MODE_INDEX = "state.player.visualizer.mode.index";
    private final String TAG = getClass().getSimpleName();
    /**
     * Posts through this handler run on the main thread, so delayed tasks can touch views.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private long totalTimeSeconds = 0;
    TextView artist;
    SizableSeekBar seekBar;
    TextView album;
    TextView track;
    Toolbar toolbar;
    TextView totalTime;
    RepeatButton repeatButton;
    ShuffleButton shuffleButton;
    PlayPauseView playPauseView;

    PlayerPresenter presenter;
    private int currentQueuePosition = 0;
    private int currentQueueLength = 0;
    /**
     * -1 means nothing has been rendered yet.
     */
    private long lastRenderedSongId = -1L;
    private boolean isLandscape;
    private boolean isSeeking;
    private int playerVisualizerModeIndex;
    private View rootView;
    private SharedPreferences prefs;
    private OnBackPressedCallback fullscreenBackCallback;
    private final LocalPlaybackClient localPlaybackClient = LocalPlaybackClients.getActive();
    /**
     * True until the first onResume, which skips its track refresh.
     */
    private boolean skipInitialResumeTrackRefresh = true;

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        AppLog.d(TAG, "PLAYER_MENU_CLICK item=" + item.getItemId());
        logPlayerState("menu_click");
        int i = item.getItemId();
        if (i == R.id.favorite) {
            logPlayerState("favorite_click");
            presenter.toggleFavorite(getActivity());
            return true;
        } else if (i == R.id.audio_only_playback) {
            toggleAudioOnlyPlayback(item);
            return true;
        } else if (i == R.id.goToArtist) {
            goToArtist();
            return true;
        } else if (i == R.id.goToAlbum) {
            goToAlbum();
            return true;
        } else if (i == R.id.goToGenre) {
            goToGenre();
            return true;
        } else if (i == R.id.editTags) {
            presenter.editTagsClicked(getActivity());
            return true;
        } else if (i == R.id.ringtone) {
            presenter.setRingtoneClicked(requireContext());
            return true;
        } else if (i == R.id.selectSongArtwork) {
            showSongArtworkChooser();
            return true;
        } else if (i == 20741) {
            // This item consumes the click even when no local song is current, in which case
            // nothing is saved.
            Song2 song = currentLocalSong();
            if (song != null) {
                NowPlayingArtworkGalleryAction.saveLocal(this, song);
            }
            return true;
        } else if (i == R.id.lyrics_action) {
            openLyricsSearchForCurrentSong();
            return true;
        } else if (i == R.id.action_sleep_timer) {
            showLocalSleepTimerDialog();
            return true;
        } else if (i == R.id.player_bookmarks) {
            LocalPlaybackBookmarksDialog.show(this, localPlaybackClient);
            return true;
        } else if (i == R.id.player_speed_pitch) {
            LocalPlaybackSpeedDialog.show(this, localPlaybackClient);
            return true;
        } else if (i == R.id.songInfo) {
            presenter.songInfoClicked(getContext());
            return true;
        } else if (i == R.id.share) {
            presenter.shareClicked(getContext());
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        // Dropping the listener while paused means no seek reaches the presenter until onResume
        // installs a new one.
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
        }
        // The video surface is detached only when the fragment is being removed and has no
        // activity left.
        if (isRemoving() && getActivity() == null) {
            detachNowPlayingVideoSurface();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The first resume skips the track refresh; every later resume asks the presenter for
        // track info again.
        super.onResume();
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only drags by the user seek, so progress set by setSeekProgress never loops
                    // back into presenter.seekTo.
                    if (fromUser) {
                        presenter.seekTo(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    invokeSeekStateChanged(PlayerFragment.this, true);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    invokeSeekStateChanged(PlayerFragment.this, false);
                }
            });
        }

        // Remaining time is refreshed only once preferences have been loaded.
        if (prefs != null) {
            presenter.updateRemainingTime();
        }
        if (skipInitialResumeTrackRefresh) {
            skipInitialResumeTrackRefresh = false;
        } else {
            update();
        }
        refreshQueuePagerArtworkImmediately();
        applyPlayerTheme();
        refreshQueuePeekTheme();
        applyQueuePeekInsetFixed();
        setupQueuePeekHostInsetObserver();
        applyToolbarAudioOnlyMenuVisibility();
        Song2 song = currentLocalSong();
        updateSnowfallState(song != null);
        // Whether to refresh is decided before the media source is applied, and the refresh runs
        // after it.
        boolean refreshImmediately = shouldRefreshTrackInfoImmediately(song);
        // getContext() is needed to classify the path, so the source is applied only while
        // attached.
        if (song != null && isAdded()) {
            applyNowPlayingMediaSource(song, ShuttleUtils.isVideoUri(getContext(), song.path));
        }
        if (refreshImmediately) {
            update();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The visualizer always comes back hidden after a restore; only its mode index is carried
        // over.
        outState.putBoolean(STATE_PLAYER_VISUALIZER_VISIBLE, false);
        outState.putInt(STATE_PLAYER_VISUALIZER_MODE_INDEX, playerVisualizerModeIndex);
    }

    @Override
    public void onThemeRefresh(PlaybackEvent event) {
        // Theme events can arrive after the view is gone; these are ignored.
        if (!isAdded() || rootView == null) {
            return;
        }
        AppUtils2.appendAndLogDebug(new StringBuilder("onThemeRefresh id=").append(event.id).append(" reason="), event.reason, TAG);
        applyPlayerTheme();
        refreshQueuePeekTheme();
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading indicator is cleared once the view has been laid out.
        view.post(new PlayPauseLoadingClearTask(this, 9));
        registerPlayerPreferenceListener();
        fullscreenBackCallback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                invokeExitVideoFullscreen(PlayerFragment.this);
            }
        };
        // Tied to the view lifecycle owner, so the dispatcher drops the callback when the view is
        // destroyed and a recreated view never stacks a second one.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), fullscreenBackCallback);
        // The presenter is bound last, after the preference listener and back callback exist.
        presenter.bindView(this);
    }

    @Override
    public void playbackChanged(boolean isPlaying) {
        if (playPauseView != null) {
            if (isPlaying) {
                // isPlay() true means the button shows the play icon, so it is toggled only when
                // it disagrees with the playback state. Repeated calls with the same state change
                // nothing.
                if (playPauseView.isPlay()) {
                    playPauseView.toggle();
                    // The description names the action the button will now perform.
                    playPauseView.setContentDescription(getString(R.string.btn_pause));
                }
            } else {
                if (!playPauseView.isPlay()) {
                    playPauseView.toggle();
                    playPauseView.setContentDescription(getString(R.string.btn_play));
                }
            }
        }
        setPlayPauseLoading(false);
        if (!isPlaying) {
            updateSnowfallState(false);
        }
    }

    @Override
    public void queueChanged(int position, int length) {
        // Negative values from the presenter are clamped to zero before the queue peek uses them.
        currentQueuePosition = Math.max(position, 0);
        currentQueueLength = Math.max(length, 0);
        updateQueuePeekUi();
        // Redraw the pager now, then once more after a short delay.
        refreshQueuePagerArtworkImmediately();
        uiHandler.postDelayed(new PlayPauseLoadingClearTask(this, 2), 180L);
    }

    @Override
    public void repeatChanged(LocalPlaybackRepeatMode repeatMode) {
        if (repeatButton != null) {
            repeatButton.setRepeatMode(repeatMode);
        }
    }

    @Override
    public String screenName() {
        return TAG;
    }

    @Override
    public void setSeekProgress(int progress) {
        // Playback ticks are ignored while the user drags, so the thumb doesn't jump back under
        // the finger.
        if (!isSeeking && seekBar != null) {
            seekBar.setProgress(progress);
            updateSeekTimeBubble(false);
        }
    }

    @Override
    public void showLyricsDialog(Dialog dialog) {
        dialog.show();
    }

    @Override
    public void showSongInfoDialog(Dialog dialog) {
        dialog.show();
    }

    @Override
    public void showTaggerDialog(TaggerDialog taggerDialog) {
        taggerDialog.show(getFragmentManager(), "TaggerDialog");
    }

    @Override
    public void showToast(String message, int type) {
        RadioStreamUtils.makeStyledToast(getContext(), message, type).show();
    }

    @Override
    public void shuffleChanged(LocalPlaybackShuffleMode shuffleMode) {
        if (shuffleButton != null) {
            shuffleButton.setShuffleMode(shuffleMode);
        }
    }

    @Override
    public void totalTimeChanged(long totalTime) {
        // Only the stored seconds are clamped; the label is formatted from the value as given.
        totalTimeSeconds = Math.max(0, totalTime);
        updateSeekTimeBubble(false);
        if (this.totalTime != null) {
            this.totalTime.setText(DurationFormat.formatMediaDuration(getActivity(), totalTime));
        }
    }

    @Override
    public void trackInfoChanged(Song2 song) {
        AppUtils2.appendAndLogDebug(new StringBuilder("PLAYER_TRACK_CHANGED song="), song != null ? song.title : "null", TAG);
        logPlayerState("track_changed");
        if (song == null) {
            // Resetting to -1 makes the next song count as a first render rather than a change.
            lastRenderedSongId = -1L;
            updateLyricsActionState(null);
            updateMediaTypeBadge(false);
            detachNowPlayingVideoSurface();
            clearNowPlayingArtwork();
            updateQueuePeekUi();
            return;
        }

        // The first render after start or after a null song doesn't count as a change, so the
        // artwork is only reset when one song replaces another.
        boolean trackChanged = lastRenderedSongId != -1L && lastRenderedSongId != song.id;
        lastRenderedSongId = song.id;
        updateLyricsActionState(song);
        updateSnowfallState(true);
        // Millisecond durations are truncated to whole seconds, e.g. 245900 ms gives 245 s.
        String durationString = DurationFormat.formatMediaDuration(getActivity(), song.durationMs / 1000L);
        totalTimeSeconds = Math.max(0L, song.durationMs / 1000L);
        updateSeekTimeBubble(false);
        if (!TextUtils.isEmpty(durationString) && totalTime != null) {
            totalTime.setText(durationString);
        }
        if (track != null) {
            track.setText(song.title);
            track.setSelected(true);
        }
        if (album != null) {
            album.setText(song.album + " | " + song.artist);
        }
        if (artist != null) {
            artist.setText(song.artist != null ? song.artist : "");
        }

        boolean isVideoSong = ShuttleUtils.isVideoUri(getContext(), song.path);
        updateMediaTypeBadge(isVideoSong);
        applyNowPlayingMediaSource(song, isVideoSong);

        if (isLandscape) {
            toolbar.setTitle(song.title);
            toolbar.setSubtitle(song.album + " | " + song.artist);
        } else {
            toolbar.setTitle(song.title);
            toolbar.setSubtitle(null);
        }

        updateQueuePeekUi();
        refreshQueuePagerArtworkImmediately();
        // Videos shown in the folder browser get the fallback artwork and skip artwork loading
        // altogether.
        if (isVideoSong && MessageFormatter.readBooleanPref("pref_folder_browser_show_videos", false)) {
            applyNowPlayingFallbackArtwork();
            return;
        }
        if (trackChanged) resetNowPlayingArtworkForSong(song);
        loadNowPlayingArtwork(song);
    }

    /**
     * Does nothing if no presenter is set.
     */
    public void update() {
        if (presenter != null) {
            presenter.updateTrackInfo();
        }
    }

    /**
     * One drawable serves as both the artwork and the backdrop.
     */
    public static void primeLaunchFromMiniPlayer(Drawable artworkDrawable) {
        primeLaunchFromMiniPlayer(artworkDrawable, artworkDrawable);
    }

    /**
     * The three colors run top, middle, bottom.
     */
    private Drawable createBackdropGradientDrawable(int topColor, int middleColor, int bottomColor) {
        return new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {topColor, middleColor, bottomColor}
        );
    }

    /**
     * Holds the artwork and backdrop drawables for a player launched from the mini player.
     */
    public static final class PlayerLaunchSeed {
        final Drawable artworkDrawable;
        final Drawable backdropDrawable;

        private PlayerLaunchSeed(Drawable artworkDrawable, Drawable backdropDrawable) {
            this.artworkDrawable = artworkDrawable;
            this.backdropDrawable = backdropDrawable;
        }

        /**
         * The int argument is ignored.
         */
        public PlayerLaunchSeed(Drawable artworkDrawable, Drawable backdropDrawable, int unused) {
            this(artworkDrawable, backdropDrawable);
        }
    }

    @Override
    public boolean hasRemoveViewCheck() {
        return true;
    }
}
