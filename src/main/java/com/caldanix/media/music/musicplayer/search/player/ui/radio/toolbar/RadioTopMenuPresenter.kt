/*
 * Rebuilds the radio screen's top menu from menu_radio_top on each configure call. It then hides
 * the search, language, sleep timer, settings and upgrade actions, leaves the skin action visible,
 * and removes the toolbar's overflow icon.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

import frees.com.beautifulapps.media.music.musicplayer.search.player.R

object RadioTopMenuPresenter {

    @JvmStatic
    fun configure(menu: Menu, inflater: MenuInflater, toolbar: Toolbar?) {
        // Clearing first keeps repeated calls from stacking duplicate items on top of an earlier
        // inflation.
        menu.clear()
        inflater.inflate(R.menu.menu_radio_top, menu)

        // Only the skin action stays visible in the radio top menu.
        setVisible(menu, R.id.action_search, false)
        setVisible(menu, R.id.action_language, false, MenuItem.SHOW_AS_ACTION_NEVER)
        setVisible(menu, R.id.action_sleep_timer, false, MenuItem.SHOW_AS_ACTION_NEVER)
        setVisible(menu, R.id.action_settings, false, MenuItem.SHOW_AS_ACTION_NEVER)
        setVisible(menu, R.id.action_skin, true, MenuItem.SHOW_AS_ACTION_NEVER)
        setVisible(menu, R.id.action_upgrade, false, MenuItem.SHOW_AS_ACTION_NEVER)

        toolbar?.overflowIcon = null
    }

    private fun setVisible(menu: Menu, id: Int, visible: Boolean, showAsAction: Int? = null) {
        // Ids missing from the inflated menu are skipped silently, and a null showAsAction leaves
        // the item's existing placement unchanged.
        val item = menu.findItem(id) ?: return
        item.isVisible = visible
        showAsAction?.let(item::setShowAsAction)
    }
}
