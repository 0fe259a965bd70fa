package unnamed;

import kotlin.coroutines.CoroutineContext;

/** What the podcast browse view model hands its search handler and runner: the context their blocking work runs on. */
public final class BrowseDependencies {
    public final CoroutineContext repository;

    public BrowseDependencies(CoroutineContext repository) {
        this.repository = repository;
    }
}
