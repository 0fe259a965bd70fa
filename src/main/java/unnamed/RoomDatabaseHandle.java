package unnamed;

/** The repository ThunkDispatcher kind 16 asks whether it holds data or is stale. Nothing in the program implements it. */
public interface RoomDatabaseHandle {
    boolean isEmpty();

    boolean isStale();
}
