/*
 * Finds a class name for a given class from the call stack. When zzjq.b holds and cls equals
 * zzjq.b(), it reads VMStack; otherwise, when zzjq.c holds, it uses a stack trace element; failing
 * both, it returns null.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzis;
import com.google.android.gms.internal.cast.zzjl;
import com.google.android.gms.internal.cast.zzjq;
import com.google.android.gms.internal.cast.zzkl;

import dalvik.system.VMStack;

public final class StackClassResolver extends zzjl {
    @Override
    public final zzis zzb(Class cls, int i) {
        return zzis.zza;
    }

    @Override
    public final String zza(Class cls) {
        if (zzjq.b) {
            try {
                // Any Throwable from this attempt is swallowed, and the stack-trace route below is
                // tried instead.
                if (cls.equals(zzjq.b())) {
                    return VMStack.getStackClass2().getName();
                }
            } catch (Throwable unused) {
            }
        }
        if (zzjq.c) {
            // Looks one frame deep for cls, and a missing element gives null.
            StackTraceElement element = zzkl.zza(cls, 1);
            if (element != null) {
                return element.getClassName();
            }
            return null;
        }
        return null;
    }
}
