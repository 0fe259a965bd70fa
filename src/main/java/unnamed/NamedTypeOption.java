/*
 * Forwards a name, a class and a flag to the zzit constructor and adds nothing else.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzit;

public final class NamedTypeOption extends zzit {
    public NamedTypeOption(String str, Class cls, boolean flag) {
        super(str, cls, flag);
    }
}
