/*
 * Fills, once during class initialization, a table a switch over PrimaryMode can index by ordinal
 * to get a compact case number. Ordinals given no entry stay 0.
 */
package unnamed;

public abstract class EnumSwitchMap {
    /**
     * Holds the table indexed by PrimaryMode ordinal, where ordinals 2, 1, 3 and 0 map to case
     * labels 1..4.
     */
    public static final int[] $SwitchMap$unnamed$PrimaryMode;

    static {
        // Ordinal-to-case tables; the second one is built but never stored.
        int[] primaryTable = new int[PrimaryMode.values().length];
        // Each store is an array write by constant index. An index beyond the table's length would
        // raise ArrayIndexOutOfBoundsException, which these NoSuchFieldError handlers do not
        // catch, failing class initialization. So PrimaryMode needs at least four constants.
        try {
            // Example: a switch on a value with ordinal 2 reads 1 here and takes the first case
            // label.
            primaryTable[2] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            primaryTable[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            primaryTable[3] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            primaryTable[0] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        // Sized by SecondaryMode, so its four stores likewise need at least four SecondaryMode
        // constants for initialization to succeed.
        int[] secondaryTable = new int[SecondaryMode.values().length];
        try {
            secondaryTable[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            secondaryTable[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            secondaryTable[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            secondaryTable[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        // Assigned only after all four stores, and class initialization completes before any
        // reader sees the field, so readers get the finished table.
        $SwitchMap$unnamed$PrimaryMode = primaryTable;
    }
}
