package unnamed;

/**
 * A mood selection to load: the browse state it was made in, whose rows of the same source are
 * ranked instead of reading the cache again.
 */
public final class MoodRequest {
    public final Browse3RadioBrowseState state;

    public MoodRequest(Browse3RadioBrowseState state) {
        this.state = state;
    }
}
