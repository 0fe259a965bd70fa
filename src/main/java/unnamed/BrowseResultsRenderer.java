package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The radio browse screen's results renderer (Browse3RadioFragment.getResultsRenderer). It serves
 * three roles: the fragment's panels (BrowsePanelSupplier 23 and 24), the rows layout refresh it
 * posts on the list (TaskRunnable3 1) and the sub-filter render recovery (SwitchingFunction 4, its
 * recoverCurrentSourceRenderIfBlank). Each holder
 * reaches the fragment; keySupplier gives the current source key and actionHandler logs.
 */
public final class BrowseResultsRenderer {
    public final Holder host;
    public final Holder topHolder;
    public final Holder midHolder;
    public final Holder bottomHolder;
    public final Holder fragmentHolder;
    public final Holder rowsHolder;
    public final Holder sourceHolder;
    public final Browse3Presenter presenter;
    public final Function0 keySupplier;
    public final ActionHandler actionHandler;

    public BrowseResultsRenderer(Browse3RadioFragment fragment) {
        Holder holder = new Holder(fragment);
        this.host = holder;
        this.topHolder = holder;
        this.midHolder = holder;
        this.bottomHolder = holder;
        this.fragmentHolder = holder;
        this.rowsHolder = holder;
        this.sourceHolder = holder;
        this.presenter = fragment.getPresenter();
        this.keySupplier = () -> fragment.getBrowseCategories().resolveSourceKey();
        this.actionHandler = new ActionHandler(1, fragment, Browse3RadioFragment.class, "logDebug", "logDebug(Ljava/lang/String;)V", 0, 2);
    }

    /**
     * recoverCurrentSourceRenderIfBlank (SwitchingFunction 4, from the mood chips): the presenter's
     * PageCountLoader counts the source's cached rows and, when the list shown now is blank
     * (BrowseResultMapper.shouldRecover), hands the render recovery (RadioActionHandler 24) a request.
     */
    public final void update(BrowseEntry key, String reason) {
        Browse3RadioFragment fragment = host.fragment;
        RecoverTarget target = fragment.renderRecoveryController();
        boolean canLoad = (Boolean) target.canLoad.invoke() && (Boolean) target.canRefresh.invoke();
        boolean isCurrent = ((BrowseEntry) keySupplier.invoke()).key.equals(key.key);
        int childCount = fragment.recyclerView != null ? fragment.recyclerView.getChildCount() : 0;
        PageCountLoader loader = new PageCountLoader(presenter.resultMapper(), key.key, canLoad, (Boolean) target.isBusy.invoke(),
                isCurrent, fragment.pagingAdapterFactory().count(), childCount, key, reason);
        KeyedJobScope.launch(presenter.resultMapper().scope, "render-recovery", (scope, continuation) ->
                loader.run((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation));
    }

    /**
     * inspectSuspiciousEmptyRender (SingleArgMethodReference 0, after a sub-filter chip tap, with the reason): once
     * the list has drawn the new selection (posted on it, after delayMillis), a blank list of the current source is
     * recovered, as recoverCurrentSourceRenderIfBlank does.
     */
    public final void inspectSuspiciousEmptyRender(String reason, int delayMillis) {
        android.view.View list = host.fragment.recyclerView;
        if (list != null) {
            list.postDelayed(() -> update((BrowseEntry) keySupplier.invoke(), reason), delayMillis);
        }
    }

    /** Reaches the fragment the renderer works for. */
    public static final class Holder {
        public final Browse3RadioFragment fragment;

        public Holder(Browse3RadioFragment fragment) {
            this.fragment = fragment;
        }
    }
}
