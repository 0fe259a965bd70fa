package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenStateHolder {

    /**
     * Each holder gets its own store, created together with the holder.
     */
    public final StationStore eventBus = new StationStore();

    /**
     * Null until assigned; nothing here sets it.
     */
    public CoroutineScope pendingAction;
}
