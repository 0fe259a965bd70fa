package unnamed;

/**
 * The query function of PodcastBrowseFunction kind 1 (a String to a value). No code of the program
 * builds that kind, and nothing tells what the query resolves to.
 */
public final class QueryResolver {
    private QueryResolver() {
    }

    // No code of the program builds PodcastBrowseFunction kind 1, the only caller.
    public static Object resolve(String query) {
        throw new UnsupportedOperationException("QueryResolver.resolve: not in the first commit");
    }
}
