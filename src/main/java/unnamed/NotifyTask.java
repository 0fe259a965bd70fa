/*
 * Value holder for a notification post. toString prints the package and id with a fixed tag:null
 * and leaves out the notification.
 */
package unnamed;

import android.app.Notification;

public final class NotifyTask {
    public final String packageName;
    public final int id;
    public final Notification notification;

    public NotifyTask(String packageName, int id, Notification notification) {
        this.packageName = packageName;
        this.id = id;
        this.notification = notification;
    }

    @Override
    public final String toString() {
        return "NotifyTask[packageName:" + packageName
                + ", id:" + id
                + ", tag:null]";
    }
}
