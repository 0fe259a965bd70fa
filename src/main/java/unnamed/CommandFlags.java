package unnamed;

import android.util.SparseBooleanArray;

import androidx.media3.common.Player;

/**
 * The session copy's set of player commands: the commands set true in flags.
 */
public final class CommandFlags {
    public final SparseBooleanArray flags;

    public CommandFlags(SparseBooleanArray flags) {
        this.flags = flags;
    }

    /** The commands set true, as media3 player commands. */
    public Player.Commands toCommands() {
        Player.Commands.Builder builder = new Player.Commands.Builder();
        for (int i = 0; i < flags.size(); i++) {
            builder.addIf(flags.keyAt(i), flags.valueAt(i));
        }
        return builder.build();
    }
}
