/*
 * Single shared zzjz instance, created in the static initializer, whose toString reports it as the
 * no-op provider.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzjz;

import java.util.concurrent.atomic.AtomicBoolean;

public final class NoOpProvider extends zzjz {
    public static final NoOpProvider instance;

    static {
        NoOpProvider provider = new NoOpProvider();
        new CloseableCastChannel();
        new AtomicBoolean();
        instance = provider;
    }

    @Override
    public final String toString() {
        return "No-op Provider";
    }
}
