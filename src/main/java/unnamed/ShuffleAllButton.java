package unnamed;

/**
 * The radio genre screen's shuffleAllButton, which RadioFragmentAction2 27 (ResumeStateBinder's
 * setPaused, run with false as onResume starts) updates. No code of the program builds one or
 * says what the update does.
 */
public final class ShuffleAllButton {
    public final void update(boolean value) {
        throw new UnsupportedOperationException("ShuffleAllButton.update: not in the first commit");
    }
}
