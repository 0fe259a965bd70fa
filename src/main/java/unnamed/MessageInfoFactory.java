package unnamed;

/**
 * Makes the layout info of generated message classes.
 */
public interface MessageInfoFactory {
    boolean isSupported(Class cls);

    MessageInfo createMessageInfo(Class cls);
}
