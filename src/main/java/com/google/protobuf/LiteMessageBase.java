package com.google.protobuf;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The generated-message base of the app's lite protobuf copy in unnamed, which its messages
 * extend: the registry of default instances, the mutable flag, and the numbered methods
 * each message answers (1 memoized is-initialized, 3 message info, 4 new mutable instance, 5 new
 * builder, 6 default instance, 7 parser).
 */
public abstract class LiteMessageBase {
    private static final Map<Class<?>, LiteMessageBase> defaultInstances = new ConcurrentHashMap<>();

    /** New messages are mutable until a builder freezes them or they become a default instance. */
    private boolean mutable = true;

    public abstract Object g(int method);

    /** Registers a message class's default instance, frozen. */
    public static void q(Class<?> type, LiteMessageBase defaultInstance) {
        defaultInstance.l();
        defaultInstances.put(type, defaultInstance);
    }

    /** The default instance of a message class; loading the class registers it. */
    public static LiteMessageBase h(Class<?> type) {
        LiteMessageBase instance = defaultInstances.get(type);
        if (instance == null) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = defaultInstances.get(type);
        }
        if (instance == null) {
            throw new IllegalStateException("No default instance for " + type.getName());
        }
        return instance;
    }

    /**
     * Whether the message has all its required fields: the message's memoized answer (1 yes, 0 no);
     * the copy's messages declare no required fields, so an unknown answer means yes.
     */
    public static boolean j(LiteMessageBase message, boolean memoize) {
        Object memoized = message.g(1);
        return !(memoized instanceof Byte) || (Byte) memoized != 0;
    }

    public boolean k() {
        return mutable;
    }

    public void l() {
        mutable = false;
    }

    public LiteMessageBase n() {
        return (LiteMessageBase) g(4);
    }
}
