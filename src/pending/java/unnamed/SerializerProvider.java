/*
 * Returns the shared SerializerImpl instance wherever a Serializer is needed.
 */
package unnamed;

public final class SerializerProvider {
    public final Serializer serializer() {
        return SerializerImpl.instance;
    }
}
