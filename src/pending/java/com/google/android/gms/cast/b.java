package com.google.android.gms.cast;

public final class b implements Runnable {
    public final CastRemoteDisplayLocalService.NotificationSettings i;
    public final CastRemoteDisplayLocalService p;

    public b(CastRemoteDisplayLocalService castRemoteDisplayLocalService, CastRemoteDisplayLocalService.NotificationSettings notificationSettings) {
        this.i = notificationSettings;
        this.p = castRemoteDisplayLocalService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The served library keeps the notification state private and updates it in zzc, on the
        // main thread: the same checks and merge as before, in one call.
        this.p.zzc(this.i);
    }
}
