/*
 * Adds Closeable to its base class, with a close that does nothing.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzkc;

import java.io.Closeable;

public final class CloseableCastChannel extends zzkc implements Closeable {
    @Override
    public final void close() {}
}
