package unnamed;

import java.io.IOException;

/**
 * Writes a session event as three fields.
 */
public final class SessionStartEncoder implements ActionMarker {
    public static final SessionStartEncoder INSTANCE = new SessionStartEncoder();
    public static final FieldKey EVENT_TYPE = FieldKey.of("eventType");
    public static final FieldKey SESSION_DATA = FieldKey.of("sessionData");
    public static final FieldKey APPLICATION_INFO = FieldKey.of("applicationInfo");

    /**
     * eventType is always SESSION_START, whatever the event holds. object0 must be a SessionEvent
     * and object1 an EncodingSink.
     */
    @Override
    public final void encode(Object object0, Object object1) throws IOException {
        ((EncodingSink) object1).writeObject(EVENT_TYPE, SessionEventType.SESSION_START);
        ((EncodingSink) object1).writeObject(SESSION_DATA, ((SessionEvent) object0).sessionData);
        ((EncodingSink) object1).writeObject(APPLICATION_INFO, ((SessionEvent) object0).applicationInfo);
    }
}
