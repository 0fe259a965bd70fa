package unnamed;

/** ThunkDispatcher kind 16's holder of a repository. No code of the program builds it. */
public final class RepositoryHolder {
    public final RoomDatabaseHandle repository;

    public RepositoryHolder(RoomDatabaseHandle repository) {
        this.repository = repository;
    }
}
