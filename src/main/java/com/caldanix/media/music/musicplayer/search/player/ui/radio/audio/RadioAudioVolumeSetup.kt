package com.caldanix.media.music.musicplayer.search.player.ui.radio.audio

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.SettingsManager

/**
 * Routes the hardware volume keys to the music stream and saves the current
 * music stream volume in the background.
 */
object RadioAudioVolumeSetup {

    /**
     * SupervisorJob keeps one failed preference write from cancelling later ones, and
     * Dispatchers.IO keeps the write off the caller's thread.
     */
    private val persistenceScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Sets the volume control stream to [AudioManager.STREAM_MUSIC], stores the
     * current stream volume when it is at least 1, and returns the [AudioManager].
     *
     * @return the resolved [AudioManager], or null if unavailable.
     */
    @JvmStatic
    fun setup(activity: Activity): AudioManager? {
        // This is set before the AudioManager lookup, so volume keys go to the music stream even
        // when this returns null.
        activity.volumeControlStream = AudioManager.STREAM_MUSIC

        val audioManager =
            activity.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
                ?: return null

        val currentLevel =
            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

        // A level of 0 is never written, so any previously saved level is kept.
        if (currentLevel >= 1) {
            // Not awaited: setup returns before the preference is written.
            persistenceScope.launch {
                SettingsManager
                    .putIntPref(
                        currentLevel,
                        SettingsManager.voiceRadioKey
                    )
            }
        }

        return audioManager
    }
}
