/*
 * Lets a value serializer accept null by writing a presence marker before each value. serialize
 * and deserialize must stay mirror images: either a not-null mark followed by the delegate's
 * value, or a bare null.
 */
package unnamed;

public final class WrappedSerializer implements ValueSerializer {
    public final ValueSerializer delegate;
    public final NullableSerialDescriptor descriptor;

    public WrappedSerializer(ValueSerializer delegate) {
        delegate.getClass();
        this.delegate = delegate;
        // Built once here, so getDescriptor returns the same object on every call.
        this.descriptor = new NullableSerialDescriptor(delegate.getDescriptor());
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        decoder.getClass();
        // The mark is read first; false means the stream holds only a null, so nothing more is
        // read and null is returned.
        if (decoder.decodeNotNullMark()) {
            return decoder.decodeSerializableValue(this.delegate);
        }
        return null;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        // The not-null mark must come before the value, because deserialize reads the mark before
        // asking the delegate for anything.
        if (obj != null) {
            encoder.encodeNotNullMark();
            encoder.encodeSerializableValue(this.delegate, obj);
        } else {
            encoder.encodeNull();
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            Class objectClass = object.getClass();
            // Requires an exact class match and then equal delegates; this agrees with hashCode,
            // which uses only the delegate's hash.
            if (WrappedSerializer.class == objectClass) {
                WrappedSerializer other = (WrappedSerializer) object;
                if (!PlaybackUtils.objectsEqual(this.delegate, other.delegate)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
