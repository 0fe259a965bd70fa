package unnamed;

import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * The Retrofit copy's factory base: given a type it hands out the adapter or converter for it, or
 * null when it does not handle that type. Each method declines by default.
 */
public abstract class CallAdapterFactory {
    /**
     * The call adapter for a service method's return type, or null.
     */
    public CallAdapter get(Type returnType, Annotation[] annotations) {
        return null;
    }

    /**
     * The converter that writes a value of type into a request body, or null.
     */
    public CallAdapter createCallAdapter(Type type) {
        return null;
    }

    /**
     * The converter that reads a response body into type, or null.
     */
    public CallAdapter createConverter(Type type, Annotation[] annotations, retrofit2.Retrofit retrofit) {
        return null;
    }
}
