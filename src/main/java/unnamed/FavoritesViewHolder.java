package unnamed;

/**
 * DispatchingTextWatcher kind 1's target: it holds the callbacks that run before and after each edit of its text.
 * No code of the program builds it.
 */
public final class FavoritesViewHolder {
    /** Called before and after each change of the watched text. */
    public interface TextCallbacks {
        void beforeChanged();

        void afterChanged();
    }

    private final TextCallbacks textCallbacks;

    public FavoritesViewHolder(TextCallbacks textCallbacks) {
        this.textCallbacks = textCallbacks;
    }

    public TextCallbacks getTextCallbacks() {
        return textCallbacks;
    }
}
