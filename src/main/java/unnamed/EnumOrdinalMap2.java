/*
 * Lookup table sized by the array copySequence(15) returns; index 5 maps to 1, all other indexes
 * to 0.
 */
package unnamed;

public abstract class EnumOrdinalMap2 {
    public static final int[] switchMap;

    static {
        int[] iArr = new int[AppUtils2.copySequence(15).length];
        try {
            iArr[5] = 1;
        } catch (NoSuchFieldError unused) {
        }
        switchMap = iArr;
    }
}
