package unnamed;

/**
 * The schema of one message class, as a MessageInfoProvider gives it.
 */
public final class MessageSchemaInfo {
    public final Class messageClass;
    public final Object info;

    public MessageSchemaInfo(Class messageClass, Object info) {
        this.messageClass = messageClass;
        this.info = info;
    }
}
