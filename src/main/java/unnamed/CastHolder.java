/*
 * Single shared zziz subclass instance, created once when the class loads.
 */
package unnamed;

import com.google.android.gms.internal.cast.zziz;

public final class CastHolder extends zziz {
    public static final CastHolder INSTANCE = new CastHolder();
}
