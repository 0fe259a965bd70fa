package unnamed;

/**
 * The radio genre screen's adapter binder (RadioGenreFragment.adapterBinder): the callbacks the
 * screen hands it, kept as given. The screen's FragmentAction 14/16/18 and RadioStateAccessor 4/27
 * steps call its attach, release, reset and bind (FragmentAction 16 reads
 * this binder's FragmentPropertyGetter host).
 */
public final class AdapterBinder {
    public final LambdaBinding openEntry;
    public final LambdaBinding toEntryState;
    public final RadioStateAccessor hideProgress;
    public final RadioStateAccessor hideProgressAndNotify;
    public final RadioStateAccessor genreAdapterSource;
    public final RadioStateAccessor topAdapterSource;
    public final FragmentPropertyGetter host;
    public final FragmentAction applyFilter;
    public final RadioStateAccessor reset;
    public final RadioStateAccessor updateBreadcrumb;
    public final ValueGetter value3;
    public final ValueGetter value12;
    public final ValueGetter value23;
    public final LambdaBinding binding20;
    public final ListRules listRules;
    public final SectionGetter section11;
    public final Getter getter9;
    public final Getter getter25;
    public final IntProvider provider5;
    public final IntProvider provider12;
    public final IntProvider provider19;
    public final RadioCallback setDetached;
    public final RadioCallback onTopState;
    public final RadioCallback onGenreFailure;

    public AdapterBinder(LambdaBinding openEntry, LambdaBinding toEntryState, RadioStateAccessor hideProgress,
            RadioStateAccessor hideProgressAndNotify, RadioStateAccessor genreAdapterSource,
            RadioStateAccessor topAdapterSource, FragmentPropertyGetter host, FragmentAction applyFilter,
            RadioStateAccessor reset, RadioStateAccessor updateBreadcrumb, ValueGetter value3, ValueGetter value12,
            ValueGetter value23, LambdaBinding binding20, ListRules listRules, SectionGetter section11,
            Getter getter9, Getter getter25, IntProvider provider5, IntProvider provider12, IntProvider provider19,
            RadioCallback setDetached, RadioCallback onTopState, RadioCallback onGenreFailure) {
        this.openEntry = openEntry;
        this.toEntryState = toEntryState;
        this.hideProgress = hideProgress;
        this.hideProgressAndNotify = hideProgressAndNotify;
        this.genreAdapterSource = genreAdapterSource;
        this.topAdapterSource = topAdapterSource;
        this.host = host;
        this.applyFilter = applyFilter;
        this.reset = reset;
        this.updateBreadcrumb = updateBreadcrumb;
        this.value3 = value3;
        this.value12 = value12;
        this.value23 = value23;
        this.binding20 = binding20;
        this.listRules = listRules;
        this.section11 = section11;
        this.getter9 = getter9;
        this.getter25 = getter25;
        this.provider5 = provider5;
        this.provider12 = provider12;
        this.provider19 = provider19;
        this.setDetached = setDetached;
        this.onTopState = onTopState;
        this.onGenreFailure = onGenreFailure;
    }

    // The screen's FragmentAction 14 and 18 (ResumeStateBinder's reload and openPendingLeaf steps
    // of onResume) call these.

    /**
     * FragmentAction 14, ResumeStateBinder.reload, run when the Your Library list is there but
     * empty: the view model loads what the list shows again, the favourite genre paths (1), the
     * favourite stations (2), the playlist shelves (3) and the recently played stations (4).
     */
    public final void attach() {
        RadioGenreViewModel viewModel = host.fragment.genreViewModel;
        if (viewModel == null) {
            return;
        }
        for (int kind = 1; kind <= 4; kind++) {
            CoroutineLauncher.launch(MediaUtils3.getViewModelScope(viewModel), viewModel.mutex.io, null,
                    new RadioShelfLoader(kind, null, viewModel), 2);
        }
    }

    /**
     * FragmentAction 18, ResumeStateBinder.openPendingLeaf, run while no leaf shows and the genre
     * list is empty (FragmentAction 13): the current genre level is loaded.
     */
    public final void release() {
        host.fragment.loadGenres();
    }

    /**
     * RadioStateAccessor 4 (this binder's reset callback): no code of the program invokes that
     * callback, nor says what it does.
     */
    public final void reset() {
        throw new UnsupportedOperationException("AdapterBinder.reset: not in the first commit");
    }

    /**
     * RadioStateAccessor 27 (TabModeUiUpdater's secondSpareAccessor argument, which it does not
     * keep): no code of the program invokes it, nor says what it does.
     */
    public final void bind() {
        throw new UnsupportedOperationException("AdapterBinder.bind: not in the first commit");
    }
}
