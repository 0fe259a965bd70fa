package unnamed;

/**
 * The Subtitle line of a detail header.
 */
public final class SubtitleText {
    public final CharSequence text;

    public SubtitleText(CharSequence text) {
        this.text = text;
    }
}
