package unnamed;

import androidx.media3.common.Player;

/**
 * Repeat and shuffle modes of older controllers (platform session values) as media3 player modes.
 */
public final class ModeConversions {

    private ModeConversions() {
    }

    /** Repeat one and all stay; a group repeats as all; anything else repeats nothing. */
    public static int toRepeatMode(int mode) {
        switch (mode) {
            case 1:
                return Player.REPEAT_MODE_ONE;
            case 2:
            case 3:
                return Player.REPEAT_MODE_ALL;
            default:
                return Player.REPEAT_MODE_OFF;
        }
    }

    /** Whether shuffle is on: shuffling all (1) or a group (2). */
    public static boolean toShuffleMode(int mode) {
        return mode == 1 || mode == 2;
    }
}
