/*
 * Broadcasts a payload-free signal process-wide: emitEvent pushes Unit into one static shared flow
 * without suspending, and collectors subscribe through eventState, a read-only view of that same
 * flow.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;

public abstract class LibraryReloadSignal {
    public static final MutableSharedFlow events;
    public static final SharedFlow eventState;

    static {
        MutableSharedFlow createSharedFlowWithDefaults = RadioUtils2.createSharedFlowWithDefaults(1, 5);
        events = createSharedFlowWithDefaults;
        eventState = FlowKt.asSharedFlow(createSharedFlowWithDefaults);
    }

    public static final void emitEvent() {
        events.tryEmit(Unit.INSTANCE);
    }
}
