package unnamed;

/**
 * The owner of a labelled button action (ButtonAction's owner; BackgroundTask5 13 runs its
 * onAction off the caller's thread). No code of the program builds a ButtonOwner, ButtonAction or
 * BackgroundTask5 13, and none says what the action does.
 */
public class ButtonOwner {
    // No code of the program builds BackgroundTask5 13, the only caller.
    public void onAction(String action, String value) {
        throw new UnsupportedOperationException("ButtonOwner.onAction: not in the first commit");
    }
}
