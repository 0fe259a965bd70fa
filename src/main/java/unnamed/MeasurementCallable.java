/*
 * Builds one of two result objects from a zzc source when called. Kind 0 gives a zzk built from
 * source.c, and any other kind gives a zzv built from source.d. The fields are read at call time,
 * not when the callable is constructed.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.internal.measurement.zzk;
import com.google.android.gms.internal.measurement.zzv;

import java.util.concurrent.Callable;

public final class MeasurementCallable implements Callable {
  public final int kind;
  public final zzc source;

  public MeasurementCallable(zzc source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object call() {
    switch (kind) {
      case 0:
        return new zzk(source.c);
      default:
        return new zzv(source.d);
    }
  }
}
