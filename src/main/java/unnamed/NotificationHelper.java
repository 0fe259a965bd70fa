package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Posts the radio playback notification (id 48) for the playback service.
 */
public final class NotificationHelper {
    /** The id of the playback notification. */
    public static final int NOTIFICATION_ID = 48;

    public final Context context;
    public final NotificationManager notificationManager;
    public final NotificationManager manager;

    public NotificationHelper(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.manager = this.notificationManager;
    }

    /** Shows notification, replacing the one shown before. */
    public void post(Notification notification) {
        notificationManager.notify(NOTIFICATION_ID, notification);
    }
}
