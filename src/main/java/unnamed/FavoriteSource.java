package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The favourites whose summary StationCoroutine's case 2 loads: the latest favourite of an item (on the I/O
 * dispatcher of its contexts), whether its store has entries (on the store's own dispatcher), and the summary
 * handed back. No code of the program builds case 2 or a source, so only the members the case calls stand here.
 */
public abstract class FavoriteSource {
    public final SharedEventBus contexts;
    public final Store dataSource;

    protected FavoriteSource(SharedEventBus contexts, Store dataSource) {
        this.contexts = contexts;
        this.dataSource = dataSource;
    }

    public abstract Object loadLatest(FavoriteItem item);

    public abstract void update(ResultCallback summary);

    /** The favourites store with the dispatcher its queries run on. */
    public abstract static class Store {
        public final CoroutineDispatcher dispatcher;

        protected Store(CoroutineDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        public abstract boolean hasEntries();
    }
}
