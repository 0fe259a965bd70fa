/*
 * Runs the first steps of opening the radio now-playing dialog and tells the caller which path to
 * take next. It checks with the open policy whether the host fragment is added, runs the caller's
 * pre-open hook, and then asks whether playback should go to the podcast screen instead. It
 * returns the chosen action together with the clock readings it took along the way.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying

import android.os.SystemClock
import android.text.TextUtils

internal object RadioNowPlayingDialogOpenCoordinator {

    data class PrepareResult(
        val action: Action,
        val openStartMs: Long,
        val snapshotStartMs: Long
    )

    @JvmStatic
    fun prepare(
        hasAddedFragment: Boolean,
        radioActive: Boolean,
        beforeOpen: Runnable,
        podcastGate: RadioPodcastPlaybackStateProvider,
        onRedirectToMyPodcast: Runnable
    ): PrepareResult {
        // Timing trace leftovers: the clock reads and empty checks have no further use.
        val startDetail = "active=$hasAddedFragment"
        val openStartMs = SystemClock.elapsedRealtime()
        TextUtils.isEmpty(startDetail)

        /**
         * When the fragment is not added, neither callback runs and snapshotStartMs is left at 0.
         */
        if (RadioNowPlayingDialogOpenPolicy.decideStart(hasAddedFragment) ==
            RadioNowPlayingDialogOpenPolicy.StartAction.FRAGMENT_NOT_ADDED
        ) {
            SystemClock.elapsedRealtime()
            TextUtils.isEmpty("result=fragment_not_added")
            return PrepareResult(
                action = Action.FRAGMENT_NOT_ADDED,
                openStartMs = openStartMs,
                snapshotStartMs = 0L
            )
        }

        val snapshotStartMs = SystemClock.elapsedRealtime()
        TextUtils.isEmpty(null)
        /**
         * The hook runs before the podcast check, so it also runs on the redirect path.
         */
        beforeOpen.run()

        if (
            RadioNowPlayingDialogOpenPolicy.decidePlayback(
                radioActive,
                podcastGate.isPodcastOrAudiobookPlayback()
            ) == RadioNowPlayingDialogOpenPolicy.PlaybackAction.REDIRECT_PODCAST
        ) {
            SystemClock.elapsedRealtime()
            TextUtils.isEmpty("result=active_podcast")
            SystemClock.elapsedRealtime()
            TextUtils.isEmpty("result=podcast_redirect")
            // The redirect callback has already run by the time REDIRECT_PODCAST is returned, so
            // the caller only has to stop.
            onRedirectToMyPodcast.run()
            return PrepareResult(
                action = Action.REDIRECT_PODCAST,
                openStartMs = openStartMs,
                snapshotStartMs = snapshotStartMs
            )
        }

        /**
         * Neither check stopped the open, and both timestamps are real elapsedRealtime readings.
         */
        return PrepareResult(
            action = Action.BUILD_RADIO_SNAPSHOT,
            openStartMs = openStartMs,
            snapshotStartMs = snapshotStartMs
        )
    }

    enum class Action {
        FRAGMENT_NOT_ADDED,
        REDIRECT_PODCAST,
        BUILD_RADIO_SNAPSHOT
    }
}
