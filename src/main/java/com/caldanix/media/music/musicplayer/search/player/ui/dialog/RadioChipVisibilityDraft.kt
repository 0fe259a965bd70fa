/*
 * Holds two toggles for whether subcategory and mood chips show.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.dialog

private data class RadioChipVisibilityDraft(
    var showSubcategories: Boolean,
    var showMoods: Boolean,
)
