/*
 * Provides a zzld implementation whose zza callback does nothing.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzld;

public final class EmptyCallback implements zzld {
  @Override
  public final void zza() {}
}
