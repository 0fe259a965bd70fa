package unnamed;

/**
 * The radio genre screen's loading-indicator callbacks, NavigationHelper.show and hideCallback,
 * which RadioStateAccessor 14 runs after hiding the indicator. No code of the program builds one
 * or says what they do.
 */
public final class ProgressHolder implements ZeroArgAction {
    public final RadioGenreFragment fragment;

    public ProgressHolder(RadioGenreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        throw new UnsupportedOperationException("ProgressHolder.invoke: not in the first commit");
    }
}
