package com.caldanix.media.music.musicplayer.search.player.ui.fragments;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.caldanix.media.music.musicplayer.search.player.playback.LegacyPlaybackModelMapper;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackItem;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackSnapshot;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalVideoPlaybackClient;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalVideoPlaybackClients;
import com.caldanix.media.music.musicplayer.search.player.playback.PlaybackSourceResolver;
import com.caldanix.media.music.musicplayer.search.player.ui.views.PlayerView;
import com.caldanix.media.music.musicplayer.search.player.ui.views.RaindropView;
import com.caldanix.media.music.musicplayer.search.player.ui.views.SizableSeekBar;
import com.caldanix.media.music.musicplayer.search.player.ui.views.SnowfallView;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.ArtworkDialogs;
import unnamed.ArtworkKey;
import unnamed.ArtworkPalette;
import unnamed.AnimatorUpdateDispatcher;
import unnamed.ColorUtils;
import unnamed.Consumer2;
import unnamed.DurationFormat;
import unnamed.FragmentEventListener;
import androidx.fragment.app.FragmentActivity;
import unnamed.Logger2;
import unnamed.MessageFormatter;
import unnamed.PlaybackUiHelper;
import unnamed.PlayerFragmentTask;
import unnamed.RadioStreamUtils;
import unnamed.ShuttleUtils;
import unnamed.Song2;
import unnamed.ThemeColors;

public class PlayerFragment extends BaseFragment implements PlayerView, FragmentEventListener {

    /**
     * getSimpleName on the runtime class gives subclasses their own log tag.
     */
    private final String TAG = getClass().getSimpleName();
    Toolbar toolbar;
    TextView seekTimeBubble;
    TextView currentTime;
    TextView totalTime;
    SizableSeekBar seekBar;
    View mediaTypeBadge;
    TextView mediaTypeBadgeText;
    View playerBottomSurface;
    ImageButton playerLyricsAction;
    ImageView playerToolbarMoreAction;
    ImageButton playerEffectAction;
    SnowfallView snowfallView;
    RaindropView heartEffectView;
    TextView track;
    TextView album;
    TextView artist;
    private View playerUpNextPeek;
    private View videoQuickActions;
    private TextView playerUpNextPeekTitle;
    private TextView playerUpNextPeekPosition;
    private SharedPreferences prefs;
    private SharedPreferences.OnSharedPreferenceChangeListener playerPreferenceListener;
    Context context;
    private boolean currentFavorite;
    /**
     * A position of 0 means unknown. It is resolved from the playback snapshot when the queue peek
     * is updated.
     */
    private int currentQueuePosition = 0;
    private int currentQueueLength = 0;
    /**
     * The initial color is opaque black until invalidateColors replaces it with the primary text
     * color.
     */
    int currentColor = 0xFF000000;
    private int playerArtworkFallbackSurfaceColor = 0xFF444444;
    private boolean nowPlayingFallbackVisible;
    private int playerArtworkFallbackAccentColor = 0xFFFFFFFF;
    /**
     * A value of 0 means transparent chrome. It is recomputed from the artwork palette.
     */
    private int playerArtworkChromeColor = 0;

    private boolean isVideoFullscreen = false;

    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    private long currentTimeSeconds = 0;
    private long totalTimeSeconds = 0;
    private boolean isSeekTimeBubbleVisible = true;

    /**
     * The client is captured once when the fragment is constructed, and this instance is used for
     * its whole lifetime.
     */
    private final LocalVideoPlaybackClient localVideoPlaybackClient = LocalVideoPlaybackClients.getActive();

    @Override
    public void favoriteChanged(boolean z) {
        this.currentFavorite = z;
    }

    public void animateColors(int i, int i2, final Consumer2 au) {
        // The ArgbEvaluator interpolates each ARGB channel separately. Plain int interpolation of
        // the packed value would pass through unrelated colors.
        final ValueAnimator ofInt = ValueAnimator.ofInt(new int[]{i, i2});
        ofInt.setEvaluator(new ArgbEvaluator());
        ofInt.setDuration(450);
        ofInt.addUpdateListener(new AnimatorUpdateDispatcher(2, au));
        ofInt.start();
    }

    private void showSleepTimerStartedFeedback() {
        // The guard matters because requireContext throws when the fragment is not added.
        if (isAdded()) {
            RadioStreamUtils.makeToastFromResource(requireContext(), R.string.sleep_timer_started, 0).show();
        }
    }

    private void showSongArtworkChooser() {
        Song2 song = currentLocalSong();
        if (song != null && getContext() != null) {
            ArtworkDialogs.createArtworkDialog(getContext(),
                    new ArtworkKey(song, true),
                    null).show();
        }
    }

    private void syncAudioOnlyMenuState() {
        // The menu or the audio-only item may not be inflated yet; in that case nothing is synced.
        if (toolbar == null || toolbar.getMenu() == null) return;
        MenuItem audioOnlyItem = toolbar.getMenu().findItem(R.id.audio_only_playback);
        if (audioOnlyItem == null) return;
        boolean enabled = localVideoPlaybackClient.isAudioOnlyPlaybackEnabled();
        audioOnlyItem.setChecked(enabled);
        audioOnlyItem.setTitle(enabled
                ? R.string.player_audio_only_on
                : R.string.player_audio_only_off);
    }

    private void tintMenuItem(MenuItem item, int i) {
        SubMenu subMenu;
        if (item == null) {
            return;
        }
        Drawable icon = item.getIcon();
        if (icon != null) {
            // The drawable is mutated before tinting so the tint does not spread to other
            // drawables that share the same constant state.
            Drawable mutate = icon.mutate();
            mutate.setTint(i);
            item.setIcon(mutate);
        }
        // Submenu items are tinted recursively with the same color.
        if (!item.hasSubMenu() || (subMenu = item.getSubMenu()) == null) {
            return;
        }
        for (int i2 = 0; i2 < subMenu.size(); i2++) {
            tintMenuItem(subMenu.getItem(i2), i);
        }
    }

    private void tintSeekActionButton(View view, int i) {
        if (view == null) {
            return;
        }
        // Only an ImageView drawable or a TextView text color is tinted; other views are left
        // unchanged.
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView)view).getDrawable();
            if (drawable != null) {
                Drawable drawable2 = drawable.mutate();
                drawable2.setTint(i);
                ((ImageView) view).setImageDrawable(drawable2);
                return;
            }
            return;
        }
        if (view instanceof TextView) {
            ((TextView)view).setTextColor(i);
        }
    }

    @Override
    public void currentTimeChanged(long currentTimeSeconds2) {
        this.currentTimeSeconds = currentTimeSeconds2;
        updateSeekTimeBubble(false);
        if (this.currentTime != null) {
            this.currentTime.setText(DurationFormat.formatMediaDuration(getActivity(), currentTimeSeconds2));
        }
    }

    @Override
    public void currentTimeVisibilityChanged(boolean z) {
        // The flag is stored so later bubble refreshes honor it.
        this.isSeekTimeBubbleVisible = z;
        updateSeekTimeBubble(false);
        if (this.currentTime != null) {
            this.currentTime.setVisibility(View.GONE);
        }
    }

    /**
     * Recolors toolbar title, navigation and overflow icons, the more action and the menu items.
     */
    private void tintToolbarContent(int titleTextColor, int subtitleTextColor) {
        if (toolbar == null) {
            return;
        }

        toolbar.setTitleTextColor(titleTextColor);
        toolbar.setSubtitleTextColor(subtitleTextColor);

        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            Drawable tintedNavigationIcon = navigationIcon.mutate();
            tintedNavigationIcon.setTint(titleTextColor);
            toolbar.setNavigationIcon(tintedNavigationIcon);
        }

        Drawable overflowIcon = toolbar.getOverflowIcon();
        if (overflowIcon != null) {
            Drawable tintedOverflowIcon = overflowIcon.mutate();
            tintedOverflowIcon.setTint(titleTextColor);
            toolbar.setOverflowIcon(tintedOverflowIcon);
        }

        if (playerToolbarMoreAction != null && playerToolbarMoreAction.getDrawable() != null) {
            Drawable tintedMoreIcon = playerToolbarMoreAction.getDrawable().mutate();
            tintedMoreIcon.setTint(titleTextColor);
            playerToolbarMoreAction.setImageDrawable(tintedMoreIcon);
        }

        Menu menu = toolbar.getMenu();
        if (menu != null) {
            for (int i = 0; i < menu.size(); i++) {
                tintMenuItem(menu.getItem(i), titleTextColor);
            }
            // Accessibility labels are reapplied only when a menu exists.
            applyToolbarAccessibilityLabels();
        }
    }

    private void toggleAudioOnlyPlayback(MenuItem item) {
        // The new value comes from the menu item's checked state. The sync call at the end then
        // re-reads the client, so the item reflects the client's value.
        boolean nextValue = !item.isChecked();
        item.setChecked(nextValue);
        localVideoPlaybackClient.setAudioOnlyPlaybackEnabled(nextValue);
        Song2 current = currentLocalSong();
        if (current != null) {
            // The media source is reapplied so the audio-only change takes effect on the current
            // song at once. With no current song, the video surface is detached instead.
            applyNowPlayingMediaSource(current, ShuttleUtils.isVideoUri(getContext(), current.uri));
        } else {
            detachNowPlayingVideoSurface();
        }
        syncAudioOnlyMenuState();
        if (isAdded() && getContext() != null) {
            RadioStreamUtils.makeToastFromResource(getContext(),
                    nextValue
                            ? R.string.player_audio_only_enabled_toast
                            : R.string.player_audio_only_disabled_toast,
                    0).show();
        }
    }

    private String toColorHex(int color) {
        // The alpha channel is included, so 0xFF444444 formats as "#FF444444"; negative ints print
        // as their unsigned 8-digit hex.
        return String.format("#%08X", color);
    }

    private void unregisterPlayerPreferenceListener() {
        if (prefs != null && playerPreferenceListener != null) {
            prefs.unregisterOnSharedPreferenceChangeListener(playerPreferenceListener);
        }
        // The field is reset even when nothing was unregistered.
        playerPreferenceListener = null;
    }

    /**
     * Derives an opaque chrome color from the theme surface, the artwork palette and the theme accent.
     * Dark surfaces and the themes flagged by the helper keep a transparent chrome.
     */
    private void updateArtworkChromeColor(Context context, ArtworkPalette palette) {
        ThemeColors themeColors = PlaybackUiHelper.buildThemePalette(context);
        int themeSurfaceColor = PlaybackUiHelper.ensureOpaqueColor(themeColors.surface, context);
        // Surfaces darker than luminance 0.55 keep chrome color 0, which is fully transparent.
        boolean isDarkSurface = ColorUtils.luminance(themeSurfaceColor) < 0.55;
        if (isDarkSurface || PlaybackUiHelper.isStationCacheEnabled(context) || PlaybackUiHelper.isCarouselEnabled(context)) {
            playerArtworkChromeColor = 0;
            return;
        }

        // The dominant artwork color is mixed into the surface at ratio 0.18, then the theme
        // accent at ratio 0.025.
        int tintedSurfaceColor = ColorUtils.blend(
                ColorUtils.blend(themeSurfaceColor, 0.18f, palette.dominantColor), 0.025f, themeColors.accent);
        // If the mix fell below luminance 0.58, it is blended toward -1 (0xFFFFFFFF, opaque white)
        // at ratio 0.18 to lighten it.
        if (ColorUtils.luminance(tintedSurfaceColor) < 0.58) {
            tintedSurfaceColor = ColorUtils.blend(tintedSurfaceColor, 0.18f, -1);
        }
        // Forcing alpha 255 keeps the chrome color opaque whatever alpha the blends produced.
        playerArtworkChromeColor = ColorUtils.withAlpha(tintedSurfaceColor, 255);
    }

    private void updateLyricsActionState(Song2 song) {
        if (playerLyricsAction == null) {
            return;
        }
        boolean lyricsAvailable = isLyricsActionAvailable(song);
        playerLyricsAction.setEnabled(lyricsAvailable);
        playerLyricsAction.setClickable(lyricsAvailable);
        playerLyricsAction.setFocusable(lyricsAvailable);
        // The action is dimmed rather than hidden. Clicks and focus are turned off too, so it
        // cannot be triggered by touch or keyboard.
        playerLyricsAction.setAlpha(lyricsAvailable ? 1.0f : 0.42f);
        playerLyricsAction.setContentDescription(getString(lyricsAvailable ? R.string.lyrics : R.string.no_lyrics));
    }

    private void updateMediaTypeBadge(boolean isVideo) {
        if (mediaTypeBadge == null) {
            return;
        }
        mediaTypeBadge.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        if (videoQuickActions != null) {
            // Quick actions appear only for video and stay hidden while video is fullscreen.
            videoQuickActions.setVisibility(isVideo && !isVideoFullscreen ? View.VISIBLE : View.GONE);
        }
        if (isVideo && mediaTypeBadgeText != null) {
            mediaTypeBadgeText.setText(R.string.player_media_type_video);
        }
    }

    private void updatePlayerEffectActionIcon() {
        if (playerEffectAction == null || !isAdded()) {
            return;
        }
        // The effect is treated as enabled when the preference is unset.
        boolean effectEnabled = MessageFormatter.getBoolean("pref_snowfall", true);
        playerEffectAction.setVisibility(effectEnabled ? View.VISIBLE : View.GONE);
        if (!effectEnabled) {
            return;
        }
        // Effect mode 2 selects the heart icon; any other mode shows the snowflake.
        boolean heartMode = resolvePlayerEffectMode() == 2;
        playerEffectAction.setImageResource(heartMode
                ? R.drawable.ic_effect_mode_heart_24dp
                : R.drawable.ic_effect_mode_snowflake_24dp);
        playerEffectAction.setContentDescription(getString(heartMode
                ? R.string.a11y_radio_now_playing_effect_heart
                : R.string.a11y_radio_now_playing_effect_snowfall));
        Context context = getContext();
        if (context != null) {
            tintSeekActionButton(playerEffectAction, PlaybackUiHelper.buildThemePalette(context).accent);
        }
    }

    private void updateQueuePeekUi() {
        if (playerUpNextPeek == null) {
            return;
        }
        // When remote playback is primary, the peek and bottom surface are hidden and the queue
        // inset and card width are reset to 0.
        if (PlaybackSourceResolver.isRemotePlaybackPrimary()) {
            playerUpNextPeek.setVisibility(View.GONE);
            if (playerBottomSurface != null) {
                playerBottomSurface.setClickable(false);
                playerBottomSurface.setVisibility(View.GONE);
            }
            applyQueueInset(0);
            applyQueueAwareTrackCardWidth(0);
            AppLog.d(TAG, "LOCAL_QUEUE_PEEK radioPrimary=true showPeek=false");
            return;
        }

        LocalPlaybackSnapshot snapshot = localPlaybackSnapshot();
        LocalPlaybackItem currentItem = snapshot.getCurrentItem();
        Song2 song = currentItem == null ? null : LegacyPlaybackModelMapper.toSong(currentItem);

        // The cached length only grows here, because the larger of the cached value and the
        // snapshot length is kept.
        int queueLength = Math.max(currentQueueLength, resolveActualQueueLength(snapshot));
        if (queueLength != currentQueueLength) {
            currentQueueLength = queueLength;
        }
        // The position is read from the snapshot only while it is still unknown (0 or less); a
        // positive cached position is kept as it is.
        if (currentQueuePosition <= 0 && queueLength > 0) {
            currentQueuePosition = resolveActualQueuePosition(snapshot, queueLength);
        }

        // The peek is shown even with an empty queue as long as a current song exists.
        boolean showPeek = queueLength > 0 || song != null;
        playerUpNextPeek.setVisibility(showPeek ? View.VISIBLE : View.GONE);
        if (playerBottomSurface != null) {
            playerBottomSurface.setClickable(showPeek);
            playerBottomSurface.setVisibility(showPeek ? View.VISIBLE : View.GONE);
        }

        StringBuilder builder = new StringBuilder("LOCAL_QUEUE_PEEK songPresent=").append(song != null)
                .append(" queueLength=").append(queueLength)
                .append(" queuePosition=").append(currentQueuePosition)
                .append(" showPeek=").append(showPeek)
                .append(" peekVis=").append(playerUpNextPeek != null ? playerUpNextPeek.getVisibility() : -1)
                .append(" bottomVis=");
        Logger2.log(playerBottomSurface != null ? playerBottomSurface.getVisibility() : -1, TAG, builder);

        if (showPeek) {
            // Both numbers are clamped to at least 1. A song with no queue and no known position
            // shows "1 / 1".
            int displayLength = Math.max(1, queueLength);
            int displayPosition = Math.max(1, currentQueuePosition);
            if (playerUpNextPeekTitle != null) {
                playerUpNextPeekTitle.setText(R.string.up_next_title);
            }
            if (playerUpNextPeekPosition != null) {
                playerUpNextPeekPosition.setText(String.format("%d / %d", displayPosition, displayLength));
            }
            applyQueuePeekTheme();
            setupQueuePeekHostInsetObserver();
            applyQueueInset(0);
            return;
        }
        applyQueueInset(0);
        applyQueueAwareTrackCardWidth(0);
    }

    /**
     * Shows "current / total" above the seek bar thumb; re-posts itself once when the views have no width yet.
     */
    private void updateSeekTimeBubble(boolean retryWhenUnmeasured) {
        if (seekBar == null || seekTimeBubble == null) {
            return;
        }
        if (!isSeekTimeBubbleVisible) {
            seekTimeBubble.setVisibility(View.INVISIBLE);
            return;
        }
        seekTimeBubble.setVisibility(View.VISIBLE);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Negative playback times are shown as 0.
        String currentText = DurationFormat.formatMediaDuration(activity, Math.max(0L, currentTimeSeconds));
        long total = totalTimeSeconds;
        Song2 song = currentLocalSong();
        String totalText = DurationFormat.formatMediaDuration(activity,
                total <= 0L && song != null ? Math.max(0L, song.duration / 1000L) : total);
        seekTimeBubble.setText(currentText + " / " + totalText);
        seekTimeBubble.bringToFront();
        // Both widths are 0 before layout, so positioning is skipped until the views are measured.
        if (seekBar.getWidth() > 0 && seekTimeBubble.getWidth() > 0) {
            // A max of at least 1 keeps the progress fraction from dividing by zero when the seek
            // bar max is 0.
            int max = Math.max(1, seekBar.getMax());
            float fraction = Math.max(0.0f, Math.min(1.0f, (float) seekBar.getProgress() / max));
            // The thumb position spans only the padded track and is then clamped so the bubble
            // stays inside the seek bar. For example, with width 1000, paddings 20 and 20, x 0,
            // progress 50 of 100 and a bubble 100 wide, thumbX is 960 * 0.5 + 20 = 500 and the
            // bubble sits at 450. At progress 0, thumbX is 20, the raw bubble x of -30 is clamped
            // to 0.
            float thumbX = (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) * fraction
                    + (seekBar.getX() + seekBar.getPaddingLeft());
            float bubbleX = Math.max(seekBar.getX(),
                    Math.min(seekBar.getX() + seekBar.getWidth() - seekTimeBubble.getWidth(),
                            thumbX - seekTimeBubble.getWidth() / 2.0f));
            seekTimeBubble.setX(bubbleX);
            return;
        }
        if (retryWhenUnmeasured) {
            // Posting to the seek bar's message queue defers the refresh so it can run after the
            // pending layout.
            seekBar.post(new PlayerFragmentTask(this, 8));
        }
    }

    private void updateSnowfallState(boolean visible) {
        // When visible is false, both effects are turned off regardless of the preference.
        boolean effectEnabled = visible && MessageFormatter.getBoolean("pref_snowfall", true);
        int effectMode = resolvePlayerEffectMode();
        boolean heartActive = effectEnabled && effectMode == 2;
        // Snowfall is used for every enabled mode other than 2.
        boolean snowActive = effectEnabled && !heartActive;

        if (snowfallView != null) {
            snowfallView.setVisibility(snowActive ? View.VISIBLE : View.GONE);
            if (snowActive) {
                if (!snowfallView.isSnowing()) {
                    snowfallView.letItSnowImmediately();
                }
                snowfallView.bringToFront();
            } else {
                // An inactive effect is cleared as well as hidden.
                snowfallView.clear();
            }
        }

        if (heartEffectView != null) {
            heartEffectView.setVisibility(heartActive ? View.VISIBLE : View.GONE);
            if (heartActive) {
                // Restart the effect when the mode changed or it is not running yet.
                if (heartEffectView.setEffectMode(2) || !heartEffectView.isSnowing()) {
                    heartEffectView.letItSnow();
                }
                heartEffectView.bringToFront();
            } else {
                heartEffectView.clear();
            }
        }
        // The effect button icon is refreshed so it matches the mode that is now active.
        updatePlayerEffectActionIcon();
    }

    public void invalidateColors() {
        Context context = getContext();
        // The method does nothing while the fragment is detached or has no context.
        if (!isAdded() || context == null) {
            return;
        }
        ThemeColors themeColors = PlaybackUiHelper.buildThemePalette(context);
        int primaryTextColor = PlaybackUiHelper.primaryTextColor(context);
        int secondaryTextColor = PlaybackUiHelper.secondaryTextColor(context);
        int accentColor = themeColors.accent;
        playerArtworkFallbackSurfaceColor = PlaybackUiHelper.ensureOpaqueColor(themeColors.surface, context);
        playerArtworkFallbackAccentColor = accentColor;
        currentColor = primaryTextColor;
        if (currentTime != null) {
            currentTime.setTextColor(primaryTextColor);
        }
        if (totalTime != null) {
            totalTime.setTextColor(primaryTextColor);
        }
        if (track != null) {
            track.setTextColor(primaryTextColor);
        }
        if (album != null) {
            album.setTextColor(secondaryTextColor);
        }
        if (artist != null) {
            artist.setTextColor(secondaryTextColor);
        }
        // Fallback artwork text colors are applied after the base colors so they take precedence
        // while the fallback is showing.
        if (nowPlayingFallbackVisible) {
            applyFallbackArtworkTextColors();
        }
        tintToolbarContent(primaryTextColor, secondaryTextColor);
        applyControlTints(primaryTextColor, secondaryTextColor, accentColor);
    }

    @Override
    public void onArtworkSelected() {
        super.onArtworkSelected();
        if (!isAdded()) {
            return;
        }
        // The refresh is posted to the main thread rather than run inline from the callback.
        uiHandler.post(new PlayerFragmentTask(this, 10));
    }

    // Static bridges used by the listener and runnable helpers outside this class.

    public static void invokePlayerLayoutChange(PlayerFragment fragment, View view, int i, int i1, int i2, int i3,
            int i4, int i5, int i6, int i7) {
        fragment.onPlayerLayoutChange(view, i, i1, i2, i3, i4, i5, i6, i7);
    }

    public static void invokeNowPlayingBackdrop(PlayerFragment fragment, Bitmap bitmap, String name) {
        fragment.applyNowPlayingBackdrop(bitmap, name);
    }

    public static void invokeArtworkSelectedRefresh(PlayerFragment fragment) {
        fragment.refreshAfterArtworkSelected();
    }

    public static void invokeNowPlayingFallbackArtwork(PlayerFragment fragment) {
        fragment.applyNowPlayingFallbackArtwork();
    }

    public static void invokeAnimatedColor(Consumer2 au, ValueAnimator animator) {
        applyAnimatedColor(au, animator);
    }

    public static void invokeClearNowPlayingFallbackPresentation(PlayerFragment fragment) {
        fragment.clearNowPlayingFallbackPresentation();
    }

    public static void invokeDeferredUiUpdate(PlayerFragment fragment) {
        fragment.runDeferredUiUpdate();
    }

    public static void invokeExitVideoFullscreen(PlayerFragment fragment) {
        fragment.exitVideoFullscreen();
    }

    public static void invokePlayerSecondaryActionClick(PlayerFragment fragment, View view) {
        fragment.onPlayerSecondaryActionClick(view);
    }

    public static boolean invokeNowPlayingArtworkCallbackActive(PlayerFragment fragment, int i) {
        return fragment.isNowPlayingArtworkCallbackActive(i);
    }

    public static void invokePlayerActionClick(PlayerFragment fragment, View view) {
        fragment.onPlayerActionClick(view);
    }

    public static void invokePlayerPreferenceChanged(PlayerFragment fragment, SharedPreferences preferences, String key) {
        fragment.onPlayerPreferenceChanged(preferences, key);
    }
}
