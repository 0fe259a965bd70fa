/*
 * Lookup table from EntryType ordinal to switch case label, filled once at class load. Ordinal 2
 * maps to 1, ordinal 1 to 2 and ordinal 0 to 3, and any other ordinal stays 0.
 */
package unnamed;

public abstract class TypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$EntryType;

    // Maps enum ordinals to switch case labels.
    static {
        int[] ordinals = new int[EntryType.values().length];
        try {
            ordinals[2] = 1;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            ordinals[1] = 2;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            ordinals[0] = 3;
        }
        catch(NoSuchFieldError ignored) {
        }
        $SwitchMap$unnamed$EntryType = ordinals;
    }
}
