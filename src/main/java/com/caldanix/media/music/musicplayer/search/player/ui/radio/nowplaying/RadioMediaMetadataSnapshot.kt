/*
 * Turns optional player metadata into two strings: a log value that is never null and a
 * now-playing line that may be null.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying

import unnamed.AppUtils2
import androidx.media3.common.MediaMetadata

object RadioMediaMetadataSnapshot {

    data class InitialPayload(
        val logRaw: String,
        val nowPlaying: String?
    )

    @JvmStatic
    fun from(metadata: MediaMetadata?): InitialPayload {
        if (metadata == null) {
            return InitialPayload("null", null)
        }

        val t = metadata.title?.toString()
        val a = metadata.artist?.toString()
        /**
         * With both title and artist, the result of concatThree(title, " - ", artist) fills both
         * fields; with a title alone, the title fills both; with no title, even if an artist is
         * set, the log value is "none" and now-playing is null.
         */
        return when {
            a != null && t != null -> {
                val combined = AppUtils2.concatThree(t, " - ", a)
                InitialPayload(combined, combined)
            }

            t != null -> {
                InitialPayload(t, t)
            }

            else -> {
                InitialPayload("none", null)
            }
        }
    }
}
