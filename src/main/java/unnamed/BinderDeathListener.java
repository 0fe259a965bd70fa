package unnamed;

import android.os.IBinder;

import java.util.Objects;

/**
 * Posts a command to the service when the remote binder dies.
 */
public final class BinderDeathListener implements IBinder.DeathRecipient {
    public final BinderHolder info;

    public BinderDeathListener(BinderHolder info) {
        this.info = info;
    }

    /**
     * Requires info.service to be non-null, else it throws NullPointerException. Otherwise the
     * work is posted to the service, not run here.
     */
    @Override
    public final void binderDied() {
        MediaController service = info.service;
        Objects.requireNonNull(service);
        service.post(new ServiceCommand(service, 1));
    }
}
