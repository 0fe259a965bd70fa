package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Where the podcast browse screen's observed results go: the initial browse result, the personal
 * source state, a source's result, a one-off effect, an episode count refresh request, a paging
 * load state (with its list) and a pages update.
 */
public final class PodcastBrowseCallbacks {
    public final Function1 onInitialResult;
    public final Function1 onPersonalState;
    public final Function1 onSourceResult;
    public final Function1 onEffect;
    public final Function1 onCountRefresh;
    public final Function2 onLoadState;
    public final Function1 onPagesUpdated;

    public PodcastBrowseCallbacks(Function1 onInitialResult, Function1 onPersonalState, Function1 onSourceResult, Function1 onEffect, Function1 onCountRefresh, Function2 onLoadState, Function1 onPagesUpdated) {
        this.onInitialResult = onInitialResult;
        this.onPersonalState = onPersonalState;
        this.onSourceResult = onSourceResult;
        this.onEffect = onEffect;
        this.onCountRefresh = onCountRefresh;
        this.onLoadState = onLoadState;
        this.onPagesUpdated = onPagesUpdated;
    }
}
