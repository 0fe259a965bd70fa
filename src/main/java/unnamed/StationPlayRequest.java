package unnamed;

/**
 * A card of the radio library's playlist row (PlaylistAddAdapter): its title and description, and
 * the playlist id and name that a tap opens in the playlist library (RadioFragmentAction2 16).
 */
public final class StationPlayRequest {
    public final String name;
    public final String description;
    /** The playlist id; ids of 0 or below open nothing. */
    public final long stationId;
    /** The name the playlist library opens the playlist under. */
    public final String streamUrl;

    public StationPlayRequest(String name, String description, long stationId, String streamUrl) {
        this.name = name;
        this.description = description;
        this.stationId = stationId;
        this.streamUrl = streamUrl;
    }
}
