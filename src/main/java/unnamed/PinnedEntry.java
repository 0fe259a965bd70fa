package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The source types of a browse item by key; pinned marks those played as podcasts (their items
 * become podcast stations).
 */
public enum PinnedEntry {
    RADIO("radio", false),
    PODCAST("podcast", true),
    AUDIOBOOK("audiobook", true);

    public static final List<PinnedEntry> entries = Collections.unmodifiableList(Arrays.asList(values()));
    public final String key;
    public final boolean pinned;

    PinnedEntry(String key, boolean pinned) {
        this.key = key;
        this.pinned = pinned;
    }
}
