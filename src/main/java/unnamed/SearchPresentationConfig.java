package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * What the podcast search controller (PodcastSearchController) does to the browse screen: the context,
 * whether the fragment is added, the hooks run when the search opens, starts (the browse source's
 * pending load is dropped), shows its field or closes, the toolbar, search-mode and result-count
 * updates, the results list's clear, scroll and post, and the state panel's hide and show.
 */
public final class SearchPresentationConfig {
    public final Function0 contextProvider;
    public final Function0 isAttached;
    public final Function0 onSearchOpening;
    public final Function0 onSearchStarted;
    public final Function0 updateToolbar;
    public final Function1 setSearchMode;
    public final Function0 onSearchFieldShown;
    public final Function0 onSearchClosed;
    public final Function0 refreshRunnable;
    public final Function0 clearResults;
    public final Function1 setResultCount;
    public final Function0 hideMessage;
    public final Function2 showMessage;
    public final Function1 post;
    public final Function0 resetScroll;

    public SearchPresentationConfig(Function0 contextProvider, Function0 isAttached, Function0 onSearchOpening, Function0 onSearchStarted, Function0 updateToolbar, Function1 setSearchMode, Function0 onSearchFieldShown, Function0 onSearchClosed, Function0 refreshRunnable, Function0 clearResults, Function1 setResultCount, Function0 hideMessage, Function2 showMessage, Function1 post, Function0 resetScroll) {
        this.contextProvider = contextProvider;
        this.isAttached = isAttached;
        this.onSearchOpening = onSearchOpening;
        this.onSearchStarted = onSearchStarted;
        this.updateToolbar = updateToolbar;
        this.setSearchMode = setSearchMode;
        this.onSearchFieldShown = onSearchFieldShown;
        this.onSearchClosed = onSearchClosed;
        this.refreshRunnable = refreshRunnable;
        this.clearResults = clearResults;
        this.setResultCount = setResultCount;
        this.hideMessage = hideMessage;
        this.showMessage = showMessage;
        this.post = post;
        this.resetScroll = resetScroll;
    }
}
