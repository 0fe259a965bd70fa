package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.appcompat.widget.Toolbar;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalAbRepeatController;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalAbRepeatState;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClient;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClients;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackItem;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackSnapshot;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.ProEqualizerDialogFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.presenters.PlayerPresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.views.PlayerView;
import com.caldanix.media.music.musicplayer.search.player.ui.views.SizableSeekBar;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.bumptech.glide.load.engine.GlideException;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import java.util.List;
import unnamed.AppLogger;
import unnamed.ArtworkKey;
import unnamed.ErrorLogger;
import unnamed.FragmentEventListener;
import unnamed.Genre4;
import unnamed.GenreDetailScreen;
import unnamed.IndexedFragmentArgTask;
import unnamed.IndexedFragmentTask;
import unnamed.RadioStreamUtils;
import unnamed.RadioUtils2;
import unnamed.SettingsManager;
import unnamed.SleepTimer;
import unnamed.Song2;
import unnamed.TitleNormalizer;
import unnamed.cl5;
import unnamed.dz5;
import unnamed.lb1;
import unnamed.mx1;
import unnamed.ox3;
import unnamed.vb6;
import unnamed.wh6;
import unnamed.wk5;
import unnamed.z01;

/**
 * Player screen fragment. It forwards control taps to the presenter, loads now-playing artwork
 * with per-request staleness checks, and handles A-B repeat, genre navigation and layout tracing.
 */
public class PlayerFragment extends BaseFragment  implements
        PlayerView,
        FragmentEventListener {
    /**
     * The active client is read once, when the fragment is constructed. If the active client
     * changes later, this instance keeps the one it started with.
     */
    private final LocalPlaybackClient localPlaybackClient = LocalPlaybackClients.getActive();

    /**
     * This uses the runtime class name, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    public static PlayerFragment newInstance() {
        PlayerFragment fragment = new PlayerFragment();

        // The arguments bundle is set even though it is empty, so getArguments() returns non-null.
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    ImageView nowPlayingArtwork;
    ImageView nowPlayingBackdropImage;
    private boolean launchSeedVisible;
    private int nowPlayingArtworkLoadToken;
    private String appliedArtworkSourceKey;
    private String inFlightArtworkSourceKey;

    private View rootView;
    private Surface nowPlayingVideoSurface;
    private boolean pendingPlaybackToggle;
    private boolean isSeeking;
    private boolean isVideoFullscreen = false;

    private int queuePeekInsetBottom;
    private View playerUpNextPeek;
    /**
     * This handler is bound to the main looper, so anything posted to it runs on the UI thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    Toolbar toolbar;
    View playerContentRoot;
    View playerBottomSurface;
    SizableSeekBar seekBar;
    PlayerPresenter presenter;

    View nowPlayingControlsCard;
    View nowPlayingTrackCard;

    private void showBlankGenresToast() {
        // The context is checked because this can run after the fragment is detached.
        if (isAdded() && getContext() != null) {
            RadioStreamUtils.makeToastFromResource(getContext(), R.string.blank_genres, Toast.LENGTH_SHORT).show();
        }
    }

    private void openGenreDetail(Genre4 genre) {
        String name = genre.name;
        // A null name is treated as empty. An empty normalized name becomes "<unknown>" so the
        // detail screen never gets a blank title.
        String normalized = TitleNormalizer.normalize(name == null ? "" : name);
        pushPlayerDetail(new GenreDetailScreen(normalized.length() == 0 ? "<unknown>" : normalized));
    }

    private void loadCurrentSongGenre() {
        Song2 song;
        Genre4 genre;
        // A failure while resolving the song or genre is logged and ends the lookup without
        // posting anything.
        try {
            song = currentLocalSong();
            genre = resolveCurrentSongGenre(song);
        } catch (Exception e) {
            ErrorLogger.logError(TAG, "Error retrieving genre", e);
            return;
        }
        try {
            if (genre == null) {
                AppLog.d(TAG, "PLAYER_GO_TO_GENRE missing songId=" + (song == null ? "null" : String.valueOf(song.id)));
                // The UI work is posted to the main-looper handler, so this path can run off the
                // main thread. When the genre is missing, task 6 runs instead of the detail task.
                uiHandler.post(new IndexedFragmentTask(this, 6));
                return;
            }
            AppLog.d(TAG, "PLAYER_GO_TO_GENRE name=" + genre.name + " id=" + genre.id + " songId=" + song.id);
            // The resolved genre goes to task 18 on the main thread.
            uiHandler.post(new IndexedFragmentArgTask(this, genre, 18));
        } catch (Exception e) {
            ErrorLogger.logError(TAG, "Error retrieving genre", e);
        }
    }

    private void clearPlayPauseLoading() {
        setPlayPauseLoading(false);
    }

    private void refreshAfterArtworkSelected() {
        // The refresh is skipped once detached, since the presenter and views may no longer be
        // attached.
        if (!isAdded()) {
            return;
        }
        presenter.updateTrackInfo();
        applyPlayerTheme();
        refreshQueuePeekTheme();
    }

    /**
     * Old and new sizes are compared as width and height. A pure move, such as a 10px shift, keeps
     * both equal and returns early.
     */
    private void onTrackCardLayoutChange(View v, int l, int t, int r, int b, int l1, int t1, int r1, int b1) {
        // Only re-apply the width when the size actually changed.
        if ((r - l) == (r1 - l1) && (b - t) == (b1 - t1)) {
            return;
        }
        applyQueueAwareTrackCardWidth(queuePeekInsetBottom);
    }

    private boolean onToolbarTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_UP) {
            AppLog.d(TAG, "PLAYER_TOOLBAR_TOUCH action=" + event.getActionMasked() + " x=" + event.getX() + " y=" + event.getY());
            logPlayerState("toolbar_touch");
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            v.performClick();
        }
        // Returning false leaves the event to the view's normal touch handling. This listener only
        // logs and triggers performClick on release.
        return false;
    }

    private void onUpNextClick(View v) {
        openQueueSheet();
    }

    private void onPlayPauseClick(View v) {
        // Taps are dropped while a playback toggle is pending, so repeated taps cannot queue
        // several toggles.
        if (pendingPlaybackToggle) {
            return;
        }
        this.setPlayPauseLoading(true);
        presenter.togglePlayback();
    }

    private void onRepeatClick(View v) {
        presenter.toggleRepeat();
    }

    private void onShuffleClick(View v) {
        presenter.toggleShuffle();
    }

    private void onNextClick(View v) {
        AppLog.d(TAG, "PLAYER_NAV_CLICK action=next");
        logPlayerState("next_click");
        presenter.skip();
    }

    private void onNextScan(View v, long holdMs, int step) {
        presenter.scanForward(step, holdMs);
    }

    private void onPrevClick(View v) {
        AppLog.d(TAG, "PLAYER_NAV_CLICK action=prev");
        logPlayerState("prev_click");
        presenter.prev(true);
    }

    private void onPrevScan(View v, long holdMs, int step) {
        presenter.scanBackward(step, holdMs);
    }

    private void onSeekBack10Click(View v) {
        presenter.seekBack10();
    }

    /**
     * Unlike the track card listener, this runs on every root layout pass, whether or not the size
     * changed.
     */
    private void onRootLayoutChange(View v, int l, int t, int r, int b, int l1, int t1, int r1, int b1) {
        applyQueueAwareTrackCardWidth(queuePeekInsetBottom);
        logPlayerLayoutTrace("rootLayout");
    }

    private void onSeekForward10Click(View v) {
        presenter.seekForward10();
    }

    private void onSeekTimeBubbleLayoutChange(View v, int l, int t, int r, int b, int l1, int t1, int r1, int b1) {
        updateSeekTimeBubble(true);
    }

    private void onSeekBarLayoutChange(View v, int l, int t, int r, int b, int l1, int t1, int r1, int b1) {
        updateSeekTimeBubble(false);
    }

    private void onRootPosted() {
        applyQueueAwareTrackCardWidth(queuePeekInsetBottom);
        logPlayerLayoutTrace("rootPost");
    }

    private void onVideoSurfaceClick(View v) {
        enterVideoFullscreen(false);
    }

    private void onVideoSurfaceFullscreenClick(View v) {
        enterVideoFullscreen(true);
    }

    private void onExitFullscreenClick(View v) {
        exitVideoFullscreen();
    }

    private void onVideoArtworkClick(View v) {
        enterVideoFullscreen(false);
    }

    private void onVideoArtworkFullscreenClick(View v) {
        enterVideoFullscreen(true);
    }

    private void onToolbarNavigationClick(View v) {
        AppLog.d(TAG, "BACK_TRACE toolbar_nav_click from=PlayerFragment");
        // Fullscreen video takes priority. The first back press only exits fullscreen, and the
        // next one collapses the sheet.
        if (isVideoFullscreen) {
            exitVideoFullscreen();
            return;
        }

        collapsePlayerSheet();
    }

    private void onPlayerPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        List presetIds1  = SettingsManager.imagePresetIds;
        final String PREF_DISPLAY_REMAINING_TIME = "pref_display_remaining_time";
        // Only these two keys cause work here. All other preference changes are ignored.
        if (PREF_DISPLAY_REMAINING_TIME.equals(key)) {
            presenter.updateRemainingTime();
            return;
        }
        if ("pref_snowfall".equals(key)) {
            // Snowfall is enabled only while a local song is current.
            updateSnowfallState(currentLocalSong() != null);
        }
    }

    private void onLyricsActionClick(View v) {
        openLyricsSearchForCurrentSong();
    }

    private void onCutActionClick(View v) {
        presenter.cutMp3Clicked(requireContext());
    }

    private void onEffectModeActionClick(View v) {
        cyclePlayerEffectMode();
    }

    private void onEqualizerActionClick(View v) {
        openPlayerEqualizer();
    }

    private void onArtworkActionClick(View v) {
        showSongArtworkChooser();
    }

    private void onSleepTimerActionClick(View v) {
        showLocalSleepTimerDialog();
    }

    private boolean onAbRepeatMenuItemClick(MenuItem item) {
        LocalPlaybackSnapshot snapshot = localPlaybackClient.snapshot();
        LocalPlaybackItem currentItem = snapshot.getCurrentItem();
        if (currentItem == null) {
            // With no current item there is nothing to mark. The click is still reported as
            // consumed.
            return true;
        }
        // A negative position is clamped to 0.
        long positionMs = Math.max(0L, snapshot.getPositionMs());
        // The larger of the two durations is used. If the snapshot still reports 0 and the item
        // reports 180000, the bounds use 180000.
        long durationMs = Math.max(snapshot.getDurationMs(), currentItem.getDurationMs());
        int itemId = item.getItemId();
        if (itemId == R.id.player_ab_set_a) {
            LocalAbRepeatState state = LocalAbRepeatController.setStart(currentItem.getId(), positionMs, durationMs);
            RadioStreamUtils.makeToast(requireContext(),
                    getString(R.string.ab_repeat_a_set, formatPlaybackTime(state.getStartMs())), Toast.LENGTH_SHORT).show();
            return true;
        }
        if (itemId == R.id.player_ab_set_b) {
            // setEnd returns false when the end would not come after the start. The start is then
            // kept and only a warning toast is shown.
            if (LocalAbRepeatController.setEnd(currentItem.getId(), positionMs, durationMs)) {
                LocalAbRepeatState state = LocalAbRepeatController.state();
                RadioStreamUtils.makeToast(requireContext(),
                        getString(R.string.ab_repeat_b_set, formatPlaybackTime(state.getStartMs()),
                                formatPlaybackTime(state.getEndMs())), Toast.LENGTH_SHORT).show();
            } else {
                RadioStreamUtils.makeToastFromResource(requireContext(), R.string.ab_repeat_end_after_start, Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        if (itemId == R.id.player_ab_clear) {
            LocalAbRepeatController.clear();
            RadioStreamUtils.makeToastFromResource(requireContext(), R.string.ab_repeat_clear, Toast.LENGTH_SHORT).show();
            return true;
        }
        // Unknown ids return false, so other handlers can process them.
        return false;
    }

    private void openSleepTimerDialog() {
        SleepTimer.getInstance().showDialog(requireContext(), new IndexedFragmentTask(this, 4));
    }

    private boolean onOverflowMenuItemClick(Menu menu, View anchor, MenuItem item) {
        if (item.getItemId() == R.id.media_route_menu_item) {
            return showCastChooserFromPopup(menu);
        }
        if (item.getItemId() == R.id.player_go_to_menu) {
            showPlayerGoToPopup(anchor);
            return true;
        }
        if (item.getItemId() == R.id.player_ab_repeat) {
            showAbRepeatPopup(anchor);
            return true;
        }
        // Items not routed above fall through to the general menu handler.
        return onMenuItemClick(item);
    }

    private void refreshSeekTimeBubble() {
        updateSeekTimeBubble(false);
    }

    private void loadNowPlayingArtwork(Song2 currentSong) {
        Context context = getContext();
        // Nothing is loaded while detached or before the views exist. The keys stay untouched, so
        // a later call can still start the load.
        if (!isAdded() || nowPlayingArtwork == null || nowPlayingBackdropImage == null || context == null) {
            return;
        }

        ArtworkKey identifier = new ArtworkKey(currentSong, false);
        long artworkRefreshVersion = MusicPlayerApplication.getInstance().getArtworkRefreshVersion();
        // The refresh version is part of the key, so bumping it reloads artwork for the same song.
        // For example, cacheKey "k" with version 3 gives "k_3", and version 4 gives "k_4".
        String artworkSourceKey = identifier.cacheKey + "_" + artworkRefreshVersion;
        // Skip when the same key is already loading. Also skip when the same key is already
        // applied, unless the launch seed is still showing. In that case the real artwork must
        // still replace the seed.
        if (TextUtils.equals(artworkSourceKey, inFlightArtworkSourceKey)
                || (TextUtils.equals(artworkSourceKey, appliedArtworkSourceKey) && !launchSeedVisible)) {
            AppLog.d(TAG, "PLAYER_ARTWORK_SKIP sourceKey=" + artworkSourceKey
                    + " inFlight=" + TextUtils.equals(artworkSourceKey, inFlightArtworkSourceKey)
                    + " applied=" + TextUtils.equals(artworkSourceKey, appliedArtworkSourceKey)
                    + " launchSeedVisible=" + launchSeedVisible);
            return;
        }

        // Pre-incrementing makes this load the newest token. A callback from any earlier load
        // fails the invokeArtworkCallbackActive check and is dropped, so it cannot overwrite newer
        // artwork.
        int loadToken = ++nowPlayingArtworkLoadToken;
        inFlightArtworkSourceKey = artworkSourceKey;
        wk5 requestBuilder = (wk5) com.bumptech.glide.a.c(context)
                .e(context)
                .b()
                .M(identifier)
                .w(new ox3(artworkSourceKey));


            requestBuilder = ((wk5) ((wk5) requestBuilder
                    .e(lb1.b))
                    .p(900, 900))
                    .L(new cl5() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, vb6 target, boolean isFirstResource) {
                            // In Glide's RequestListener, returning true marks the event as
                            // handled, so the target is not notified for a stale request.
                            if (!invokeArtworkCallbackActive(PlayerFragment.this, loadToken)) {
                                // stale request: ignore this callback
                                return true;
                            }
                            // On failure, both keys are reset so a later call with the same key is
                            // not skipped, and the fallback artwork is shown.
                            clearInFlightArtworkSourceKey(PlayerFragment.this);
                            setAppliedArtworkSourceKey(PlayerFragment.this, null);
                            clearLaunchSeedVisible(PlayerFragment.this);
                            invokeNowPlayingFallbackArtwork(PlayerFragment.this);
                            return false;
                        }

                        public boolean onResourceReady(Bitmap resource, Object model, vb6 target, z01 dataSource, boolean isFirstResource) {
                            if (invokeArtworkCallbackActive(PlayerFragment.this, loadToken)) {
                                // The views receive a copy, not the pooled resource. A null copy
                                // falls through and returns true, which leaves the current artwork
                                // in place.
                                Bitmap bitmap = RadioUtils2.copyBitmap(resource);
                                if (bitmap != null) {
                                    clearInFlightArtworkSourceKey(PlayerFragment.this);
                                    setAppliedArtworkSourceKey(PlayerFragment.this, artworkSourceKey);
                                    clearLaunchSeedVisible(PlayerFragment.this);
                                    invokeClearFallbackPresentation(PlayerFragment.this);
                                    nowPlayingArtwork.setImageBitmap(bitmap);
                                    // The fade-in runs only on the listener path. The target below
                                    // sets the bitmap without animating.
                                    nowPlayingArtwork.animate().alpha(1f).setDuration(220L).start();

                                    invokeNowPlayingBackdrop(PlayerFragment.this, bitmap, artworkSourceKey);

                                    return false;
                                }
                            }
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, vb6 target, z01 dataSource, boolean isFirstResource) {
                            return onResourceReady((Bitmap) resource, model, target, dataSource, isFirstResource);
                        }
                    });

        requestBuilder.J(new dz5() {
            public void onResourceReady(Bitmap bitmap, wh6 transition) {
                // The target repeats the staleness check, so a superseded load never sets the
                // image.
                if (!invokeArtworkCallbackActive(PlayerFragment.this, loadToken)) {
                    return;
                }
                Bitmap copy = RadioUtils2.copyBitmap(bitmap);
                if (copy == null) {
                    return;
                }
                setAppliedArtworkSourceKey(PlayerFragment.this, artworkSourceKey);
                invokeClearFallbackPresentation(PlayerFragment.this);
                nowPlayingArtwork.setImageBitmap(copy);
            }
            @Override
            public void onResourceReady(Object resource, wh6 transition) {
                onResourceReady((Bitmap) resource, transition);
            }
        },
        null, requestBuilder,
                RadioStreamUtils.primaryPool);
    }

    private LocalPlaybackSnapshot localPlaybackSnapshot() {
        return localPlaybackClient.snapshot();
    }

    private void logPlayerLayoutTrace(String stage) {
        if (rootView == null) {
            return;
        }

        int rootH = rootView.getHeight();
        // Missing views are logged as -1, so they stand apart from a real height of 0.
        int contentH = playerContentRoot != null ? playerContentRoot.getHeight() : -1;
        int trackCardH = nowPlayingTrackCard != null ? nowPlayingTrackCard.getHeight() : -1;
        int trackCardW = nowPlayingTrackCard != null ? nowPlayingTrackCard.getWidth() : -1;
        int trackCardParentH = -1;
        if (seekBar != null && seekBar.getParent() instanceof View) {
            trackCardParentH = ((View) seekBar.getParent()).getHeight();
        }
        int controlsH = nowPlayingControlsCard != null ? nowPlayingControlsCard.getHeight() : -1;
        int optionalActionsH = rootView.findViewById(R.id.player_optional_actions_row) != null
                ? rootView.findViewById(R.id.player_optional_actions_row).getHeight() : -1;
        int controlsGroupH = playerBottomSurface != null ? playerBottomSurface.getHeight() : -1;
        int peekH = playerUpNextPeek != null ? playerUpNextPeek.getHeight() : -1;
        int artworkH = nowPlayingArtwork != null ? nowPlayingArtwork.getHeight() : -1;
        // Logging is throttled under one key at 10000 ms, because this runs on every root layout
        // pass.
        AppLog.dThrottled(TAG, "PLAYER_LAYOUT_TRACE",
                "PLAYER_LAYOUT_TRACE | stage=" + stage
                        + " root=" + rootH
                        + " content=" + contentH
                        + " artwork=" + artworkH
                        + " trackCardWidth=" + trackCardW
                        + " trackCard=" + trackCardH
                        + " seekRow=" + trackCardParentH
                        + " controls=" + controlsH
                        + " optional=" + optionalActionsH
                        + " bottomSurface=" + controlsGroupH
                        + " queuePeek=" + peekH
                        + " contentPaddingBottom=" + (playerContentRoot != null ? playerContentRoot.getPaddingBottom() : -1)
                        + " controlsVis=" + (nowPlayingControlsCard != null ? nowPlayingControlsCard.getVisibility() : -1),
                10000L);
    }

    private void logPlayerState(String reason) {
        AppLog.d(TAG, "PLAYER_DEBUG reason=" + reason
                + " standalone=true"
                + " toolbarTitle=" + (toolbar != null ? String.valueOf(toolbar.getTitle()) : "null"));
    }

    private void logViewBounds(String label, View view) {
        if (view == null) {
            AppLog.d(TAG, label + " bounds=null");
            return;
        }
        // Bounds are screen coordinates. Right and bottom are the origin plus the width and
        // height, so a view at 10,20 that is 100 by 50 logs 10,20-110,70.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        AppLog.d(TAG, label + " bounds="
                + location[0] + "," + location[1] + "-"
                + (location[0] + view.getWidth()) + "," + (location[1] + view.getHeight())
                + " vis=" + view.getVisibility()
                + " alpha=" + view.getAlpha()
                + " clickable=" + view.isClickable());
    }

    private String normalizeNavigationName(String value) {
        // A null value becomes an empty string, so callers can compare the result without a null
        // check.
        return value == null ? "" : value.trim().toLowerCase();
    }

    private void openPlayerEqualizer() {
        // requireActivity throws when the fragment is not attached, so attachment is checked
        // first.
        if (!isAdded() || getActivity() == null) {
            return;
        }
        mx1 fragmentManager = requireActivity().getSupportFragmentManager();
        if (fragmentManager.L()) {
            return;
        }
        ProEqualizerDialogFragment.show(fragmentManager);
    }

    private void openQueueSheet() {
        // requireActivity would throw if the fragment were detached, so the check comes first.
        if (!isAdded()) {
            return;
        }
        QueueBottomSheetDialogFragment.show(requireActivity().getSupportFragmentManager());
    }

    private void openLyricsSearchForCurrentSong() {
        Song2 song = currentLocalSong();
        // Both an unavailable action and a failed open show the same no-lyrics toast.
        if (!isLyricsActionAvailable(song)) {
            RadioStreamUtils.makeToastFromResource(requireContext(), R.string.no_lyrics, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!AppLogger.openLyrics(requireContext(), song.title, song.artist)) {
            RadioStreamUtils.makeToastFromResource(requireContext(), R.string.no_lyrics, Toast.LENGTH_SHORT).show();
        }
    }

    // Static bridges used from listeners and other parts of this class.
    public static void dispatchEqualizerAction(PlayerFragment fragment, View view) {
        fragment.onEqualizerActionClick(view);
    }

    public static void dispatchCutAction(PlayerFragment fragment, View view) {
        fragment.onCutActionClick(view);
    }

    public static void setSeeking(PlayerFragment fragment, boolean seeking) {
        fragment.isSeeking = seeking;
    }
    public static Surface getNowPlayingVideoSurface(PlayerFragment fragment) {
        return fragment.nowPlayingVideoSurface;
    }

    public static void setAppliedArtworkSourceKey(PlayerFragment fragment, String value) {
        fragment.appliedArtworkSourceKey = value;
    }
    public static void clearInFlightArtworkSourceKey(PlayerFragment fragment) {
        fragment.inFlightArtworkSourceKey = null;
    }


}
