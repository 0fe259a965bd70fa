package unnamed;

/**
 * Browse3Presenter's personal source side (Browse3FactoryFunction case 9): selecting continue,
 * favourites, recordings or a saved playlist, and applying each loaded snapshot. It reads the
 * browse state through its StateSource and acts through the presenter's onIntent and
 * dispatchDataResult steps, the browse repository's rows status and displayed source steps and
 * the presenter's clearSubFilterState.
 */
public final class PersonalActions {
    public final StateSource state;
    /** Takes the intents (SelectPersonalSource, SetAvailablePlaylists). */
    public final ActionDispatcher dispatcher;
    /** Takes the reducers of the data state. */
    public final ActionDispatcher reduce;
    /** The rows status of a source key, with its reason. */
    public final PlayerStateDispatcher setLoadState;
    public final ActionDispatcher setPending;
    /** Shows the rows of a personal source, or of a saved playlist by its id. */
    public final ActionDispatcher loadSource;
    public final ActionDispatcher loadPlaylist;
    /** state and dispatcher again, under the names the browse lambdas read. */
    public final StateSource stateSource;
    public final ActionDispatcher dispatch;

    public PersonalActions(StateSource state, ActionDispatcher dispatcher, ActionDispatcher reduce,
            PlayerStateDispatcher setLoadState, ActionDispatcher setPending, ActionDispatcher loadSource,
            ActionDispatcher loadPlaylist) {
        this.state = state;
        this.dispatcher = dispatcher;
        this.reduce = reduce;
        this.setLoadState = setLoadState;
        this.setPending = setPending;
        this.loadSource = loadSource;
        this.loadPlaylist = loadPlaylist;
        this.stateSource = state;
        this.dispatch = dispatcher;
    }

    /** The request that opens a personal source from its start, logged as "personal-<source>". */
    public static SelectionRequest selectionFor(PlaylistSource source) {
        return new SelectionRequest(source, null, EmptyList.INSTANCE,
                "personal-" + source.name().toLowerCase(java.util.Locale.US), false);
    }
}
