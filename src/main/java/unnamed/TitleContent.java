package unnamed;

/**
 * The title of an alert.
 */
public final class TitleContent {
    public final CharSequence title;

    public TitleContent(CharSequence title) {
        this.title = title;
    }
}
