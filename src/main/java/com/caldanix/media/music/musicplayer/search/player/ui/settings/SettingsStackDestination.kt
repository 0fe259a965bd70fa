package com.caldanix.media.music.musicplayer.search.player.ui.settings

import com.caldanix.media.music.musicplayer.search.player.ui.navigation.StackDestination
import androidx.fragment.app.Fragment

/**
 * A settings screen on the navigation stack: one preference XML shown under a title.
 */
data class SettingsStackDestination(
    val preferenceResId: Int,
    val titleResId: Int,
    val fragmentTag: String,
) : StackDestination {
    override fun createFragment(): Fragment =
        SettingsParentFragment.newInstance(preferenceResId, titleResId)

    override fun getTag(): String = fragmentTag

    companion object {
        /**
         * The top settings screen, or a sub-screen opened from one of its headers.
         */
        fun parent(preferenceResId: Int, titleResId: Int, fragmentTag: String): SettingsStackDestination =
            SettingsStackDestination(preferenceResId, titleResId, fragmentTag)
    }
}
