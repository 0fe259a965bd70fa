package com.caldanix.media.music.musicplayer.search.player.ui.widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackArtworkBitmapLoader;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackArtworkRegistry;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClients;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackCommand;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackCommands;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackItem;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackRepeatMode;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackShuffleMode;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackSnapshot;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackWidgetUpdater;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.common.util.concurrent.ListenableFuture;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.SettingsManager;

/**
 * Base of the four home-screen widget sizes. It draws the local playback state into the size's
 * layout with the colours picked in BaseWidgetConfigure, wires the buttons to local playback
 * commands and, for the sizes that show it, loads the album art in the background.
 */
public abstract class BaseWidgetProvider extends AppWidgetProvider {
    private static final String TAG = "BaseWidgetProvider";
    public static final String PREF_PRIMARY_COLOR = "pref_widget_primary_color";
    public static final String PREF_SECONDARY_COLOR = "pref_widget_secondary_color";
    public static final int DEFAULT_PRIMARY_COLOR = 0xE6212121;
    public static final int DEFAULT_SECONDARY_COLOR = Color.WHITE;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The RemoteViews layout of this size.
     */
    public abstract int getLayoutId();

    /**
     * The action string LocalPlaybackWidgetUpdater maps to this size.
     */
    public abstract String getUpdateAction();

    /**
     * The WidgetUpdateRunnable kind that hands a loaded album art back to this size, or -1 when
     * the size shows no album art.
     */
    public int getAlbumArtUpdateKind() {
        return -1;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        LocalPlaybackCommands.requestWidgetUpdate(context, getUpdateAction(), appWidgetIds);
    }

    /**
     * Redraws the given widgets from the current local playback snapshot. With updateBackground,
     * the album art is reloaded too.
     */
    public void update(Context context, int[] appWidgetIds, boolean updateBackground) {
        LocalPlaybackSnapshot snapshot = LocalPlaybackClients.getActive().snapshot();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = buildViews(context, appWidgetId, snapshot);
            manager.updateAppWidget(appWidgetId, views);
            LocalPlaybackItem item = snapshot.getCurrentItem();
            if (updateBackground && item != null && getAlbumArtUpdateKind() >= 0) {
                loadAlbumArt(context, appWidgetId, views, item);
            }
        }
    }

    private RemoteViews buildViews(Context context, int appWidgetId, LocalPlaybackSnapshot snapshot) {
        int primary = SettingsManager.getIntPref(PREF_PRIMARY_COLOR, DEFAULT_PRIMARY_COLOR);
        int secondary = SettingsManager.getIntPref(PREF_SECONDARY_COLOR, DEFAULT_SECONDARY_COLOR);
        RemoteViews views = new RemoteViews(context.getPackageName(), getLayoutId());
        views.setInt(R.id.widget_background, "setColorFilter", primary);
        views.setInt(R.id.widget_background, "setImageAlpha", Color.alpha(primary));
        LocalPlaybackItem item = snapshot.getCurrentItem();
        views.setTextViewText(R.id.widget_title, item != null ? item.getTitle() : context.getString(R.string.app_name));
        views.setTextViewText(R.id.widget_artist, item != null ? item.getArtistName() : "");
        views.setTextColor(R.id.widget_title, secondary);
        views.setTextColor(R.id.widget_artist, secondary);
        views.setImageViewResource(R.id.widget_play_pause, snapshot.isPlaying() ? R.drawable.ic_pause_24dp : R.drawable.ic_play_24dp);
        bindButton(context, views, appWidgetId, R.id.widget_play_pause, LocalPlaybackCommand.TOGGLE_PLAYBACK, secondary, true);
        bindButton(context, views, appWidgetId, R.id.widget_next, LocalPlaybackCommand.NEXT, secondary, true);
        bindButton(context, views, appWidgetId, R.id.widget_previous, LocalPlaybackCommand.PREVIOUS, secondary, true);
        bindButton(context, views, appWidgetId, R.id.widget_shuffle, LocalPlaybackCommand.TOGGLE_SHUFFLE, secondary,
                snapshot.getShuffleMode() != LocalPlaybackShuffleMode.OFF);
        bindButton(context, views, appWidgetId, R.id.widget_repeat, LocalPlaybackCommand.CYCLE_REPEAT, secondary,
                snapshot.getRepeatMode() != LocalPlaybackRepeatMode.OFF);
        bindButton(context, views, appWidgetId, R.id.widget_favorite, LocalPlaybackCommand.TOGGLE_FAVORITE, secondary, true);
        views.setOnClickPendingIntent(R.id.widget_title, android.app.PendingIntent.getActivity(context, 0,
                MainActivity.createOpenCurrentPlaybackIntent(context, "local"),
                android.app.PendingIntent.FLAG_UPDATE_CURRENT | android.app.PendingIntent.FLAG_IMMUTABLE));
        return views;
    }

    /**
     * A button that is off (shuffle or repeat) is drawn at half strength.
     */
    private static void bindButton(Context context, RemoteViews views, int appWidgetId, int viewId,
                                   LocalPlaybackCommand command, int color, boolean on) {
        views.setInt(viewId, "setColorFilter", color);
        views.setInt(viewId, "setImageAlpha", on ? 255 : 110);
        views.setOnClickPendingIntent(viewId, LocalPlaybackCommands.pendingIntent(context, appWidgetId, command, true, false));
    }

    private void loadAlbumArt(Context context, int appWidgetId, RemoteViews views, LocalPlaybackItem item) {
        Context appContext = context.getApplicationContext();
        Uri artworkUri = LocalPlaybackArtworkRegistry.INSTANCE.uri(item);
        ListenableFuture<Bitmap> future = new LocalPlaybackArtworkBitmapLoader(appContext).loadBitmap(artworkUri);
        future.addListener(() -> {
            Bitmap bitmap;
            try {
                bitmap = future.get();
            } catch (Exception e) {
                AppLog.d(TAG, "no album art for widget " + appWidgetId);
                return;
            }
            if (bitmap != null) {
                views.setImageViewBitmap(R.id.widget_album_art, bitmap);
                mainHandler.post(new unnamed.WidgetUpdateRunnable(this, appContext, true, appWidgetId, views, getAlbumArtUpdateKind()));
            }
        }, mainHandler::post);
    }

    /**
     * Pushes views to one widget. An album art update only patches the views that changed.
     */
    public static void updateWidget(BaseWidgetProvider provider, Context context, boolean isAlbumArtUpdate, int widgetId, RemoteViews views) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        try {
            if (isAlbumArtUpdate) {
                manager.partiallyUpdateAppWidget(widgetId, views);
            } else {
                manager.updateAppWidget(widgetId, views);
            }
        } catch (IllegalArgumentException e) {
            onRemoteViewsError(views, isAlbumArtUpdate, e);
        }
    }

    /**
     * A RemoteViews the launcher refused (for instance a bitmap over its size limit) is logged and
     * dropped; the widget keeps its last state.
     */
    public static void onRemoteViewsError(RemoteViews views, boolean isAlbumArtUpdate, IllegalArgumentException e) {
        AppLog.w(TAG, "widget update refused albumArt=" + isAlbumArtUpdate, e);
    }

    /**
     * Repaints every placed widget of every size, album art included, after a theme change.
     */
    public static void refreshAllForTheme(Context context) {
        LocalPlaybackWidgetUpdater.INSTANCE.updateAll(context, true);
    }
}
