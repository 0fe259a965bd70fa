package unnamed;

import com.google.android.gms.cast.CastRemoteDisplayLocalService;

/**
 * Kinds of ValueSetterRunnable that no code of the program builds, moved here unchanged; this
 * class stays out of the build. Kind 1 copies Glide's network-callback connectivity monitor (its
 * only builder, NetworkCallbackDispatcher kind 3, is built by nothing; the monitor's state and
 * listener are Glide's private members); the default copies play-services-cast's remote-display
 * service internals (the obfuscated b).
 */
public final class ValueSetterRunnableLibraryCopies implements Runnable {
    public final int kind;

    public final boolean enabled;
    public final Object target;

    public ValueSetterRunnableLibraryCopies(boolean value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.enabled = value;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean enable = this.enabled;
        Object service = this.target;
        switch (kind) {
            case 1:
                // This branch requires the main thread.
                StationUtils.checkMainThread();
                ToggleState cautionHelper = (ToggleState) ((NetworkCallbackDispatcher) service).target;
                boolean wasCautious = cautionHelper.value;
                cautionHelper.value = enable;
                // The listener hears only a real change, not a repeat of the current value.
                if (wasCautious != enable) {
                    cautionHelper.listener.onToggled(enable);
                }
                return;
        }
        ((CastRemoteDisplayLocalService) service).b(enable);
    }
}
