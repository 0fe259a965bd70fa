package unnamed;

/**
 * The chrome of the local music screen (fragment_local_music_browse3): the search bar, the
 * selection bar, the sort strip and the rows of root sections and actions. What the user does
 * there goes to the screen's controller as intents through intentHandler; the screen state it
 * rendered last is kept in state.
 */
public final class Encoder {
    /** Hands intents to the screen's controller (a ValueConsumer). */
    public final Object intentHandler;
    /** Opens a root section (the fragment's selectRootSectionInternal). */
    public final Object sectionSelect;
    /** The bound views (a GridHolder), or null while the screen has no view. */
    public Object holder;
    public Object callback;
    /** Hands each edit of the search text on as a TextChange. */
    public final Object textWatcher;
    /** The selection bar: grid is its views, consumer what clears the selection. */
    public final Object selectionState;
    /** The sort strip: first hands on its intents, second is its views, third the state shown. */
    public final Object sortState;
    /** The rows of root sections and actions (a SectionsController). */
    public final Object categories = new SectionsController();
    /** The screen state rendered last (a LocalMusicScreen), or null before the first one. */
    public Object state;
    /** Raised while the screen writes the search text itself, so the watcher sends nothing. */
    public boolean updating;

    public Encoder(ValueConsumer intentHandler, PodcastBrowseFunction sectionSelect) {
        this.intentHandler = intentHandler;
        this.sectionSelect = sectionSelect;
        ((SectionsController) this.categories).onCategorySelected = sectionSelect;
        this.textWatcher = new DispatchingTextWatcher(2, this);
        MutableStateHolder selection = new MutableStateHolder(0, false);
        selection.consumer = intentHandler;
        this.selectionState = selection;
        this.sortState = new MultiRoleHolder(intentHandler);
        // The create-playlist chip does what the top bar's create-playlist button does.
        ((SectionsController) this.categories).onCreatePlaylist =
                () -> intentHandler.invoke(new AddItemsToPlaylist(java.util.Collections.emptyList()));
    }

    /**
     * Back first clears a typed search query and is then consumed; with none, it goes on to the
     * screen's own navigation.
     */
    public boolean handleBack() {
        LocalMusicScreen screen = (LocalMusicScreen) this.state;
        if (screen == null || !screen.searchVisible || screen.searchQuery == null || screen.searchQuery.isEmpty()) {
            return false;
        }
        ((ValueConsumer) this.intentHandler).invoke(new SetSearchQueryAction(""));
        return true;
    }
}
