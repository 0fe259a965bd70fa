/*
 * Encodes a session-start event as three named fields written in this order: eventType, which is
 * always SessionEventType.SESSION_START, then the event's sessionData, then its applicationInfo.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

public final class SessionStartEncoder implements ActionMarker {
    public static final SessionStartEncoder INSTANCE = new SessionStartEncoder();
    /**
     * These descriptors supply the field names under which encode writes each value to the
     * EncodingSink.
     */
    public static final FieldDescriptor EVENT_TYPE = FieldDescriptor.of("eventType");
    public static final FieldDescriptor SESSION_DATA = FieldDescriptor.of("sessionData");
    public static final FieldDescriptor APPLICATION_INFO = FieldDescriptor.of("applicationInfo");

    @Override
    public final void encode(Object object0, Object object1) throws IOException {
        ((EncodingSink) object1).writeObject(EVENT_TYPE, SessionEventType.SESSION_START);
        ((EncodingSink) object1).writeObject(SESSION_DATA, ((SessionEvent) object0).sessionData);
        ((EncodingSink) object1).writeObject(APPLICATION_INFO, ((SessionEvent) object0).applicationInfo);
    }
}
