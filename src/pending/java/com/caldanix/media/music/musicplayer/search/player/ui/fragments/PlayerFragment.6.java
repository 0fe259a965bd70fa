package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalAbRepeatController;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalAbRepeatState;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClient;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClients;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackItem;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackSnapshot;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalVideoPlaybackClient;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalVideoPlaybackClients;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.BaseCastActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.PopupMenuCreator;
import com.caldanix.media.music.musicplayer.search.player.ui.modelviews.FacebookGlobalAdView;
import com.caldanix.media.music.musicplayer.search.player.ui.views.PlayPauseView;
import com.caldanix.media.music.musicplayer.search.player.ui.views.PlayerView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import unnamed.AutoPermissionChecker;
import androidx.fragment.app.Fragment;
import unnamed.BrowseLocalMusicDestination;
import unnamed.BrowseTarget;
import unnamed.ColorUtils;
import unnamed.ControlClickListener;
import unnamed.FragmentEventListener;
import unnamed.Genre4;
import unnamed.MenuItemClickHandler;
import unnamed.MessageFormatter;
import unnamed.MetaOverridesStore;
import unnamed.PlaybackUiHelper;
import unnamed.PlayPauseLoadingClearTask;
import unnamed.PopupItemClickListener;
import unnamed.PreferenceChangeListener;
import unnamed.SettingsManager;
import unnamed.ShuttleUtils;
import unnamed.SleepTimer;
import unnamed.Song2;
import unnamed.SongOverride;
import unnamed.StationPlaybackUtils;
import unnamed.ThemeColors;
import unnamed.AppThemeState;

public class PlayerFragment extends BaseFragment implements PlayerView, FragmentEventListener {

    Context context;

    private FacebookGlobalAdView facebookGlobalAdView;
    private boolean nativeAdError;

    ViewGroup parentAdViewGroup;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final Runnable clearPlayPauseLoadingRunnable = new PlayPauseLoadingClearTask(this,0);

    TextView track;

    /**
     * Static, so a seed set before this fragment exists is still there when it is created.
     */
    private static PlayerLaunchSeed pendingLaunchSeed;

    ImageView nowPlayingArtwork;

    ImageView nowPlayingBackdropImage;

    View playerBottomSurface;

    PlayPauseView playPauseView;

    ProgressBar playPauseLoadingView;

    ImageButton playerLyricsAction;

    ImageButton playerCutAction;

    ImageButton playerEffectAction;

    ImageButton playerEqualizerAction;

    ImageButton playerArtworkAction;

    ImageButton playerSleepAction;

    private boolean launchSeedVisible;

    private long lastRenderedSongId = -1L;

    private boolean pendingPlaybackToggle;
    private String inFlightArtworkSourceKey;
    private String appliedArtworkSourceKey;
    private int nowPlayingArtworkLoadToken;
    private int playerArtworkChromeColor = Color.TRANSPARENT;
    private int[] nowPlayingBackdropGradientColors;
    private Surface nowPlayingVideoSurface;
    private final LocalPlaybackClient localPlaybackClient = LocalPlaybackClients.getActive();
    private final LocalVideoPlaybackClient localVideoPlaybackClient = LocalVideoPlaybackClients.getActive();
    private View playerUpNextPeek;
    private SharedPreferences prefs;
    private SharedPreferences.OnSharedPreferenceChangeListener playerPreferenceListener;

    public static final class PlayerLaunchSeed {
        final @Nullable Drawable artworkDrawable;
        final @Nullable Drawable backdropDrawable;

        private PlayerLaunchSeed(@Nullable Drawable artworkDrawable, @Nullable Drawable backdropDrawable) {
            this.artworkDrawable = artworkDrawable;
            this.backdropDrawable = backdropDrawable;
        }
    }

    /**
     * Stores cloned copies as a one-shot seed for the next player launch. Any seed not yet
     * consumed is replaced.
     */
    public static void primeLaunchFromMiniPlayer(@Nullable Drawable artworkDrawable,
                                                 @Nullable Drawable backdropDrawable) {
        Drawable artwork = cloneDrawable(artworkDrawable);
        Drawable backdrop = cloneDrawable(backdropDrawable);
        // If no backdrop is given, or it clones to null, a clone of the artwork is used as the
        // backdrop instead.
        if (backdrop == null) {
            backdrop = cloneDrawable(artworkDrawable);
        }
        pendingLaunchSeed = new PlayerLaunchSeed(artwork, backdrop);
    }

    /**
     * Navigation is skipped once the fragment is no longer added.
     */
    private void pushPlayerDetail(@NonNull BrowseTarget target) {
        if (!isAdded()) {
            return;
        }
        getNavigationController().pushDestination(new BrowseLocalMusicDestination(target, ""));
    }

    /**
     * An empty queue with a current item still counts as length 1. If both are empty, the length
     * is 0.
     */
    private int resolveActualQueueLength(@NonNull LocalPlaybackSnapshot snapshot) {
        int queueSize = snapshot.getQueue().size();
        if (queueSize > 0) {
            return queueSize;
        }
        return snapshot.getCurrentItem() == null ? 0 : 1;
    }

    /**
     * Returns 0 when basePosition is 0 or less. Otherwise it clamps basePosition into
     * 1..currentIndex+1. For example, base 5 with currentIndex 2 gives 3, and base 3 with
     * currentIndex -1 gives 1.
     */
    private int resolveActualQueuePosition(@NonNull LocalPlaybackSnapshot snapshot, int basePosition) {
        if (basePosition <= 0) {
            return 0;
        }
        int currentIndex = snapshot.getCurrentIndex();
        return Math.max(1, Math.min(basePosition, currentIndex + 1));
    }

    /**
     * The luminance checks run from highest to lowest. Above 0.82 the colour is blended 30% toward
     * black, from 0.7 it is blended 22% toward black, and anything darker is blended 16% toward
     * white.
     */
    private int resolveChromeDividerColor(int backgroundColor) {
        double luminance = ColorUtils.luminance(backgroundColor);
        if (luminance >= 0.82d) {
            return ColorUtils.blendColor(backgroundColor, 0.3f, Color.BLACK);
        }
        if (luminance >= 0.7d) {
            return ColorUtils.blendColor(backgroundColor, 0.22f, Color.BLACK);
        }
        return ColorUtils.blendColor(backgroundColor, 0.16f, Color.WHITE);
    }

    @Nullable
    private Genre4 resolveCurrentSongGenre(@Nullable Song2 song) {
        if (song == null) {
            return null;
        }
        // Any exception from getGenre falls back to the metadata override. With no file path, or
        // an empty override genre, the result is null.
        try {
            return song.getGenre();
        } catch (Exception ignored) {
            // Fall back to the genre stored in the song's metadata override.
            SongOverride override = TextUtils.isEmpty(song.filePath)
                    ? null
                    : MetaOverridesStore.getSongOverride(song.filePath);
            if (override == null || TextUtils.isEmpty(override.genre)) {
                return null;
            }
            String genreName = override.genre.trim();
            // The genre built here carries id -1 and the trimmed override name.
            Genre4 genre = new Genre4();
            genre.id = -1L;
            genre.name = genreName;
            return genre;
        }
    }

    /**
     * Registers at most once, and does nothing until prefs is set. SharedPreferences keeps its
     * listeners only weakly, so this field is what keeps the listener alive.
     */
    private void registerPlayerPreferenceListener() {
        if (prefs == null || playerPreferenceListener != null) {
            return;
        }
        playerPreferenceListener = new PreferenceChangeListener(this,0);
        prefs.registerOnSharedPreferenceChangeListener(playerPreferenceListener);
    }

    private void refreshQueuePeekTheme() {
        if (playerUpNextPeek != null) {
            applyQueuePeekTheme();
        }
        if (playerBottomSurface != null) {
            playerBottomSurface.invalidate();
        }
    }

    /**
     * Reads the platform dimension by name. Returns 0 when the fragment has no context or the
     * resource is not found.
     */
    private int resolveNavigationBarHeightFallback() {
        Context context = getContext();
        if (context == null) {
            return 0;
        }
        android.content.res.Resources resources = getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId <= 0) {
            return 0;
        }
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * Looks up the pager by its tag. Any failure is swallowed, so a missing or detached pager does
     * not interrupt the player update.
     */
    private void refreshQueuePagerArtworkImmediately() {
        if (!isAdded()) {
            return;
        }
        try {
            Fragment fragment = getChildFragmentManager().findFragmentByTag("QueuePagerFragment");
            if (fragment instanceof QueuePagerFragment) {
                ((QueuePagerFragment) fragment).refreshFromPlayerEvent();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * A skin or a custom-image theme always suppresses the image background. Otherwise the theme
     * must both have an image and have rendering enabled.
     */
    private boolean shouldShowImageBackground() {
        if (!isAdded()) {
            return false;
        }
        if (StationPlaybackUtils.loadThemeSettings(requireContext()).themeOptions.isSkinEnabled()) {
            return false;
        }
        if (StationPlaybackUtils.loadThemeSettings(requireContext()).themeOptions.isCustomImage()) {
            return false;
        }
        AppThemeState themeConfig = StationPlaybackUtils.getThemeConfig(requireContext());
        return themeConfig.hasImageBackground() && themeConfig.renderImageBackground;
    }

    /**
     * Bumped on every reset, so a load tied to an earlier token no longer matches the current one.
     */
    private void resetNowPlayingArtworkForSong(@Nullable Song2 song) {
        nowPlayingArtworkLoadToken++;
        playerArtworkChromeColor = Color.TRANSPARENT;
        launchSeedVisible = false;
        // Both source keys are cleared, so no earlier source counts as applied. This also hides
        // the save-image item in the overflow menu until new artwork sets appliedArtworkSourceKey.
        inFlightArtworkSourceKey = null;
        appliedArtworkSourceKey = null;
        if (nowPlayingArtwork != null) {
            try {
                // Glide's clear cancels any pending request bound to this view before the
                // placeholder goes in.
                com.bumptech.glide.Glide.with(nowPlayingArtwork).clear(nowPlayingArtwork);
            } catch (Exception ignored) {
            }
            applyNowPlayingArtworkPlaceholder(song);
        }
        if (nowPlayingBackdropImage != null) {
            try {
                com.bumptech.glide.Glide.with(nowPlayingBackdropImage).clear(nowPlayingBackdropImage);
            } catch (Exception ignored) {
            }
            applyNowPlayingBackdropGradient();
        }
    }

    /**
     * Preference order: a lightened fallback when both inputs are near neutral, then tertiary,
     * then secondary, then the fallback darkened by 0.30.
     */
    private int resolveNowPlayingMidPaletteColor(int fallbackColor,
                                                 int tertiary,
                                                 int secondary) {
        if (isColorNearNeutral(fallbackColor) && isColorNearNeutral(tertiary)) {
            return ColorUtils.blendColor(fallbackColor, 0.22f, Color.WHITE);
        }
        if (isPaletteToneUseful(tertiary, fallbackColor)) {
            return tertiary;
        }
        if (isPaletteToneUseful(secondary, fallbackColor)) {
            return secondary;
        }
        return darkenBackdropColor(fallbackColor, 0.30f);
    }

    /**
     * Artwork-derived chrome is used only when it has been set and the theme primary has luminance
     * of at least 0.55. A darker primary always wins.
     */
    private int resolvePlayerChromeColor(@NonNull Context context, @NonNull ThemeColors colors) {
        int primary = PlaybackUiHelper.ensureOpaqueColor(colors.primaryColor, context);
        if (playerArtworkChromeColor != Color.TRANSPARENT
                && !(ColorUtils.luminance(primary) < 0.55d)) {
            return playerArtworkChromeColor;
        }
        return primary;
    }

    /**
     * Any stored value other than 2, including the default 0, maps to mode 1.
     */
    private int resolvePlayerEffectMode() {
        int mode = SettingsManager.getInstance().getIntPref("pref_radio_now_playing_effect_mode", 0);
        return mode == 2 ? 2 : 1;
    }

    /**
     * The base colour is the theme accent blended 0.22 with the surface text colour, made fully
     * opaque. If its contrast ratio against accentColor is below 2.2, the two colours are blended
     * again in the other order at 0.42.
     */
    private int resolveVisualizerColor(int accentColor) {
        int themeAccentColor = PlaybackUiHelper.buildThemePalette(requireContext()).accentColor;
        int surfaceTextColor = PlaybackUiHelper.getSurfaceTextColor(requireContext());
        int blendParam = ColorUtils.withAlpha(
                ColorUtils.blendColor(themeAccentColor, 0.22f, surfaceTextColor), 0xFF);
        if (ColorUtils.contrastRatio(blendParam, accentColor) < 2.2d) {
            return ColorUtils.withAlpha(
                    ColorUtils.blendColor(surfaceTextColor, 0.42f, themeAccentColor),
                    0xFF);
        }
        return blendParam;
    }

    // Walks the view tree and labels the toolbar's overflow button.
    private void setOverflowButtonContentDescription(View view, CharSequence description) {
        if (view == null) {
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setOverflowButtonContentDescription(group.getChildAt(i), description);
            }
        } else if (view.getClass().getSimpleName().contains("OverflowMenuButton")) {
            view.setContentDescription(description);
        }
    }

    private void showPlayerOverflowMenu(@NonNull View anchor) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        PopupMenu popupMenu = PopupMenuCreator.newInstance(anchor);
        Menu menu = popupMenu.getMenu();
        // Each item takes the next order value, so items appear in the order they are added. The
        // last item reuses order because nothing follows it.
        int order = 0;
        // The cast route item is offered only when the host activity is a BaseCastActivity.
        if (getActivity() instanceof BaseCastActivity) {
            menu.add(Menu.NONE, R.id.media_route_menu_item, order++,
                    getString(R.string.media_route_menu_title));
            setupCastMenu(menu);
        }
        menu.add(Menu.NONE, R.id.favorite, order++, getString(R.string.fav_add));
        if (shouldShowAudioOnlyMenu()) {
            final MenuItem audioOnlyItem = menu.add(
                    Menu.NONE,
                    R.id.audio_only_playback,
                    order++,
                    getString(R.string.player_audio_only_off));
            audioOnlyItem.setCheckable(true);
            audioOnlyItem.setChecked(localVideoPlaybackClient.isAudioOnlyPlaybackEnabled());
            // The title follows the checked state that was just read from the video client.
            audioOnlyItem.setTitle(audioOnlyItem.isChecked()
                    ? R.string.player_audio_only_on
                    : R.string.player_audio_only_off);
        }
        menu.add(Menu.NONE, R.id.player_go_to_menu, order++, getString(R.string.go_to) + "     >");
        menu.add(Menu.NONE, R.id.editTags, order++, getString(R.string.edit_tags));
        menu.add(Menu.NONE, R.id.selectSongArtwork, order++, getString(R.string.artwork_edit));
        if (!TextUtils.isEmpty(appliedArtworkSourceKey)) {
            menu.add(Menu.NONE, 20741, order++,
                    getString(R.string.radio_details_save_image));
        }
        menu.add(Menu.NONE, R.id.share, order++, getString(R.string.share));
        menu.add(Menu.NONE, R.id.ringtone, order++, getString(R.string.ringtone_menu));
        menu.add(Menu.NONE, R.id.lyrics_action, order++, getString(R.string.lyrics))
                .setEnabled(isLyricsActionAvailable(currentLocalSong()));
        LocalAbRepeatState repeatState = LocalAbRepeatController.state();
        String abRepeatTitle = getString(R.string.ab_repeat);
        if (repeatState.isActive()) {
            abRepeatTitle = getString(
                    R.string.ab_repeat_status_active,
                    formatPlaybackTime(repeatState.getStartMs()),
                    formatPlaybackTime(repeatState.getEndMs()));
        } else if (repeatState.getHasStart()) {
            abRepeatTitle = getString(
                    R.string.ab_repeat_status_a,
                    formatPlaybackTime(repeatState.getStartMs()));
        }
        menu.add(Menu.NONE, R.id.player_ab_repeat, order++, abRepeatTitle);
        menu.add(Menu.NONE, R.id.player_bookmarks, order++, getString(R.string.bookmarks_notes));
        LocalPlaybackSnapshot snapshot = localPlaybackClient.snapshot();
        String speedPitchTitle = getString(R.string.playback_speed_pitch);
        // Speed and pitch within 0.01 of 1 count as default, so the plain title is kept.
        if (Math.abs(snapshot.getPlaybackSpeed() - 1f) > 0.01f
                || Math.abs(snapshot.getPlaybackPitch() - 1f) > 0.01f) {
            speedPitchTitle = getString(
                    R.string.playback_speed_pitch_active,
                    formatPlaybackRateSummary(
                            snapshot.getPlaybackSpeed(),
                            snapshot.getPlaybackPitch()));
        }
        menu.add(Menu.NONE, R.id.player_speed_pitch, order++, speedPitchTitle);
        menu.add(Menu.NONE, R.id.songInfo, order, getString(R.string.song_info));
        PopupMenuCreator.applyTheme(popupMenu, requireContext());
        popupMenu.setOnMenuItemClickListener(
                new MenuItemClickHandler(this, menu, anchor, 2));
        PopupMenuCreator.showThemed(popupMenu, anchor);
    }

    /**
     * The permission checked depends on API level. API 29 and below need WRITE_EXTERNAL_STORAGE,
     * API 33 and above need READ_MEDIA_VIDEO, and 30–32 need READ_EXTERNAL_STORAGE. The menu can
     * also be turned off by preference.
     */
    private boolean shouldShowAudioOnlyMenu() {
        Context context = getContext();
        return context != null
                && MessageFormatter.getBoolean("pref_player_audio_only_menu_enabled", true)
                && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q
                ? AutoPermissionChecker.hasPermission(
                                context,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                : Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? AutoPermissionChecker.hasPermission(
                                context,
                                Manifest.permission.READ_MEDIA_VIDEO)
                : AutoPermissionChecker.hasPermission(
                                context,
                                Manifest.permission.READ_EXTERNAL_STORAGE));
    }

    private void showPlayerGoToPopup(@NonNull View anchor) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        PopupMenu popupMenu = PopupMenuCreator.newInstance(anchor);
        Menu menu = popupMenu.getMenu();
        menu.add(Menu.NONE, R.id.goToArtist, 0, getString(R.string.artist_title));
        menu.add(Menu.NONE, R.id.goToAlbum, 1, getString(R.string.album_title));
        menu.add(Menu.NONE, R.id.goToGenre, 2, getString(R.string.genre_title));
        PopupMenuCreator.applyTheme(popupMenu, requireContext());
        popupMenu.setOnMenuItemClickListener(
                new PopupItemClickListener(this, 0));
        PopupMenuCreator.showThemed(popupMenu, anchor);
    }

    private void showAbRepeatPopup(@NonNull View anchor) {
        if (!isAdded() || getContext() == null) {
            return;
        }
        LocalPlaybackSnapshot snapshot = localPlaybackClient.snapshot();
        LocalPlaybackItem item = snapshot.getCurrentItem();
        if (item == null) {
            return;
        }
        // Negative positions from the snapshot are clamped to 0 before they are shown.
        long currentPositionMs = Math.max(0L, snapshot.getPositionMs());
        LocalAbRepeatState state = LocalAbRepeatController.state();
        // Point B, and clearing, apply only when point A was set on the track now playing.
        boolean sameTrack = state.getTrackId() == item.getId();
        PopupMenu popupMenu = PopupMenuCreator.newInstance(anchor);
        Menu menu = popupMenu.getMenu();
        menu.add(Menu.NONE, R.id.player_ab_set_a, 0,
                getString(R.string.ab_repeat_set_a, formatPlaybackTime(currentPositionMs)));
        menu.add(Menu.NONE, R.id.player_ab_set_b, 1,
                getString(R.string.ab_repeat_set_b, formatPlaybackTime(currentPositionMs)))
                .setEnabled(sameTrack && state.getHasStart());
        if (sameTrack && state.getHasStart()) {
            menu.add(Menu.NONE, R.id.player_ab_clear, 2, getString(R.string.ab_repeat_clear));
        }
        PopupMenuCreator.applyTheme(popupMenu, requireContext());
        popupMenu.setOnMenuItemClickListener(
                new PopupItemClickListener(this, 1));
        PopupMenuCreator.showThemed(popupMenu, anchor);
    }

    private void showLocalSleepTimerDialog() {
        if (!isAdded() || getContext() == null) {
            return;
        }
        SleepTimer.getInstance().createDialog(
                requireContext(),
                new PlayPauseLoadingClearTask(this, 3),
                new PlayPauseLoadingClearTask(this, 4),
                getString(R.string.sleep_timer_play_to_end),
                true,
                1,
                true).show();
    }

    private void setupQueuePeekHostInsetObserver() {
        applyQueuePeekInsetFixed();
    }

    /**
     * -1 means nothing has been rendered yet. A null song forces a refresh only if something was
     * shown before.
     */
    private boolean shouldRefreshTrackInfoImmediately(@Nullable Song2 song) {
        long previousId = lastRenderedSongId;
        if (song == null) {
            return previousId != -1L;
        }
        if (previousId != song.id) {
            return true;
        }
        // Repaint when the title is missing on screen.
        return track == null || TextUtils.isEmpty(track.getText());
    }

    /**
     * Enters or leaves the loading state. Pending clears are always removed first, so a repeated
     * call restarts the 1.8 s timeout instead of stacking another one, and a call with false
     * cancels it. While loading, the button is disabled and dimmed to 35% alpha, and the loading
     * state clears itself if nothing ends it.
     */
    private void setPlayPauseLoading(boolean loading) {
        pendingPlaybackToggle = loading;
        uiHandler.removeCallbacks(clearPlayPauseLoadingRunnable);
        if (playPauseView != null) {
            playPauseView.setEnabled(!loading);
            playPauseView.setAlpha(loading ? 0.35f : 1f);
        }
        if (playPauseLoadingView != null) {
            playPauseLoadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        if (loading) {
            uiHandler.postDelayed(clearPlayPauseLoadingRunnable, 1800L);
        }
    }

    private void setupPlayerUtilityActions() {
        if (playerLyricsAction != null) {
            playerLyricsAction.setOnClickListener(new ControlClickListener(this, 20));
        }
        if (playerCutAction != null) {
            playerCutAction.setOnClickListener(new ControlClickListener(this, 0));
        }
        if (playerEffectAction != null) {
            playerEffectAction.setOnClickListener(new ControlClickListener(this, 1));
        }
        if (playerEqualizerAction != null) {
            playerEqualizerAction.setOnClickListener(new ControlClickListener(this, 2));
        }
        if (playerArtworkAction != null) {
            playerArtworkAction.setOnClickListener(new ControlClickListener(this, 3));
        }
        if (playerSleepAction != null) {
            playerSleepAction.setOnClickListener(new ControlClickListener(this, 4));
        }
        updatePlayerEffectActionIcon();
    }

    /**
     * The ad container is shown only for builds that are not upgraded and not in demo mode, with
     * ad_count of at least 15 and a launch count of at most 1001. If parentAdViewGroup is null,
     * those checks are skipped.
     */
    private void setupAdView() {
        if (parentAdViewGroup != null) {
            int currentLaunch = SettingsManager.getInstance().getLaunchCount();
            int adCount = SettingsManager.getInstance().getIntPref("ad_count", 1);
            boolean isDemoApp = SettingsManager.getInstance().isDemoMode();
            boolean isFullApp = ShuttleUtils.isUpgraded();
            if (!isFullApp && !isDemoApp && adCount >= 15
                    && currentLaunch <= 1001) {
                parentAdViewGroup.setVisibility(View.VISIBLE);
            } else {
                parentAdViewGroup.setVisibility(View.GONE);
                return;
            }
        }
        // With no ad view and a recorded native ad error, the container is hidden again.
        if (facebookGlobalAdView == null) {
            if (parentAdViewGroup != null && nativeAdError) {
                parentAdViewGroup.setVisibility(View.GONE);
            }
        }
    }
}
