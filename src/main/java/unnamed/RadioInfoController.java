package unnamed;

/**
 * The radio browse screen's title and subtitle (FragmentCaseSupplier 10, the fragment's
 * listBindingLazy): the context, whether the fragment is added and has a view, the query and hint,
 * the host (RadioSubtitleController), the dialog host, and the categories' current display title
 * and subtitle. No code of the program reads its members.
 */
public final class RadioInfoController {
    public final UnaryFunctionReference context;
    public final BrowseFragmentAccessor isAdded;
    public final BrowseFragmentAccessor hasView;
    public final BrowseFragmentAccessor queryText;
    public final BrowseFragmentAccessor searchHint;
    public final RadioSubtitleController host;
    public final DialogHost dialogHost;
    public final UnaryFunctionReference currentDisplayTitle;
    public final UnaryFunctionReference currentDisplaySubtitle;

    public RadioInfoController(UnaryFunctionReference context, BrowseFragmentAccessor isAdded, BrowseFragmentAccessor hasView,
            BrowseFragmentAccessor queryText, BrowseFragmentAccessor searchHint, RadioSubtitleController host,
            DialogHost dialogHost, UnaryFunctionReference currentDisplayTitle, UnaryFunctionReference currentDisplaySubtitle) {
        this.context = context;
        this.isAdded = isAdded;
        this.hasView = hasView;
        this.queryText = queryText;
        this.searchHint = searchHint;
        this.host = host;
        this.dialogHost = dialogHost;
        this.currentDisplayTitle = currentDisplayTitle;
        this.currentDisplaySubtitle = currentDisplaySubtitle;
    }
}
