/*
 * Static table mapping StateOption ordinals to case numbers 1 to 6, built once when the class
 * initializes; that initialization also calls ModeOption.values() and ToggleOption.values().
 */
package unnamed;

// Ordinal lookup tables for switch statements over enums
public abstract class SwitchMaps {
    /**
     * Ordinal 4 maps to 1, 2 to 2, 3 to 3, 6 to 4, 7 to 5 and 1 to 6; ordinals 0 and 5, and any
     * above 7, stay 0.
     */
    public static final int[] STATE_OPTION_SWITCH_MAP;

    static {
        int[] modeMap = new int[ModeOption.values().length];
        try {
            modeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] toggleMap = new int[ToggleOption.values().length];
        try {
            toggleMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            toggleMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] stateMap = new int[StateOption.values().length];
        try {
            stateMap[4] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[6] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[7] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[1] = 6;
        } catch (NoSuchFieldError e) {}
        STATE_OPTION_SWITCH_MAP = stateMap;
    }
}
