package unnamed;

/** TaskDispatcher3 kind 15's holder: the kind sets its listener. No code of the program builds it. */
public final class ListenerHolder {
    public Object listener;
}
