package com.caldanix.media.music.musicplayer.search.player.ui.widgets;

import android.content.Context;
import android.widget.RemoteViews;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * The extra large home-screen widget.
 */
public class WidgetProviderExtraLarge extends BaseWidgetProvider {
    private static WidgetProviderExtraLarge instance;

    /**
     * The instance that widget updates outside a broadcast draw through.
     */
    public static synchronized WidgetProviderExtraLarge getInstance() {
        if (instance == null) {
            instance = new WidgetProviderExtraLarge();
        }
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_extra_large;
    }

    @Override
    public String getUpdateAction() {
        return "appwidgetupdate_extra_large";
    }

    @Override
    public int getAlbumArtUpdateKind() {
        return 1;
    }

    /**
     * Called by WidgetUpdateRunnable once the album art is loaded.
     */
    public static void updateWidget(WidgetProviderExtraLarge provider, Context context, boolean isAlbumArtUpdate, int widgetId, RemoteViews views) {
        BaseWidgetProvider.updateWidget(provider, context, isAlbumArtUpdate, widgetId, views);
    }
}
