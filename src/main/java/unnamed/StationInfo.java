package unnamed;

/**
 * The Firebase Sessions copy's stored data of one process: its pid and the uuid it drew.
 */
public final class StationInfo {
    public final int id;
    public final String key;

    public StationInfo(int id, String key) {
        this.id = id;
        this.key = key;
    }
}
