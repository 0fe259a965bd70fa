/*
 * Holds the four base paddings captured for the pager, plus the tab colour listener produced
 * during pager setup.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager

import unnamed.TabColorSelectionListener

data class RadioPagerSetupResult(
    val pagerBasePaddingStart: Int,
    val pagerBasePaddingTop: Int,
    val pagerBasePaddingEnd: Int,
    val pagerBasePaddingBottom: Int,
    val tabColorSelectionListener: TabColorSelectionListener
)
