package com.caldanix.media.music.musicplayer.search.player.playback;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import unnamed.AcknowledgeCallback;
import unnamed.ActionFactory;
import unnamed.BitmapConsumer;
import unnamed.BitmapResult;
import unnamed.BundleListFactory;
import unnamed.DefaultArgsMarker;
import unnamed.DefaultNotificationProvider;
import unnamed.MediaSessionInfo;
import unnamed.NetworkStateListener;
import unnamed.NotificationProvider;
import unnamed.OneArgFunction;
import unnamed.Player;
import unnamed.ResourceSupplier;
import unnamed.ThunkDispatcher;
import unnamed.CodeUtils;

/**
 * Delegates notification building to DefaultNotificationProvider and reposts notifications that
 * finish after artwork arrives later.
 */
public final class LocalPlaybackMediaNotificationProvider implements NotificationProvider {
    @Deprecated
    public static final String TAG = "LocalPlaybackService";

    private final NotificationManager notificationManager;
    private final DefaultNotificationProvider delegate;
    private final LocalPlaybackAsyncNotificationRouter<BitmapResult> asyncUpdateRouter;

    private static final Companion Companion = new Companion(null);

    public LocalPlaybackMediaNotificationProvider(Context context, int defaultArtworkResId, String channelId, int channelNameResId, int defaultNotificationId) {
        Object obj = context.getSystemService("notification");
        this.notificationManager = (NotificationManager) obj;
        NetworkStateListener builder = new NetworkStateListener(context.getApplicationContext(), 1);
        builder.smallIconResourceProvider = new ResourceSupplier(defaultArtworkResId, 1);
        builder.channelId = channelId;
        builder.channelNameResId = channelNameResId;
        // A builder may back only one provider; it is marked built afterwards, so building from it
        // again fails this check.
        CodeUtils.checkState(!builder.built);
        DefaultNotificationProvider refactoredClass = new DefaultNotificationProvider(builder);
        builder.built = true;
        refactoredClass.defaultNotificationId = defaultNotificationId;

        this.delegate = refactoredClass;
        this.asyncUpdateRouter = new LocalPlaybackAsyncNotificationRouter<BitmapResult>(new LocalPlaybackMediaNotificationProvider$asyncUpdateRouter$1(this));
    }

    public static boolean shouldShowNotification(MediaSessionInfo info) {
        return shouldShowNotificationCheck(info);
    }

    public static void deliverNotification(MediaSessionInfo info, OneArgFunction callback, BitmapResult mediaNotification) {
        deliverNotificationCheck(info, callback, mediaNotification);
    }

    /**
     * Hidden when the queue is empty, when playWhenReady is false, or in any other playback state.
     */
    private static final boolean shouldShowNotificationCheck(MediaSessionInfo info) {
        Player player = info.getPlayer();
        // playback states 3 (ready) and 2 (buffering)
        return player.getMediaItemCount() > 0 && player.getPlayWhenReady() &&
                (player.getPlaybackState() == 3 || player.getPlaybackState() == 2);
    }

    private static final void deliverNotificationCheck(MediaSessionInfo info, final OneArgFunction callback, BitmapResult mediaNotification) {
        // Mutates the notification's extras in place and then hands the same object to the
        // callback.
        mediaNotification.notification.extras.putParcelable("android.mediaSession", info.session.getMediaSession());
        callback.invoke(mediaNotification);
    }

    final void postAsyncUpdate(BitmapResult mediaNotification) {
        try {
            // Posting with the same id replaces the notification already shown.
            this.notificationManager.notify(mediaNotification.notificationId, mediaNotification.notification);
        } catch (RuntimeException e) {
            AppLog.e(TAG, "ASYNC_ARTWORK_NOTIFICATION_FAILED", e);
        }
    }

    @Override
    public BitmapResult createNotification(MediaSessionInfo info, BundleListFactory customLayout, ActionFactory actionFactory, BitmapConsumer bitmapConsumer) {
        // Late artwork results reach postAsyncUpdate through the router's callback.
        OneArgFunction acknown = this.asyncUpdateRouter.nextCallback(new ThunkDispatcher(20, info));
        return this.delegate.createNotification(info, customLayout, actionFactory, new AcknowledgeCallback(info, acknown, 14));
    }

    @Override
    public boolean handleCustomCommand(MediaSessionInfo info, String action, Bundle extras) {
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
