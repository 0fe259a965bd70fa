package unnamed;

/**
 * Gives the schema info of generated protobuf message classes.
 */
public interface MessageInfoSource {
    ProtoMessageInfo getMessageInfo(Class cls);

    boolean isMessageType(Class cls);
}
