package unnamed;

/**
 * What to do with a podcast's playback position: nothing, save it, or clear it.
 */
public enum ProgressDecisionCategory {
    NONE,
    SAVE,
    CLEAR
}
