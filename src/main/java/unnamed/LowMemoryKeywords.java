package unnamed;

import java.util.List;

/**
 * The device-key keywords that put a device into the radio home's reduced mode (TaskContinuation kind 3). The
 * list itself is missing, and no code of the program builds kind 3.
 */
public final class LowMemoryKeywords {
    public static final List keywords = missing();

    private static List missing() {
        throw new UnsupportedOperationException("LowMemoryKeywords.keywords: not in the first commit");
    }

    private LowMemoryKeywords() {
    }
}
