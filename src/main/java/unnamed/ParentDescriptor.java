/*
 * Serializer that also exposes its child serializers as an array.
 */
package unnamed;

public interface ParentDescriptor extends Serializer {
    Serializer[] getChildren();
}
