/*
 * Applies new notification settings to a CastRemoteDisplayLocalService and then calls
 * startForeground again with id G and the service's s. It must run on the main thread. If the
 * service has no current settings in r, it logs and changes nothing. In default mode, shown by t,
 * a supplied notification is rejected. Otherwise, a notification is required and is stored in both
 * s and r.a.
 */
package com.google.android.gms.cast;

import android.app.Notification;
import android.app.PendingIntent;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

import unnamed.CoroutineErrors;

public final class b implements Runnable {
    public final CastRemoteDisplayLocalService.NotificationSettings i;
    public final CastRemoteDisplayLocalService p;

    public b(CastRemoteDisplayLocalService castRemoteDisplayLocalService, CastRemoteDisplayLocalService.NotificationSettings notificationSettings) {
        this.i = notificationSettings;
        this.p = castRemoteDisplayLocalService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CastRemoteDisplayLocalService service = this.p;
        // Throws if run off the main thread, before any state is read or changed.
        Preconditions.checkMainThread("updateNotificationSettingsInternal must be called on the main thread");
        CastRemoteDisplayLocalService.NotificationSettings current = service.r;
        if (current != null) {
            boolean defaultMode = service.t;
            CastRemoteDisplayLocalService.NotificationSettings settings = this.i;
            if (defaultMode) {
                // Returns without calling startForeground, so the current notification stays as it
                // was.
                if (settings.a != null) {
                    CoroutineErrors.logError("Current mode is default notification, notification attribute must not be provided");
                    return;
                }
                // Only a non-null pending intent and non-empty strings overwrite the current
                // values. Null or empty fields leave the existing ones unchanged.
                PendingIntent pendingIntent = settings.b;
                if (pendingIntent != null) {
                    current.b = pendingIntent;
                }
                if (!TextUtils.isEmpty(settings.c)) {
                    service.r.c = settings.c;
                }
                if (!TextUtils.isEmpty(settings.d)) {
                    service.r.d = settings.d;
                }
                service.s = service.d(true);
            } else {
                // Throws NullPointerException with this message when no notification is given
                // outside default mode.
                Preconditions.checkNotNull(settings.a, "notification is required.");
                Notification notification = service.s = settings.a;
                service.r.a = notification;
            }
            service.startForeground(CastRemoteDisplayLocalService.G, service.s);
            return;
        }
        CoroutineErrors.logError("No current notification settings to update");
    }
}
