package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The reflection seam of the HTTP service-interface copy (CodecHelper is the plain Java form):
 * how a method parameter is named in errors, how a default method is invoked and which methods
 * are skipped.
 */
public interface ReflectionSupport {
    String getParameterName(int index, Method method);

    Object invokeMethod(Method method, Class declaringClass, Object proxy, Object[] args) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;

    boolean shouldSkipMethod(Method method);
}
