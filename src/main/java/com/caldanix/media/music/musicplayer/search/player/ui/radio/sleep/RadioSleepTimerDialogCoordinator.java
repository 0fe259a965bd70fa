/*
 * Decides which sleep-timer dialog a radio fragment shows, and whether playback counts as podcast
 * or audiobook content. The show method builds the SleepTimer dialog, and its label and options
 * change with that content check. The other helpers show a minutes picker, run callbacks, or run a
 * callback and then show a short "started" toast.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.sleep;

import android.widget.Toast;
import android.content.Context;

import com.privelor.jukebox.RadioPlaybackService;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import androidx.fragment.app.Fragment;
import unnamed.DispatchRunnable8;
import unnamed.IndexedRunnable;
import unnamed.RadioPlaybackUtils;
import unnamed.RadioStreamUtils;
import unnamed.SleepTimer;
import unnamed.StringUtils;

public final class RadioSleepTimerDialogCoordinator {
    public static final RadioSleepTimerDialogCoordinator INSTANCE = new RadioSleepTimerDialogCoordinator();

    private RadioSleepTimerDialogCoordinator() {
    }

    /**
     * Does nothing if the fragment is detached, since requireContext and getString need it
     * attached. When the content check is true, the dialog gets the episode-to-end label, true for
     * both flags and 2 for the count. Otherwise it gets the song-to-end label, false for both
     * flags and 1.
     */
    public static final void show(Fragment fragment, RadioPlaybackService svc, Runnable onStarted) {
        if (!fragment.isAdded()) {
            return;
        }
        Context ctx = fragment.requireContext();
        boolean includeEndOfEpisodeOption = isPodcastOrAudiobookPlayback(svc);
        SleepTimer.getInstance().createDialog(ctx, new DispatchRunnable8(ctx, onStarted, 13),
                new IndexedRunnable(4, onStarted),
                fragment.getString(includeEndOfEpisodeOption
                        ? R.string.sleep_timer_play_episode_to_end
                        : R.string.sleep_timer_play_song_to_end),
                includeEndOfEpisodeOption, includeEndOfEpisodeOption ? 2 : 1, includeEndOfEpisodeOption).show();
    }

    public static void showSleepTimerPrompt(Context ctx, Runnable onStarted) {
        SleepTimer.getInstance().showMinutesPicker(ctx, new IndexedRunnable(5, onStarted));
    }

    public static void runCallback(Runnable onStarted) {
        onStarted.run();
    }

    public static void runRunnable(Runnable onStarted) {
        onStarted.run();
    }

    /**
     * Skipped entirely when detached. afterStarted runs before the toast appears, and duration 0
     * is Toast.LENGTH_SHORT.
     */
    public static final void showStartedFeedback(Fragment fragment, Runnable afterStarted) {
        if (!fragment.isAdded()) {
            return;
        }
        afterStarted.run();
        Toast.makeText(fragment.requireContext(), R.string.sleep_timer_started,
                0).show();
    }

    /**
     * True for podcast or audiobook content, or whenever RadioPlaybackUtils reports playback as
     * active.
     */
    public static final boolean isSharedMiniPodcastMode(RadioPlaybackService svc) {
        if (isPodcastOrAudiobookPlayback(svc)) {
            return true;
        }
        return RadioPlaybackUtils.isPlaybackActive();
    }

    /**
     * With a null argument the current radio service is fetched instead, and it may itself be
     * null. Each of the service's strings is trimmed, with null read as "". Example: a source type
     * of " Podcast " trims to "Podcast" and matches ignoring case, so the result is true.
     */
    public static final boolean isPodcastOrAudiobookPlayback(RadioPlaybackService radioService) {
        if (radioService == null) {
            radioService = RadioPlaybackUtils.getRadioService();
        }
        String str = null;
        String trimmed;
        String currentSourceType = radioService != null ? radioService.getCurrentSourceType() : null;
        if (currentSourceType != null) {
            trimmed = StringUtils.trim(currentSourceType).toString();
        } else {
            trimmed = null;
        }
        if (trimmed == null) {
            trimmed = "";
        }
        if (trimmed.equalsIgnoreCase("podcast") || trimmed.equalsIgnoreCase("audiobook")) {
            return true;
        }
        // The genre and sub-genre ids are checked against the same episode markers, so a match in
        // either one is enough.
        String currentGenreId = radioService != null ? radioService.getCurrentGenreId() : null;
        if (currentGenreId != null) {
            trimmed = StringUtils.trim(currentGenreId).toString();
        } else {
            trimmed = null;
        }
        if (trimmed == null) {
            trimmed = "";
        }
        String currentSubGenreId = radioService != null ? radioService.getCurrentSubGenreId() : null;
        if (currentSubGenreId != null) {
            str = StringUtils.trim(currentSubGenreId).toString();
        }
        String subGenre = str;
        if (subGenre == null) {
            subGenre = "";
        }
        if (trimmed.equalsIgnoreCase("podcast_episode") ||
                subGenre.equalsIgnoreCase("podcast_episode") ||
                trimmed.equalsIgnoreCase("audiobook_episode") ||
                subGenre.equalsIgnoreCase("audiobook_episode")) {
            return true;
        }
        // If no marker matches, the result still becomes true whenever playback is active or
        // playing.
        return RadioPlaybackUtils.isPlaybackActive() || RadioPlaybackUtils.isPlaying();
    }
}
