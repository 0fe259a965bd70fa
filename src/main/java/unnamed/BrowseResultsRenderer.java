package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The radio browse screen's results renderer (Browse3RadioFragment.getResultsRenderer). The first
 * commit names it three ways: BrowseResultsRenderer (the fragment's panels, BrowsePanelSupplier 23
 * and 24), PersonalRowsTask (TaskRunnable3 1, the rows layout refresh it posts on the list) and
 * SubFilterPresenter (SwitchingFunction 4, its recoverCurrentSourceRenderIfBlank). Each holder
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
     * recoverCurrentSourceRenderIfBlank (SwitchingFunction 4, from the mood chips): the decision
     * (BrowseResultMapper.shouldRecover) and the request it hands the render recovery
     * (RadioActionHandler 24) are not in the first commit.
     */
    public final void update(BrowseEntry key, String reason) {
        throw new UnsupportedOperationException("BrowseResultsRenderer.recoverCurrentSourceRenderIfBlank: not in the first commit");
    }

    /** Reaches the fragment the renderer works for. */
    public static final class Holder {
        public final Browse3RadioFragment fragment;

        public Holder(Browse3RadioFragment fragment) {
            this.fragment = fragment;
        }
    }
}
