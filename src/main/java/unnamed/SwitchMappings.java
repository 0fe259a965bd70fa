/*
 * Lookup table sized by the length AppUtils2.copySequence(15) returns; positions 5, 6 and 9 map to
 * 1, 2 and 3, and all other positions stay 0.
 */
package unnamed;

public abstract class SwitchMappings {
    public static final int[] mappings = new int[AppUtils2.copySequence(15).length];

    static {
        try {
            mappings[5] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mappings[6] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            mappings[9] = 3;
        } catch (NoSuchFieldError unused3) {
        }
    }
}
