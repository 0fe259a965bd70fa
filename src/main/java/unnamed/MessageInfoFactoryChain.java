/*
 * Combines several MessageInfoFactory instances and hands each class to the first one, in array
 * order, that supports it.
 */
package unnamed;

public final class MessageInfoFactoryChain implements MessageInfoFactory {
    public MessageInfoFactory[] factories;

    @Override
    public final MessageInfo createMessageInfo(Class cls) {
        // Array order sets the priority when more than one factory supports a class; factories
        // must be assigned before either method is called.
        for (MessageInfoFactory messageInfoFactory : this.factories) {
            if (messageInfoFactory.isSupported(cls)) {
                return messageInfoFactory.createMessageInfo(cls);
            }
        }
        // Reached only when no factory in the array supports the class.
        Assertions.throwUnsupported("No factory is available for message type: ".concat(cls.getName()));
        return null;
    }

    @Override
    public final boolean isSupported(Class cls) {
        for (MessageInfoFactory messageInfoFactory : this.factories) {
            if (messageInfoFactory.isSupported(cls)) {
                return true;
            }
        }
        return false;
    }
}
