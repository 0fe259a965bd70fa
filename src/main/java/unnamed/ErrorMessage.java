package unnamed;

/**
 * A message that tells the user an action failed.
 */
public final class ErrorMessage {
    public final String text;

    public ErrorMessage(String text) {
        this.text = text;
    }
}
