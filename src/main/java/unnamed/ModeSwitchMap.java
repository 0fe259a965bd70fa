/*
 * Builds a static int table sized from AppUtils2.copySequence(15), mapping slot 0 to 1 and slot 1
 * to 2, all others 0.
 */
package unnamed;

public abstract class ModeSwitchMap {
    public static final int[] mapping;

    static {
        int[] values = new int[AppUtils2.copySequence(15).length];
        try {
            values[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            values[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        mapping = values;
    }
}
