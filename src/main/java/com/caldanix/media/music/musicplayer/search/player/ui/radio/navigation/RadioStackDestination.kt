/*
 * Describes the screens that can be pushed onto the radio section's fragment stack. Each
 * destination supplies a tag and builds a fresh fragment when asked. The three fixed screens are
 * singleton data objects, while the genre screen is a data class whose fields reach its fragment
 * as bundle arguments. The companion factories return these values typed as the sealed interface,
 * so callers can create destinations without naming the concrete subtypes.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation

import android.os.Bundle
import com.caldanix.media.music.musicplayer.search.player.ui.navigation.StackDestination
import androidx.fragment.app.Fragment
import unnamed.RadioGenreStationFragment
import unnamed.RadioBlacklistFragment
import unnamed.RadioSavedFragment
import unnamed.RecordingListFragment

sealed interface RadioStackDestination : StackDestination {

    data object Blacklist : RadioStackDestination {
        override fun getTag(): String = TAG_BLACKLIST

        override fun createFragment(): Fragment = RadioBlacklistFragment()
    }

    data object Saved : RadioStackDestination {
        override fun getTag(): String = TAG_SAVED

        override fun createFragment(): Fragment = RadioSavedFragment()
    }

    data object Recordings : RadioStackDestination {
        override fun getTag(): String = TAG_RECORDINGS

        override fun createFragment(): Fragment = RecordingListFragment()
    }

    /**
     * Two instances with the same four fields compare equal, yet every instance reports the same
     * tag whatever genre it carries.
     */
    data class GenreStations(
        val genreId: Int,
        val parentGenreId: Int,
        val title: String,
        val parentTitle: String?
    ) : RadioStackDestination {
        override fun getTag(): String = TAG_GENRE_STATIONS

        /**
         * Each call builds a new fragment, and the four fields reach it only through these bundle
         * keys, so the key strings and the reading side have to stay in step.
         */
        override fun createFragment(): Fragment {
            val fragment: Fragment = RadioGenreStationFragment()
            fragment.arguments = Bundle().apply {
                putInt("genre_id", genreId)
                putInt(
                    "parent_genre_id",
                    parentGenreId
                )
                putString("title", title)
                // parentTitle may be null, and Bundle.putString stores that null as given.
                putString(
                    "parent_title",
                    parentTitle
                )
            }
            return fragment
        }
    }

    companion object {

        fun blacklist(): RadioStackDestination = Blacklist

        fun saved(): RadioStackDestination = Saved

        fun recordings(): RadioStackDestination = Recordings

        fun genreStations(
            genreId: Int,
            parentGenreId: Int,
            title: String,
            parentTitle: String?
        ): RadioStackDestination {
            return GenreStations(
                genreId = genreId,
                parentGenreId = parentGenreId,
                title = title,
                parentTitle = parentTitle
            )
        }

        /**
         * Tags are fixed strings per screen kind, so every instance of a destination shares one
         * tag.
         */
        private const val TAG_BLACKLIST = "RadioBlacklistFragment"
        private const val TAG_SAVED = "RadioSavedFragment"
        private const val TAG_RECORDINGS = "RecordingListFragment"
        private const val TAG_GENRE_STATIONS = "RadioGenreStationsScreenFragment"
    }
}
