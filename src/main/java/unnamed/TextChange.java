package unnamed;

/**
 * The raw text of an input after a change.
 */
public final class TextChange {
    public final CharSequence text;

    public TextChange(CharSequence text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "TextChange(text=" + text + ")";
    }
}
