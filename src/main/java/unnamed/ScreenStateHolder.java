/*
 * Holds a screen's shared event bus and an optional pending coroutine scope.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenStateHolder {

    public final SharedEventBus eventBus = new SharedEventBus();

    public CoroutineScope pendingAction;
}
