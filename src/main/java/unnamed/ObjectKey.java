/*
 * A Key for any non-null object. The object is checked at construction, its toString text in
 * Key.CHARSET feeds the digest, and equality and hashing defer to the object itself.
 */
package unnamed;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object object2) {
        AnimatorAttributes.checkNotNull(object2, "Argument must not be null");
        this.object = object2;
    }

    @Override // unnamed.Key
    public final void updateDigest(MessageDigest messageDigest) {
        // Only the toString text reaches the digest, so two objects with the same text produce the
        // same digest bytes even when equals tells them apart.
        messageDigest.update(this.object.toString().getBytes(Key.CHARSET));
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return this.object.equals(((ObjectKey) obj).object);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.object.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }
}
