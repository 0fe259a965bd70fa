package unnamed;

/**
 * The lookup BackgroundTask3 2 hands ContentRepository.cached: the repository, the artist name and
 * the kind of lookup. No code of the program builds BackgroundTask3 at that kind.
 */
public final class RepositoryTask {
    public final ContentRepository repository;
    public final String query;
    public final int kind;

    public RepositoryTask(ContentRepository repository, String query, int kind) {
        this.repository = repository;
        this.query = query;
        this.kind = kind;
    }
}
