/*
 * Applies a boolean to one of several targets chosen by kind. Depending on kind, it restarts a
 * refresh controller, updates a toggle state and notifies its listener, or notifies a listener
 * directly. Kind 3, and any other value, passes the flag to the cast service's b method.
 */
package unnamed;

import com.google.android.gms.cast.CastRemoteDisplayLocalService;

import java.util.Objects;

public final class ValueSetterRunnable implements Runnable {
    public final int kind;

    public final boolean enabled;
    public final Object target;

    /**
     * Always builds kind 3 and rejects a null service.
     */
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
            case 0: {
                player = (RefreshController) ((ControllerRef) service).controller;
                // Enabling marks the controller active and restarts its timer only when
                // intervalMillis is positive; updatePending is cleared whatever the flag.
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
            case 1:
                StationUtils.checkMainThread();
                ToggleState cautionHelper = (ToggleState) ((NetworkCallbackDispatcher) service).target;
                boolean wasCautious = cautionHelper.value;
                cautionHelper.value = enable;
                // The listener fires only on a change; for example, a stored true with enable true
                // stores true again without a callback.
                if (wasCautious != enable) {
                    cautionHelper.listener.onToggled(enable);
                }
                return;
            case 2:
                ((ToggleNotifier) service).listener.onToggled(enable);
                return;
        }
        ((CastRemoteDisplayLocalService) service).b(enable);
    }

    public ValueSetterRunnable(boolean value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.enabled = value;
    }
}
