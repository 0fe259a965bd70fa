package com.caldanix.media.music.musicplayer.search.player.ui.widgets;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * The small home-screen widget.
 */
public class WidgetProviderSmall extends BaseWidgetProvider {
    private static WidgetProviderSmall instance;

    /**
     * The instance that widget updates outside a broadcast draw through.
     */
    public static synchronized WidgetProviderSmall getInstance() {
        if (instance == null) {
            instance = new WidgetProviderSmall();
        }
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_small;
    }

    @Override
    public String getUpdateAction() {
        return "appwidgetupdate_small";
    }
}
