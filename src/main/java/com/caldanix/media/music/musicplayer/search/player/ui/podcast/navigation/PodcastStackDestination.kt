/*
 * Describes the podcast screens that can be pushed onto a navigation stack, where each entry
 * builds its own fragment and supplies the tag to use for it. The episode entry holds a show and
 * three options, and turns them into fragment arguments only when createFragment is called. The
 * saved entry takes no arguments and is one shared instance. Callers get entries through the
 * companion factories, and Java callers can use the overloads that @JvmOverloads generates.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.podcast.navigation

import android.os.Bundle
import com.caldanix.media.music.musicplayer.search.player.ui.navigation.StackDestination
import androidx.fragment.app.Fragment
import unnamed.PodcastEpisodeFragment
import unnamed.PodcastSavedFragment
import unnamed.AppUtils3
import unnamed.RadioUtils
import com.privelor.jukebox.model.Station

/**
 * Podcast stack entries.
 */
sealed interface PodcastStackDestination : StackDestination {

    /**
     * Equality comes from all four properties, so two entries for the same show with the same
     * options compare equal.
     */
    data class Episodes(
        val show: Station,
        val autoPlayResume: Boolean = false,
        val focusEpisodeId: String? = null,
        val returnToPodcastPlayer: Boolean = false
    ) : PodcastStackDestination {
        override fun createFragment(): Fragment {
            return PodcastEpisodeFragment().apply {
                arguments = Bundle().apply {
                    // The show goes in as a JSON list holding just this one station (this entry's show,
                    // not the new fragment's own show field).
                    putString("show", AppUtils3.stationsToJson(RadioUtils.singletonList(this@Episodes.show)))
                    putBoolean("auto_play_resume", autoPlayResume)
                    // A null focus id is stored as an empty string, so this key is always present
                    // in the arguments.
                    putString("focus_episode_id", focusEpisodeId.orEmpty())
                    putBoolean("return_to_podcast_player", returnToPodcastPlayer)
                }
            }
        }

        override fun getTag(): String = TAG_EPISODES
    }

    data object Saved : PodcastStackDestination {
        override fun createFragment(): Fragment {
            return PodcastSavedFragment()
        }

        override fun getTag(): String = TAG_SAVED
    }

    companion object {
        private const val TAG_EPISODES = "PodcastEpisodeFragment"
        private const val TAG_SAVED = "PodcastSavedFragment"

        @JvmOverloads
        fun episodes(
            station: Station,
            autoPlayResume: Boolean = false,
            focusEpisodeId: String? = null,
            returnToPodcastPlayer: Boolean = false
        ): PodcastStackDestination {
            return Episodes(station, autoPlayResume, focusEpisodeId, returnToPodcastPlayer)
        }

        fun saved(): PodcastStackDestination {
            return Saved
        }
    }
}
