/*
 * An action bound to a ButtonOwner. It reads the owner's label, and when performed it passes the
 * owner's target, options and extras together with two strings to AppLogger.log.
 */
package unnamed;

public final class ButtonAction {
    public final int kind;
    public final ButtonOwner owner;

    public ButtonAction(ButtonOwner buttonOwner, int i) {
        this.kind = i;
        this.owner = buttonOwner;
    }

    /**
     * Both branches return the same label, so kind does not change the result.
     */
    public final String getLabel() {
        int i = this.kind;
        ButtonOwner buttonOwner = this.owner;
        switch (i) {
            case 0:
                return buttonOwner.details.label;
            default:
                return buttonOwner.details.label;
        }
    }

    public final void perform(String str, String str2) {
        // There is only a default branch, so every kind runs it. A null str throws
        // NullPointerException before logging. A new kind-0 ButtonAction and a kind-1
        // ActionCallback for the same owner are passed along.
        switch (this.kind) {
            default:
                str.getClass();
                ButtonOwner buttonOwner = this.owner;
                AppLogger.log(buttonOwner.target, str, str2, buttonOwner.options, buttonOwner.extras,
                        new ButtonAction(buttonOwner, 0), new ActionCallback(buttonOwner, 1));
                break;
        }
    }
}
