/*
 * A Binder that carries the CastRemoteDisplayLocalService, so a client bound to it can reach the
 * service through the service field.
 */
package unnamed;

import android.os.Binder;

import com.google.android.gms.cast.CastRemoteDisplayLocalService;

public final class CastRemoteDisplayBinder extends Binder {
    public final CastRemoteDisplayLocalService service;

    public CastRemoteDisplayBinder(CastRemoteDisplayLocalService service) {
        this.service = service;
    }
}
