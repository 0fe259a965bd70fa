/*
 * Represents an array type over a reflection Type, storing the component in the form
 * Delays.canonicalize returns. Equality is decided by Delays.equalsGenericArray against any
 * GenericArrayType. The hash comes from the component, and the printed name is the component's
 * name plus "[]".
 */
package unnamed;

import java.util.Objects;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {
    public final Type componentType;

    public GenericArrayTypeImpl(Type componentType) {
        // A null component throws NullPointerException here, before canonicalization runs.
        Objects.requireNonNull(componentType);
        this.componentType = Delays.canonicalize(componentType);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof GenericArrayType && Delays.equalsGenericArray(this, (GenericArrayType) obj);
    }

    @Override
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        return Delays.typeName(this.componentType) + "[]";
    }
}
