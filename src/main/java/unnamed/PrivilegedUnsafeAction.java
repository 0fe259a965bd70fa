package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

/**
 * Finds the Unsafe instance among Unsafe's static fields, for callers that may not ask for it
 * directly.
 */
public final class PrivilegedUnsafeAction implements PrivilegedExceptionAction<Unsafe> {
    public final int kind;

    public PrivilegedUnsafeAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unsafe run() throws Exception {
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object value = field.get(null);
            if (Unsafe.class.isInstance(value)) {
                return (Unsafe) value;
            }
        }
        throw new NoSuchFieldError("the Unsafe");
    }
}
