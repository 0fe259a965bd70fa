package unnamed;

/**
 * The ids of one podcast episode: stationId is stored as the episode's station id, and
 * identityKey is kept in transientIdentityKey to match the same episode across feed reloads.
 */
public final class EpisodeIdentity {
    public final String stationId;
    public final String identityKey;

    public EpisodeIdentity(String stationId, String identityKey) {
        this.stationId = stationId;
        this.identityKey = identityKey;
    }
}
