/*
 * Protobuf lite message holding one repeated field, fields_, whose single default instance is
 * created once in the static block. Its g method switches on the value that AppUtils2.decrement
 * returns for method. It returns values such as a new instance, a builder, the default instance or
 * the shared parser.
 */
package unnamed;

public final class FieldsMessage extends com.google.protobuf.LiteMessageBase {

    public static final int FIELDS_FIELD_NUMBER = 2;

    private static final FieldsMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    private RandomAccessList fields_ = ListConstants.EMPTY_LIST;

    static {
        // The default instance must exist before g is first called, because cases 2, 4, 5 and 6
        // all hand it out or build on it.
        FieldsMessage instance = new FieldsMessage();
        DEFAULT_INSTANCE = instance;
        com.google.protobuf.LiteMessageBase.q(FieldsMessage.class, instance);
    }

    @Override
    public final Object g(int method) {
        switch (AppUtils2.decrement(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{
                        "fields_",
                        FieldType.class
                };
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new FieldsMessage();
            case 4:
                return new ImmutableBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking: the volatile read skips the lock once PARSER is set, and
                // the second read under the class lock stops two threads from each creating a
                // parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (FieldsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new PayloadHolder(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            // Any other value goes to Preconditions2.throwUnsupported, and null is returned if
            // that call comes back.
            default:
                Preconditions2.throwUnsupported();
                return null;
        }
    }
}
