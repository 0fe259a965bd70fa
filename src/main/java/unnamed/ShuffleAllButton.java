package unnamed;

/**
 * The radio genre screen's paused flag (its shuffleAllButton field), which RadioFragmentAction2 27
 * (ResumeStateBinder's setPaused, run with false as onResume starts) updates.
 */
public final class ShuffleAllButton {
    public boolean paused;

    public final void update(boolean value) {
        paused = value;
    }
}
