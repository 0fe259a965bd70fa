/*
 * Kotlin function reference shared as the TRIM instance; calling invoke passes its string argument
 * to CommonUtils2.normalize as both parameters.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;

public final class TrimFunction2 extends FunctionReferenceImpl implements Function1 {
    public static final TrimFunction2 TRIM = new TrimFunction2(1, StringUtils.class, "trim", "trim(Ljava/lang/String;)Ljava/lang/String;", 1);

    public TrimFunction2(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        // A non-String argument throws ClassCastException, while null passes the cast unchanged.
        String str = (String) obj;
        return CommonUtils2.normalize(str, str);
    }
}
