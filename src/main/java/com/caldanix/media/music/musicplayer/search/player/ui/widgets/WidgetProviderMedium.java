package com.caldanix.media.music.musicplayer.search.player.ui.widgets;

import android.content.Context;
import android.widget.RemoteViews;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * The medium home-screen widget.
 */
public class WidgetProviderMedium extends BaseWidgetProvider {
    private static WidgetProviderMedium instance;

    /**
     * The instance that widget updates outside a broadcast draw through.
     */
    public static synchronized WidgetProviderMedium getInstance() {
        if (instance == null) {
            instance = new WidgetProviderMedium();
        }
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_medium;
    }

    @Override
    public String getUpdateAction() {
        return "appwidgetupdate_medium";
    }

    @Override
    public int getAlbumArtUpdateKind() {
        return 3;
    }

    /**
     * Called by WidgetUpdateRunnable once the album art is loaded.
     */
    public static void updateWidget(WidgetProviderMedium provider, Context context, boolean isAlbumArtUpdate, int widgetId, RemoteViews views) {
        BaseWidgetProvider.updateWidget(provider, context, isAlbumArtUpdate, widgetId, views);
    }
}
