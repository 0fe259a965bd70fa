/*
 * Wraps a Java Class, so equality and hashing follow that class, and toString reports the class
 * with a note that Kotlin reflection is not available.
 */
package unnamed;

public final class JavaClassReference implements ClassSupplier {
    public final Class jClass;

    @Override
    public final Class getTargetClass() {
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality goes through PlaybackUtils.objectsEqual on the two wrapped classes.
        return (obj instanceof JavaClassReference) && PlaybackUtils.objectsEqual(this.jClass, ((JavaClassReference) obj).jClass);
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }

    public JavaClassReference(Class<?> cls) {
        this.jClass = cls;
    }
}
