/*
 * Holds a ParameterizedType whose owner, raw type and arguments are canonicalized through Gson's
 * $Gson$Types when built. The constructor validates all inputs up front. equals delegates to
 * $Gson$Types.equals, so it can match any ParameterizedType implementation with the same
 * structure. hashCode XORs the parts, and toString renders the Raw<Arg1, Arg2> form.
 */
package unnamed;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.util.Objects;


import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * The parameterized type implementation.
 */
public final class ParameterizedTypeImpl implements ParameterizedType, Serializable {

    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    /**
     * Creates a new parameterized type implementation.
     *
     * @param ownerRawType
     *            the owner raw type
     * @param rawType
     *            the raw type
     * @param actualTypeArguments
     *            the actual type arguments
     */
    public ParameterizedTypeImpl(Type ownerRawType, Type rawType, Type... actualTypeArguments) {

        Objects.requireNonNull(rawType);

        if (rawType instanceof Class) {
            Class<?> clazz = (Class<?>) rawType;

            // A non-static nested (inner) class requires an owner type.
            boolean b1 = !Modifier.isStatic(clazz.getModifiers()); // Is the class non-static?
            boolean b2 = clazz.getEnclosingClass() != null; // Does an enclosing class exist?
            // A null owner is rejected only for a non-static class with an enclosing class, e.g.
            // an inner class Outer.Inner with a null owner throws, while a top-level or static
            // nested class passes with null.
            if (!(ownerRawType != null || !(b1 && b2))) throw new IllegalArgumentException();
        }

        ownerType = (ownerRawType == null) ? null : $Gson$Types.canonicalize(ownerRawType);
        this.rawType = $Gson$Types.canonicalize(rawType);
        // Clones the varargs array so later writes by the caller don't reach this instance; each
        // element is then null-checked, rejected if primitive such as int.class, and canonicalized
        // in place.
        typeArguments = actualTypeArguments.clone();
        for (int i = 0, length = typeArguments.length; i < length; i++) {
            Objects.requireNonNull(typeArguments[i]);
            $Gson$Preconditions.checkArgument(!(typeArguments[i] instanceof Class<?>) || !((Class<?>) typeArguments[i]).isPrimitive());
            typeArguments[i] = $Gson$Types.canonicalize(typeArguments[i]);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ParameterizedType && $Gson$Types.equals(this, (ParameterizedType) o);
    }

    @Override
    public Type[] getActualTypeArguments() {
        // Returns a copy so callers cannot alter the stored arguments.
        return typeArguments.clone();
    }

    @Override
    public Type getOwnerType() {
        return ownerType;
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public int hashCode() {
        // A missing owner contributes 0, so a type without an owner hashes only on its arguments
        // and raw type.
        int result = Arrays.hashCode(typeArguments) ^ rawType.hashCode();
        result ^= (ownerType != null) ? ownerType.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        int length = typeArguments.length;
        if (length == 0) {
            return $Gson$Types.typeToString(rawType);
        }
        // Reserves about 30 characters per type, e.g. two arguments give (2 + 1) * 30 = 90.
        StringBuilder stringBuilder = new StringBuilder((length + 1) * 30);
        stringBuilder.append($Gson$Types.typeToString(rawType)).append("<").append($Gson$Types.typeToString(typeArguments[0]));
        for (int i = 1; i < length; i++) {
            stringBuilder.append(", ").append($Gson$Types.typeToString(typeArguments[i]));
        }
        return stringBuilder.append(">").toString();
    }

}
