/*
 * Supplies media session notifications by delegating their layout to a
 * DefaultMediaNotificationProvider built with the given notification id, channel, channel name and
 * small icon. Each createNotification call takes a new callback from an async router. It hands the
 * delegate a consumer that stamps the session token into the notification and then invokes that
 * callback. The router is built around AsyncNotificationUpdateForwarder, which sends its results
 * to postAsyncUpdate for posting through NotificationManager. release releases the router.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import androidx.media3.common.Player;
import androidx.media3.session.CommandButton;
import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.MediaNotification;
import androidx.media3.session.MediaSession;

import com.google.common.collect.ImmutableList;

import kotlin.jvm.functions.Function1;

import unnamed.DefaultArgsMarker;
import unnamed.ThunkDispatcher;

public final class LocalPlaybackMediaNotificationProvider implements MediaNotification.Provider {
    @Deprecated
    public static final String TAG = "LocalPlaybackService";

    private final NotificationManager notificationManager;
    private final DefaultMediaNotificationProvider delegate;
    private final LocalPlaybackAsyncNotificationRouter<MediaNotification> asyncUpdateRouter;

    private static final Companion Companion = new Companion(null);

    public LocalPlaybackMediaNotificationProvider(Context context, int notificationId, String channelId, int channelNameResId, int smallIconResId) {
        Object obj = context.getSystemService("notification");
        this.notificationManager = (NotificationManager) obj;
        DefaultMediaNotificationProvider refactoredClass = new DefaultMediaNotificationProvider.Builder(context.getApplicationContext())
                .setNotificationId(notificationId)
                .setChannelId(channelId)
                .setChannelName(channelNameResId)
                .build();
        refactoredClass.setSmallIcon(smallIconResId);

        this.delegate = refactoredClass;
        // Passing this before the constructor finishes works because the forwarder only stores the
        // receiver and calls postAsyncUpdate later.
        this.asyncUpdateRouter = new LocalPlaybackAsyncNotificationRouter<MediaNotification>(new AsyncNotificationUpdateForwarder(this));
    }

    public static boolean shouldShowNotification(MediaSession info) {
        return shouldShowNotificationCheck(info);
    }

    public static void deliverNotification(MediaSession info, Function1 callback, MediaNotification mediaNotification) {
        deliverNotificationCheck(info, callback, mediaNotification);
    }

    /**
     * True only when the player has at least one item, wants to play, and is ready or buffering. A
     * paused player, or one that is idle or ended, gives false.
     */
    private static final boolean shouldShowNotificationCheck(MediaSession info) {
        Player player = info.getPlayer();
        return player.getMediaItemCount() > 0 && player.getPlayWhenReady() &&
                (player.getPlaybackState() == Player.STATE_READY || player.getPlaybackState() == Player.STATE_BUFFERING);
    }

    /**
     * The token goes under android.mediaSession, the platform key for a notification's media
     * session. The extras are changed before the callback sees the notification.
     */
    private static final void deliverNotificationCheck(MediaSession info, final Function1 callback, MediaNotification mediaNotification) {
        mediaNotification.notification.extras.putParcelable("android.mediaSession", info.getPlatformToken());
        callback.invoke(mediaNotification);
    }

    /**
     * A RuntimeException from notify is logged instead of thrown, so a failed late update does not
     * reach the caller.
     */
    final void postAsyncUpdate(MediaNotification mediaNotification) {
        try {
            this.notificationManager.notify(mediaNotification.notificationId, mediaNotification.notification);
        } catch (RuntimeException e) {
            AppLog.e(TAG, "ASYNC_ARTWORK_NOTIFICATION_FAILED", e);
        }
    }

    @Override
    public MediaNotification createNotification(MediaSession info, ImmutableList<CommandButton> customLayout, MediaNotification.ActionFactory actionFactory, MediaNotification.Provider.Callback bitmapConsumer) {
        // A new router callback is taken on each call, with a ThunkDispatcher built from this
        // session passed to the router.
        Function1<MediaNotification, kotlin.Unit> acknown = this.asyncUpdateRouter.nextCallback(new ThunkDispatcher(20, info));
        return this.delegate.createNotification(info, customLayout, actionFactory, notification -> deliverNotification(info, acknown, notification));
    }

    @Override
    public MediaNotification.Provider.NotificationChannelInfo getNotificationChannelInfo() {
        return this.delegate.getNotificationChannelInfo();
    }

    @Override
    public boolean handleCustomCommand(MediaSession info, String action, Bundle extras) {
        // the default provider handles no custom commands
        return false;
    }

    public final void release() {
        this.asyncUpdateRouter.release();
    }

    public static final class Companion {
        public Companion(DefaultArgsMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
