/*
 * Drives the mini player's previous, next and speed controls. updateControls swaps icons and
 * accessibility text between skip and 10-second seek variants, shows or hides the speed label, and
 * finally calls updateEnabledState. In podcast mode, updateEnabledState dims and disables both
 * seek buttons when RadioPlaybackUtils.isCurrentStationFavorite() is false. seekBy checks the same
 * condition before moving the player, so a disabled button and a refused seek always agree.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.RadioPlaybackService2;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.Locale;

import androidx.fragment.app.Fragment;
import unnamed.IntParser;
import unnamed.MusicUtils;
import unnamed.PlaybackCompanion;
import unnamed.RadioPlaybackUtils;

public final class RadioSharedMiniPodcastControlsPresenter {
    public static final RadioSharedMiniPodcastControlsPresenter INSTANCE = new RadioSharedMiniPodcastControlsPresenter();

    private RadioSharedMiniPodcastControlsPresenter() {
    }

    /**
     * Returns false and leaves the player alone when the check fails, which lets callers skip
     * their redraw. The target is the current player position plus the delta. When the bound from
     * getPlaybackPosition is positive, the target is clamped to [0, bound]: 5000 - 10000 gives 0,
     * and 95000 + 10000 with a bound of 100000 gives 100000. Otherwise only negative targets are
     * raised to 0.
     */
    public static final boolean seekBy(long durationMs) {
        RadioPlaybackService.Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        if (!RadioPlaybackUtils.isCurrentStationFavorite()) {
            return false;
        }
        long durationMs2 = RadioPlaybackUtils.getPlaybackPosition();
        long positionMs = RadioPlaybackUtils.getPlayerPosition() + durationMs;
        if (durationMs2 > 0) {
            positionMs = MusicUtils.coerceInLong(positionMs, 0L, durationMs2);
        } else if (positionMs < 0) {
            positionMs = 0;
        }
        PlaybackCompanion.seekTo(positionMs);
        return true;
    }

    /**
     * Returns early when the fragment is detached, because Fragment.getString needs an attached
     * context. Each button may be null and is then skipped.
     */
    public static final void updateControls(Fragment fragment, ImageButton previousButton, ImageButton nextButton, TextView speedButton, boolean isPodcastMode) {
        fragment.getClass();
        if (!fragment.isAdded()) {
            return;
        }
        if (previousButton != null) {
            previousButton.setImageResource(isPodcastMode ? R.drawable.ic_seek_back_10_24dp : R.drawable.ic_skip_previous_24dp);
        }
        if (previousButton != null) {
            previousButton.setContentDescription(fragment.getString(isPodcastMode ? R.string.a11y_seek_back_10_seconds : R.string.skip_prev));
        }
        if (nextButton != null) {
            nextButton.setImageResource(isPodcastMode ? R.drawable.ic_seek_forward_10_24dp : R.drawable.ic_skip_next_24dp);
        }
        if (nextButton != null) {
            nextButton.setContentDescription(fragment.getString(isPodcastMode ? R.string.a11y_seek_forward_10_seconds : R.string.skip_next));
        }
        if (speedButton != null) {
            Context context = fragment.getContext();
            String speedText = "1x";

            // The speed label is hidden outside podcast mode or when there is no context.
            if (!isPodcastMode || context == null) {
                speedButton.setVisibility(View.GONE);

            } else {
                speedButton.setVisibility(View.VISIBLE);

                RadioPlaybackService.Companion.getClass();
                RadioPlaybackService2.Companion.getClass();
                float volume = RadioPlaybackUtils.getCurrentVolume(context);
                // A value within 0.01 of 1 shows 1x. Any other value is formatted with two
                // decimals, and each replace swaps a pattern for shorter text: 2.00x becomes 2x,
                // 1.50x becomes 1.5x through the 0x rule, 1.10x becomes 1.1x, and 0.75x stays as
                // it is.
                if (Math.abs(volume - 1.0f) < 0.01f) {
                    speedText = "1x";
                } else {
                    String formatted = String.format(Locale.US, "%.2fx", volume);
                    formatted = IntParser.replace(formatted, ".00x", "x", false);
                    formatted = IntParser.replace(formatted, "0x", "x", false);
                    formatted = IntParser.replace(formatted, ".50x", ".5x", false);
                    speedText = formatted;
                }
                speedButton.setText(speedText);
                speedButton.setContentDescription(
                        fragment.getString(R.string.a11y_podcast_playback_speed)
                );
            }
        }

        // The enabled and alpha state is applied after the icons and text on every call that gets
        // past the attached check.
        updateEnabledState(isPodcastMode, previousButton, nextButton, speedButton);
    }

    /**
     * Outside podcast mode this returns at once, so the buttons keep whatever enabled and alpha
     * values they already had.
     */
    public static final void updateEnabledState(boolean isPodcastMode, ImageButton previousButton, ImageButton nextButton, TextView speedButton) {
        if (!isPodcastMode) {
            return;
        }
        RadioPlaybackService.Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        boolean stationAllowsSeek = RadioPlaybackUtils.isCurrentStationFavorite();
        // When seeking is blocked, both skip buttons are disabled at 0.4 alpha. The speed label
        // always stays enabled at full alpha.
        float alpha = stationAllowsSeek ? 1.0f : 0.4f;
        if (previousButton != null) {
            previousButton.setEnabled(stationAllowsSeek);
        }
        if (previousButton != null) {
            previousButton.setAlpha(alpha);
        }
        if (nextButton != null) {
            nextButton.setEnabled(stationAllowsSeek);
        }
        if (nextButton != null) {
            nextButton.setAlpha(alpha);
        }
        if (speedButton != null) {
            speedButton.setEnabled(true);
        }
        if (speedButton != null) {
            speedButton.setAlpha(1.0f);
        }
    }
}
