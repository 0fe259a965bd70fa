/*
 * Refreshes the home-screen widgets of four sizes by sending a set of widget ids to the matching
 * provider singleton. update maps an action string to one provider and passes the ids and the
 * updateBackground flag through unchanged. updateAll asks AppWidgetManager for the ids placed for
 * each provider class and calls update once per size. Sizes with no placed widgets are skipped by
 * the empty-array check in update.
 */
package com.caldanix.media.music.musicplayer.search.player.playback

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import com.caldanix.media.music.musicplayer.search.player.ui.widgets.WidgetProviderExtraLarge
import com.caldanix.media.music.musicplayer.search.player.ui.widgets.WidgetProviderLarge
import com.caldanix.media.music.musicplayer.search.player.ui.widgets.WidgetProviderMedium
import com.caldanix.media.music.musicplayer.search.player.ui.widgets.WidgetProviderSmall

object LocalPlaybackWidgetUpdater {
    /**
     * Asks AppWidgetManager for the ids of the widgets currently placed for the given provider
     * class; the array may be empty.
     */
    private fun idsFor(context: Context, providerClass: Class<*>): IntArray {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, providerClass)
        return appWidgetManager.getAppWidgetIds(componentName)
    }

    fun update(
        context: Context,
        action: String,
        appWidgetIds: IntArray,
        updateBackground: Boolean = true,
    ) {
        // Returns before any provider call when no widget of this size exists, which updateAll
        // relies on for sizes the user never placed.
        if (appWidgetIds.isEmpty()) return
        // An action string that matches none of the four branches does nothing.
        when (action) {
            "appwidgetupdate_small" -> WidgetProviderSmall.getInstance().update(context, appWidgetIds, updateBackground)
            "appwidgetupdate_medium" -> WidgetProviderMedium.getInstance().update(context, appWidgetIds, updateBackground)
            "appwidgetupdate_large" -> WidgetProviderLarge.getInstance().update(context, appWidgetIds, updateBackground)
            "appwidgetupdate_extra_large" -> WidgetProviderExtraLarge.getInstance().update(context, appWidgetIds, updateBackground)
        }
    }

    fun updateAll(context: Context, updateBackground: Boolean) {
        update(context, "appwidgetupdate_small", idsFor(context, WidgetProviderSmall::class.java), updateBackground)
        update(context, "appwidgetupdate_medium", idsFor(context, WidgetProviderMedium::class.java), updateBackground)
        update(context, "appwidgetupdate_large", idsFor(context, WidgetProviderLarge::class.java), updateBackground)
        update(context, "appwidgetupdate_extra_large", idsFor(context, WidgetProviderExtraLarge::class.java), updateBackground)
    }
}
