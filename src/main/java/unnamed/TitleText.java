package unnamed;

/**
 * The Title line of a detail header.
 */
public final class TitleText {
    public final CharSequence text;

    public TitleText(CharSequence text) {
        this.text = text;
    }
}
