package unnamed;

import kotlin.Unit;

public abstract class EventBus2 {
    public static final ax5 events;
    public static final ee5 eventState;

    static {
        // events and eventState are built on the same flow, so eventState sees what emitEvent
        // sends.
        ax5 createSharedFlowWithDefaults = RadioUtils2.createSharedFlowWithDefaults(1, 5);
        events = createSharedFlowWithDefaults;
        eventState = new ee5(createSharedFlowWithDefaults);
    }

    public static final void emitEvent() {
        events.n(Unit.INSTANCE);
    }
}
