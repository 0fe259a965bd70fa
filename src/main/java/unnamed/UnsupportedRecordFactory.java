/*
 * Record support for a JVM without records: isSupportedClass answers false for every class, and
 * the three lookup methods throw UnsupportedOperationException.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class UnsupportedRecordFactory extends StationUtils {
    @Override // unnamed.StationUtils
    public final boolean isSupportedClass(Class cls) {
        return false;
    }

    @Override // unnamed.StationUtils
    public final Method findMethodFor(Class cls, Field field) {
        // Throws for every class and field; it never returns a method.
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override // unnamed.StationUtils
    public final Constructor findConstructor(Class cls) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override // unnamed.StationUtils
    public final String[] getFieldNames(Class cls) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }
}
