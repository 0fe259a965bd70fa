/*
 * Puts media-style controls on a notification and can build a custom expanded layout with up to
 * five action buttons. applyToBuilder gives the platform builder a media style carrying
 * compactActionIndices and mediaSessionToken; on API 34 and above, remote playback info (null, 0,
 * null, false) is set on the style first. makeContentView and makeBigContentView return null, so
 * they supply no custom views. createBigContentView reads the actions from the builder held in
 * notificationBuilder, viewed as BitmapBuffer, and turns each into a button through
 * buildMediaActionView.
 */
package unnamed;

import android.app.Notification;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.RemoteViews;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public class MediaNotificationStyle2 extends NotificationStyle {
    public int[] compactActionIndices = null;
    public MediaSessionCompat.Token mediaSessionToken;

    @Override
    public void applyToBuilder(androidx.core.app.NotificationBuilderWithBuilderAccessor builder) {
        Notification.Builder notificationBuilder = builder.getBuilder();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            NotificationCompatHelper.setStyle(notificationBuilder, NotificationCompatHelper.fillMediaStyle(NotificationCompatHelper.setRemotePlaybackInfo(NotificationCompatHelper.createMediaStyle(), null, 0, null, Boolean.FALSE), compactActionIndices, mediaSessionToken));
        } else {
            NotificationCompatHelper.setStyle(notificationBuilder, NotificationCompatHelper.fillMediaStyle(NotificationCompatHelper.createMediaStyle(), compactActionIndices, mediaSessionToken));
        }
    }

    @Override
    public RemoteViews makeContentView() {
        return null;
    }

    @Override
    public RemoteViews makeBigContentView() {
        return null;
    }

    public final RemoteViews createBigContentView() {
        int actionCount;
        RemoteViews views;
        // Only the first five actions are drawn: 7 actions give a count of 5 and the wide layout,
        // while 3 give 3 and the narrow one.
        if ((actionCount = Math.min(((BitmapBuffer) this.notificationBuilder).actions.size(), 5)) <= 3) {
            views = this.createRemoteViews(R.layout.notification_template_big_media_narrow_custom);
        } else {
            views = this.createRemoteViews(R.layout.notification_template_big_media_custom);
        }

        // The button container is emptied first, so it holds only the buttons added below, in
        // action order.
        views.removeAllViews(R.id.media_actions);
        if (actionCount > 0) {
            for(int i = 0; i < actionCount; ++i) {
                views.addView(R.id.media_actions, buildMediaActionView((MediaActionInfo) ((BitmapBuffer) this.notificationBuilder).actions.get(i)));
            }
        }

        // The cancel button in the expanded layout is always hidden.
        views.setViewVisibility(R.id.cancel_action, View.GONE);
        return views;
    }

    public final RemoteViews buildMediaActionView(MediaActionInfo action) {
        boolean isWearable;
        // The flag is true exactly when the action has no PendingIntent; such a button gets its
        // icon and description but no click handler.
        if (action.intent == null) {
            isWearable = true;
        } else {
            isWearable = false;
        }

        RemoteViews actionView = new RemoteViews(((BitmapBuffer) this.notificationBuilder).context.getPackageName(), R.layout.notification_media_action);
        actionView.setImageViewResource(R.id.action0, action.icon);
        if (!isWearable) {
            actionView.setOnClickPendingIntent(R.id.action0, action.intent);
        }

        actionView.setContentDescription(R.id.action0, action.contentDescription);
        return actionView;
    }
}
