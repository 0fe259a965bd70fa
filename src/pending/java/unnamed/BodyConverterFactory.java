package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Makes body converters for the types it knows. Both lookups return null, meaning "not handled",
 * unless a subclass overrides them.
 */
public abstract class BodyConverterFactory {
    public BodyConverter getConverter(Type type) {
        return null;
    }

    public BodyConverter getConverter(Type returnType, Annotation[] annotations, retrofit2.Retrofit retrofit) {
        return null;
    }
}
