package unnamed;

/**
 * Where a personal podcast episode item comes from, with the kind its browse item carries as source
 * type.
 */
public enum EpisodeType {
    CONTINUE_EPISODE("continue_episode"),
    FAVORITE_EPISODE("favorite_episode"),
    PLAYLIST_EPISODE("playlist_episode");

    public final String kind;

    EpisodeType(String kind) {
        this.kind = kind;
    }
}
