/*
 * Shared singleton consumer whose accept rejects every call: a null value throws
 * NullPointerException and any other value throws ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;

public final class ExceptionOnlyConsumer implements ActionMarker {

    public static final ExceptionOnlyConsumer INSTANCE = new ExceptionOnlyConsumer();

    static {
        FieldDescriptor.of("clsId");
    }

    @Override
    public final void accept(Object value, Object context) {
        value.getClass();
        throw new ClassCastException();
    }
}
