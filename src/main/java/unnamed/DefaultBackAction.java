package unnamed;

import android.os.SystemClock;

/**
 * The remote search's clock: each invoke returns SystemClock.elapsedRealtime() boxed as a Long.
 */
public final class DefaultBackAction implements ZeroArgAction {
    public static final DefaultBackAction INSTANCE = new DefaultBackAction();

    private DefaultBackAction() {
    }

    @Override
    public Object invoke() {
        return Long.valueOf(SystemClock.elapsedRealtime());
    }
}
