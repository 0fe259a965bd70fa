/*
 * Supplies the fixed texts "<unknown class>" and "<unknown method>" from its two overridden string
 * methods.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzis;

public final class UnknownStackElement extends zzis {
    @Override // com.google.android.gms.internal.cast.zzis
    public final String zza() {
        return "<unknown class>";
    }

    @Override // com.google.android.gms.internal.cast.zzis
    public final String zzb() {
        return "<unknown method>";
    }
}
