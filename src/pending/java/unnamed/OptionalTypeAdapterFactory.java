/*
 * Picks Retrofit body converters by type, with kind choosing between two rule sets. Kind 0 maps
 * built-in body types to shared converter singletons. Other kinds handle Optional return types by
 * asking Retrofit for the converter of the wrapped type. A null return means this factory does not
 * handle the type.
 */
package unnamed;

import kotlin.Unit;
import java.util.Optional;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class OptionalTypeAdapterFactory extends BodyConverterFactory {
    public final int kind;

    public OptionalTypeAdapterFactory(int i) {
        this.kind = i;
    }

    @Override
    public BodyConverter getConverter(Type type) {
        BodyConverter converter = null;
        switch (this.kind) {
            case 0:
                // Any raw type assignable to ReactiveSource gets ItemFactory2; other types give
                // null.
                if (ReactiveSource.class.isAssignableFrom(LazyUtils.getRawType(type))) {
                    converter = ItemFactory2.INSTANCE;
                }
                return converter;
            default:
                return super.getConverter(type);
        }
    }

    @Override
    public final BodyConverter getConverter(final Type returnType, Annotation[] annotationArr, final retrofit2.Retrofit retrofit) {
        BodyConverter converter = null;
        switch (this.kind) {
            case 0:
                if (returnType == HttpBody.class) {
                    // HttpBody results are streamed when the StreamBody annotation is present and
                    // buffered otherwise; Unit is handled only when unitSupported is set.
                    if (LazyUtils.isAnnotationPresent(annotationArr, StreamBody.class)) {
                        converter = StreamingConverter.INSTANCE;
                    } else {
                        converter = BufferingConverter.INSTANCE;
                    }
                } else if (returnType == Void.class) {
                    converter = VoidConverter.INSTANCE;
                } else if (LazyUtils.unitSupported && returnType == Unit.class) {
                    converter = UnitConverter.INSTANCE;
                }
                return converter;
            default:
                if (LazyUtils.getRawType(returnType) == Optional.class) {
                    // Expects a parameterized Optional. The upper bound of its first type argument
                    // selects the inner converter, which is then wrapped in a TaggedWrapper.
                    return new TaggedWrapper(16, retrofit.responseBodyConverter(LazyUtils.getParameterUpperBound(0, (ParameterizedType) returnType), annotationArr));
                }
                return null;
        }
    }
}
