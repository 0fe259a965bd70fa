package com.caldanix.media.music.musicplayer.search.player.ui.widgets;

import android.content.Context;
import android.widget.RemoteViews;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * The large home-screen widget.
 */
public class WidgetProviderLarge extends BaseWidgetProvider {
    private static WidgetProviderLarge instance;

    /**
     * The instance that widget updates outside a broadcast draw through.
     */
    public static synchronized WidgetProviderLarge getInstance() {
        if (instance == null) {
            instance = new WidgetProviderLarge();
        }
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_large;
    }

    @Override
    public String getUpdateAction() {
        return "appwidgetupdate_large";
    }

    @Override
    public int getAlbumArtUpdateKind() {
        return 2;
    }

    /**
     * Called by WidgetUpdateRunnable once the album art is loaded.
     */
    public static void updateWidget(WidgetProviderLarge provider, Context context, boolean isAlbumArtUpdate, int widgetId, RemoteViews views) {
        BaseWidgetProvider.updateWidget(provider, context, isAlbumArtUpdate, widgetId, views);
    }
}
