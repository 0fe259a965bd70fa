package unnamed;

/**
 * What the radio does on an audio focus change. The order is relied on: 0 pauses, 1 resumes,
 * 2 marks the gain, 3 ignores.
 */
public enum FocusAction {
    PAUSE_FOR_FOCUS_LOSS,
    RESUME_AFTER_FOCUS_GAIN,
    MARK_FOCUS_GAIN,
    IGNORE
}
