package unnamed;

import java.util.List;

/**
 * The sub-filter options loaded for a source: the source key they were asked for and the
 * MusicSubFilter options.
 */
public final class GenreSelectionInput {
    public final String requestKey;
    public final List options;

    public GenreSelectionInput(String requestKey, List options) {
        this.requestKey = requestKey;
        this.options = options;
    }
}
