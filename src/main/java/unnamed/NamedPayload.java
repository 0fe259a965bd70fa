/*
 * Holds a name together with its SerializableData payload as an immutable pair.
 */
package unnamed;

public final class NamedPayload {
    public final String name;
    public final SerializableData payload;

    public NamedPayload(String str, SerializableData serializableData) {
        // The getClass calls reject null arguments with a NullPointerException before any field is
        // set.
        str.getClass();
        serializableData.getClass();
        this.name = str;
        this.payload = serializableData;
    }
}
