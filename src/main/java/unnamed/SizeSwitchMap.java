/*
 * Holds a lookup table, filled once at class load, that a switch indexes by position to get its
 * case label. The table is sized by the length of AppUtils2.copySequence(9).
 */
package unnamed;

public abstract class SizeSwitchMap {
    public static final int[] SWITCH_MAP;

    // Maps value ordinals to switch case labels.
    static {
        // The writes below reach index 8, so the table needs at least nine slots; any slot never
        // written stays 0.
        int[] ordinals = new int[AppUtils2.copySequence(9).length];

        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            // Position 6 is out of step with its neighbours: SWITCH_MAP[6] is 3, while
            // SWITCH_MAP[2] through SWITCH_MAP[5] hold 4 to 7.
            ordinals[6] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinals[2] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinals[3] = 5;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinals[4] = 6;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinals[5] = 7;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinals[7] = 8;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinals[8] = 9;
        } catch (NoSuchFieldError ignored) {
        }

        SWITCH_MAP = ordinals;
    }
}
