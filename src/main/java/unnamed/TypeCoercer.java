/*
 * Converts a raw value to the type chosen by type: 0 gives Long, 1 gives Boolean, 2 gives Double,
 * and any other code gives String. Values already of the target type pass through, strings are
 * parsed, and anything that cannot be converted yields null.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzjg;
import com.google.android.gms.internal.measurement.zzkg;
import com.google.android.gms.internal.measurement.zzkm;

public final class TypeCoercer extends zzkm {
    public final int type;

    public TypeCoercer(zzkg zzkg, String str, Object obj, int type) {
        super(zzkg, str, obj);
        this.type = type;
    }

    @Override
    public final Object a(Object obj) {
        int type = this.type;
        String str = this.b;
        switch (type) {
            case 0:
                // E.g. "42" parses to 42L, while "4x" or an Integer falls through to null; a null
                // obj reaches toString and throws.
                if (obj instanceof Long) {
                    return (Long) obj;
                }
                if (obj instanceof String) {
                    try {
                        return Long.valueOf(Long.parseLong((String) obj));
                    } catch (NumberFormatException unused) {
                    }
                }
                String obj2 = obj.toString();
                new StringBuilder(str.length() + 25 + obj2.length());
                return null;
            case 1:
                if (obj instanceof Boolean) {
                    return (Boolean) obj;
                }
                if (obj instanceof String) {
                    String str2 = (String) obj;
                    // A string matching the zzjg.zzc pattern gives TRUE, one matching zzjg.zzd
                    // gives FALSE, and any other string gives null.
                    if (zzjg.zzc.matcher(str2).matches()) {
                        return Boolean.TRUE;
                    }
                    if (zzjg.zzd.matcher(str2).matches()) {
                        return Boolean.FALSE;
                    }
                }
                String obj3 = obj.toString();
                new StringBuilder(str.length() + 28 + obj3.length());
                return null;
            case 2:
                if (obj instanceof Double) {
                    return (Double) obj;
                }
                if (obj instanceof Float) {
                    // A Float is widened, so 0.1f becomes 0.10000000149011612 rather than 0.1.
                    return Double.valueOf((double) ((Float) obj).floatValue());
                }
                if (obj instanceof String) {
                    try {
                        return Double.valueOf(Double.parseDouble((String) obj));
                    } catch (NumberFormatException unused2) {
                    }
                }
                String obj4 = obj.toString();
                new StringBuilder(str.length() + 27 + obj4.length());
                return null;
            default:
                // Only a String passes through; any other value, including null, gives null.
                if (obj instanceof String) {
                    return (String) obj;
                }
                return null;
        }
    }
}
