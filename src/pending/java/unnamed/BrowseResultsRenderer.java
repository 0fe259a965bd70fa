package unnamed;

import android.view.View;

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
     * recoverCurrentSourceRenderIfBlank: while key is the current source and its list shows no row,
     * the rows layout refresh (TaskRunnable3 1) is posted on the list, as the panels do.
     */
    public final void update(BrowseEntry key, String reason) {
        View view = this.host.fragment.recyclerView;
        if (view == null || !key.equals(this.keySupplier.invoke())) {
            return;
        }
        if (this.fragmentHolder.fragment.getResultsController().count() == 0) {
            view.post(new TaskRunnable3(this, view, 0, 1));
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
