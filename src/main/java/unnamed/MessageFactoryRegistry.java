/*
 * Chooses among several message schema providers. The first entry in factories that supports a
 * class handles it, so array order decides when more than one matches. factories must be assigned
 * before either method is called.
 */
package unnamed;

public final class MessageFactoryRegistry implements MessageInfoProvider
{
    public MessageInfoProvider[] factories;
    
    @Override
    public final MessageSchemaInfo create(final Class clazz) {
        for (final MessageInfoProvider factory : this.factories) {
            if (factory.supports(clazz)) {
                return factory.create(clazz);
            }
        }
        final StringBuilder sb = new StringBuilder("No factory is available for message type: ");
        sb.append(clazz.getName());
        // Reached only when no factory supports the class; the message ends with the class's full
        // name.
        Assertions.throwUnsupported(sb.toString());
        return null;
    }
    
    @Override
    public final boolean supports(final Class clazz) {
        for (final MessageInfoProvider factory : this.factories) {
            if (factory.supports(clazz)) {
                return true;
            }
        }
        return false;
    }
}
