/*
 * Chooses a call adapter for methods declared to return CompletableFuture. Any other return type
 * yields null, leaving it to other factories. CompletableFuture<Foo> gets a BodyCallAdapter for
 * Foo, and CompletableFuture<Response<Foo>> gets a ResponseCallAdapter for Foo. A raw
 * CompletableFuture or a raw Response is reported through CoroutineErrors.fail.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

/**
 * Factory for creating {@link CallAdapter} supporting {@link CompletableFuture} return types.
 */
public final class CompletableFutureCallAdapterFactory extends CallAdapterFactory {

    @Override
    public final CallAdapter get(
            Type returnType,
            Annotation[] annotations) {
        if (LazyUtils.getRawType(returnType) != CompletableFuture.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            CoroutineErrors.fail(
                    "CompletableFuture return type must be parameterized"
                            + " as CompletableFuture<Foo> or CompletableFuture<? extends Foo>");
            return null;
        }
        // Taking the upper bound makes CompletableFuture<? extends Foo> resolve to Foo.
        Type innerType = LazyUtils.getParameterUpperBound(0, (ParameterizedType) returnType);

        if (LazyUtils.getRawType(innerType) != Response.class) {
            return new BodyCallAdapter(innerType);
        }

        if (innerType instanceof ParameterizedType) {
            Type responseType = LazyUtils.getParameterUpperBound(0, (ParameterizedType) innerType);
            return new ResponseCallAdapter(responseType);
        }
        CoroutineErrors.fail(
                "Response must be parameterized"
                        + " as Response<Foo> or Response<? extends Foo>");
        return null;
    }
}
