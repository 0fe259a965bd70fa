package unnamed;

import com.google.android.gms.cast.CastRemoteDisplayLocalService;

import java.util.Objects;

/**
 * Kind 0 restarts a refresh timer, kind 2 tells a connectivity listener the new state. The
 * constructor at 306 fixes kind 3, which nothing builds.
 */
public final class ValueSetterRunnable implements Runnable {
    public final int kind;

    public final boolean enabled;
    public final Object target;

    public ValueSetterRunnable(CastRemoteDisplayLocalService service, boolean enable) {
        kind = 3;
        this.enabled = enable;
        Objects.requireNonNull(service);
        target = service;
    }

    @Override
    public final void run() {
        boolean isActive;
        RefreshController player;
        int kind = this.kind;
        boolean enable = this.enabled;
        Object service = this.target;
        switch (kind) {
            // The timer restarts only when enabling with a positive interval; disabling leaves
            // active untouched, and updatePending is cleared in both cases.
            case 0: {
                player = (RefreshController) ((ControllerRef) service).controller;
                if (enable) {
                    player.active = true;
                    isActive = player.intervalMillis > 0L;
                    if (isActive) {
                        RefreshTimer timer = player.timer;
                        timer.stopped = false;
                        timer.start();
                    }
                }
                player.updatePending = false;
                return;
            }
            case 2:
                ((BackgroundTaskRunner) service).listener.onConnectivityChanged(enable);
                return;
        }
        // Kind 1 (a copy of Glide's network-callback connectivity monitor, built only by
        // NetworkCallbackDispatcher, which nothing builds) and kind 3 (play-services-cast's
        // remote-display service internals) are in ValueSetterRunnableLibraryCopies.
        throw new UnsupportedOperationException("ValueSetterRunnable.run: not in the first commit");
    }

    public ValueSetterRunnable(boolean value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.enabled = value;
    }
}
