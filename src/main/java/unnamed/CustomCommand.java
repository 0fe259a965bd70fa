package unnamed;

import android.os.Bundle;

/**
 * A command of the media session copy (media3's session command): a predefined command code, or
 * code 0 with a custom action and its extras.
 */
public final class CustomCommand {
    /** The code of a custom command. */
    public static final int COMMAND_CODE_CUSTOM = 0;

    public final int commandCode;
    /** The action of a custom command; "" for a predefined one. */
    public final String customAction;
    public final Bundle customExtras;

    public CustomCommand(int commandCode) {
        if (commandCode == COMMAND_CODE_CUSTOM) {
            throw new IllegalArgumentException("commandCode shouldn't be COMMAND_CODE_CUSTOM");
        }
        this.commandCode = commandCode;
        this.customAction = "";
        this.customExtras = Bundle.EMPTY;
    }

    public CustomCommand(String customAction, Bundle extras) {
        this.commandCode = COMMAND_CODE_CUSTOM;
        this.customAction = customAction;
        this.customExtras = new Bundle(extras);
    }

    /** The command as it crosses the binder: code, action and extras under the keys "0", "1", "2". */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("0", commandCode);
        bundle.putString("1", customAction);
        bundle.putBundle("2", customExtras);
        return bundle;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CustomCommand)) {
            return false;
        }
        CustomCommand command = (CustomCommand) other;
        return commandCode == command.commandCode && customAction.equals(command.customAction);
    }

    @Override
    public int hashCode() {
        return customAction.hashCode() * 31 + commandCode;
    }
}
