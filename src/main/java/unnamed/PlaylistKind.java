package unnamed;

/**
 * The kind of a local playlist: one the user made, the favourites list, or the generated most
 * played list. Songs can be removed only from the first two.
 */
public enum PlaylistKind {
    USER_CREATED,
    FAVORITES,
    MOST_PLAYED
}
