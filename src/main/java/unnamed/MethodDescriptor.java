package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MethodDescriptor {
    public final Class targetClass;
    public final Object target;
    public final Method method;
    public final List annotations;

    /**
     * Bundles a reflected Method with the class it was looked up on, the object it applies to, and
     * the annotations collected for it.
     */
    public MethodDescriptor(Class targetClazz, Object actualObj, Method method, ArrayList annotations) {
        this.targetClass = targetClazz;
        this.target = actualObj;
        this.method = method;
        // Wraps the caller's list in a read-only view without copying it, so later changes to that
        // ArrayList still show through.
        this.annotations = Collections.unmodifiableList(annotations);
    }

    @Override
    public final String toString() {
        // Gives, for example, "com.x.Player.onStart() [ann]".
        return String.format("%s.%s() %s", targetClass.getName(), method.getName(), annotations);
    }
}
