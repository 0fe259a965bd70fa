package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Map;

import kotlin.ExceptionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Static helpers: streams, exceptions, coroutine scopes, reflection on call adapter types, and
 * small value checks.
 */
public final class LazyUtils {
    /** Whether kotlin.Unit may be a response body type; true while the Kotlin runtime is present. */
    public static boolean unitSupported = true;

    private LazyUtils() {
    }

    /** Adds exception to the suppressed list of throwable, unless it is the same throwable. */
    public static void addSuppressed(Throwable throwable, Throwable exception) {
        ExceptionsKt.addSuppressed(throwable, exception);
    }

    /** Copies all of input to output and returns the count of bytes copied. */
    public static long copyTo(InputStream input, OutputStream output) throws IOException {
        return ByteStreamsKt.copyTo(input, output, 8192);
    }

    /** Reads input to its end. */
    public static byte[] readAllBytes(InputStream input) throws IOException {
        return ByteStreamsKt.readBytes(input);
    }

    /** Runs block in a child scope of the caller and returns its result or COROUTINE_SUSPENDED. */
    public static Object coroutineScope(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    /** A scope over context, given a Job when context has none. */
    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** A scope over context, given a Job when context has none. */
    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** Density-independent pixels to whole pixels, rounded. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Whether the two times lie at most window milliseconds apart. */
    public static boolean isWithin(long time, long now, long window) {
        return Math.abs(now - time) <= window;
    }

    /** The text trimmed, or "" for null. */
    public static String normalize(String text) {
        return text == null ? "" : text.trim();
    }

    /** Map equality: object is a map with the same entries. */
    public static boolean mapEquals(Object object, Map map) {
        if (map == object) {
            return true;
        }
        return object instanceof Map && map.entrySet().equals(((Map) object).entrySet());
    }

    /** Whether one of annotations is of type. */
    public static boolean isAnnotationPresent(Annotation[] annotations, Class<? extends Annotation> type) {
        for (Annotation annotation : annotations) {
            if (type.isInstance(annotation)) {
                return true;
            }
        }
        return false;
    }

    /** The class that type erases to: List for List&lt;String&gt;, Object for a type variable. */
    public static Class<?> getRawType(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            return java.lang.reflect.Array.newInstance(getRawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        if (type instanceof WildcardType) {
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + type + "> is of type " + type.getClass().getName());
    }

    /** The type argument at index; for a wildcard, its upper bound. */
    public static Type getParameterUpperBound(int index, ParameterizedType type) {
        Type[] types = type.getActualTypeArguments();
        if (index < 0 || index >= types.length) {
            throw new IllegalArgumentException("Index " + index + " not in range [0," + types.length + ") for " + type);
        }
        Type parameterType = types[index];
        return parameterType instanceof WildcardType ? ((WildcardType) parameterType).getUpperBounds()[0] : parameterType;
    }

    /** The error for a bad argument at parameterIndex of method. */
    public static RuntimeException parameterError(Method method, int parameterIndex, String message) {
        return parameterErrorCaused(method, null, parameterIndex, message);
    }

    /** The error for a bad argument at parameterIndex of method, caused by cause. */
    public static RuntimeException parameterErrorCaused(Method method, Throwable cause, int parameterIndex, String message) {
        return new IllegalArgumentException(message + " (parameter #" + (parameterIndex + 1) + ")\n    for method "
                + method.getDeclaringClass().getSimpleName() + "." + method.getName(), cause);
    }

    /** The text of a UiText in context. */
    public static String resolve(UiText text, Context context) {
        return text.resolve(context);
    }
}
