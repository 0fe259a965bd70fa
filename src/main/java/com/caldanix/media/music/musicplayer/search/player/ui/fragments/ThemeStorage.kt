package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import android.app.Activity
import androidx.fragment.app.Fragment
import unnamed.PlaybackUiHelper

/** The current theme's colours, read from the saved theme settings on every call. */
object ThemeStorage {

    @JvmStatic
    fun getCurrentPrimaryColor(fragment: Fragment): Int = PlaybackUiHelper.buildThemePalette(fragment.requireContext()).accent

    /** The theme's background colour; black while there is no activity. */
    @JvmStatic
    fun getCurrentDarkColor(activity: Activity?): Int =
        if (activity == null) android.graphics.Color.BLACK else PlaybackUiHelper.buildThemePalette(activity).background
}
