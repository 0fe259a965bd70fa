package unnamed;

import java.util.List;

/** What SuspendBlocks kind 1 picks from a list for a mood. No code of the program builds that kind. */
public final class DownloadSources {
    private DownloadSources() {
    }

    // No code of the program builds SuspendBlocks kind 1.
    public static Object pick(List items, DownloadSource mood, String fallback) {
        throw new UnsupportedOperationException("DownloadSources.pick: not in the first commit");
    }
}
