/*
 * A named function object whose call result depends on variant.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzah;
import com.google.android.gms.internal.measurement.zzai;
import com.google.android.gms.internal.measurement.zzao;
import com.google.android.gms.internal.measurement.zzg;

import java.util.List;

public final class FunctionStub extends zzai {
    public final int variant;

    public FunctionStub(String str, int variant) {
        super(str);
        this.variant = variant;
    }

    @Override
    public final zzao zza(zzg zzg, List list) {
        // Variants 0 and 1 return the function itself; every other variant returns a new zzah
        // wrapping 0.0, and the arguments are ignored in all cases.
        switch (this.variant) {
            case 0:
                return this;
            case 1:
                return this;
            default:
                return new zzah(Double.valueOf(0.0d));
        }
    }
}
