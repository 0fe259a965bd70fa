package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * Builds the framework media notification style the media notification copies apply.
 */
public final class NotificationCompatHelper {

    private NotificationCompatHelper() {
    }

    public static Notification.MediaStyle createMediaStyle() {
        return new Notification.MediaStyle();
    }

    /** The actions shown in compact view and the session, each when given. */
    public static Notification.MediaStyle fillMediaStyle(Notification.MediaStyle style, int[] compactActionIndices, MediaSessionCompat.Token token) {
        if (compactActionIndices != null) {
            style.setShowActionsInCompactView(compactActionIndices);
        }
        if (token != null) {
            style.setMediaSession((MediaSession.Token) token.getToken());
        }
        return style;
    }

    /** On API 34, the remote playback chip, set only when showRemotePlaybackInfo is true. */
    public static Notification.MediaStyle setRemotePlaybackInfo(Notification.MediaStyle style, CharSequence deviceName, int iconResource, PendingIntent chipIntent, Boolean showRemotePlaybackInfo) {
        if (showRemotePlaybackInfo) {
            style.setRemotePlaybackInfo(deviceName, iconResource, chipIntent);
        }
        return style;
    }

    public static void setStyle(Notification.Builder builder, Notification.MediaStyle style) {
        builder.setStyle(style);
    }
}
