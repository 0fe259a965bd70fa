package unnamed;

/** Opens a database by name (ThunkDispatcher kind 11 opens SQLite's private ":memory:" one). Nothing in the program implements it. */
public interface DatabaseOpener {
    Object open(String name);
}
