package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * What the podcast browse screen does when its paged list has new pages
 * (PodcastBrowseFunction kind 17, handlePagesUpdated): whether fresh rows arrived and what that
 * triggers, the view model's plan for the item count and state, and the plan's steps.
 */
public final class PagesUpdatedHandler {
    public final Function0 shouldNotify;
    public final Function0 notifyChanged;
    public final Function2 planner;
    public final Function0 currentState;
    public final Function0 showEmpty;
    public final Function0 hideEmpty;
    public final Function0 showContent;
    public final Function1 reportCount;
    public final Function0 restoreScroll;
    public final Function1 loadTab;
    public final Function1 onUpdated;
    public final Function1 updateCount;

    public PagesUpdatedHandler(Function0 shouldNotify, Function0 notifyChanged, Function2 planner, Function0 currentState, Function0 showEmpty, Function0 hideEmpty, Function0 showContent, Function1 reportCount, Function0 restoreScroll, Function1 loadTab, Function1 onUpdated, Function1 updateCount) {
        this.shouldNotify = shouldNotify;
        this.notifyChanged = notifyChanged;
        this.planner = planner;
        this.currentState = currentState;
        this.showEmpty = showEmpty;
        this.hideEmpty = hideEmpty;
        this.showContent = showContent;
        this.reportCount = reportCount;
        this.restoreScroll = restoreScroll;
        this.loadTab = loadTab;
        this.onUpdated = onUpdated;
        this.updateCount = updateCount;
    }
}
