package unnamed;

import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * A notification style. The builder it is set on applies it while building; a style may also
 * give the notification its own content, expanded and heads-up views (null keeps the builder's).
 */
public abstract class NotificationStyle {
    /** The builder this style is set on. */
    public BitmapBuffer notificationBuilder;

    /** Sets the platform style on the framework builder; none here. */
    public void applyToBuilder(NotificationBuilderWithBuilderAccessor builder) {
    }

    public RemoteViews makeContentView() {
        return null;
    }

    public RemoteViews makeBigContentView() {
        return null;
    }

    /** The heads-up view. */
    public RemoteViews createBigContentView2() {
        return null;
    }

    /** The standard template in layout, with the builder's title and text. */
    public RemoteViews createRemoteViews(int layout) {
        RemoteViews views = new RemoteViews(notificationBuilder.context.getPackageName(), layout);
        views.setTextViewText(R.id.title, notificationBuilder.contentTitle);
        views.setTextViewText(R.id.text, notificationBuilder.contentText);
        return views;
    }

    /** Puts inner in outer's main column, replacing what the column held. */
    public void applyInnerView(RemoteViews outer, RemoteViews inner) {
        outer.removeAllViews(R.id.notification_main_column);
        outer.addView(R.id.notification_main_column, inner.clone());
        outer.setViewVisibility(R.id.notification_main_column, View.VISIBLE);
    }
}
