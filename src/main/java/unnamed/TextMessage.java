/*
 * Holds an empty-state message as text; equality and hash follow the text alone.
 */
package unnamed;

/**
 * An empty-state message given as plain text.
 */
public final class TextMessage implements MessageSpec {
    /** The text shown. */
    public final String text;

    public TextMessage(String text) {
        // Fails at once on null text, so equals and hashCode never meet a null.
        text.getClass();
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextMessage && ((TextMessage) other).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return "TextMessage(text=" + text + ')';
    }
}
