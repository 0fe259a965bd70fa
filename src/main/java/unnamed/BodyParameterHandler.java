package unnamed;

import java.io.IOException;
import java.lang.reflect.Method;

/**
 * Converts a body parameter value with the configured converter and sets it as the request body.
 *
 */
public final class BodyParameterHandler extends CursorUtils {
    public final Method method;
    public final int parameterIndex;
    public final ValueConverter converter;

    public BodyParameterHandler(Method method, int parameterIndex, ValueConverter converter) {

        this.method = method;
        this.parameterIndex = parameterIndex;
        this.converter = converter;
    }

    @Override
    public void apply(FormWriter builder, Object value) {
        // A null body is rejected before conversion, so the converter never receives null.
        if (value == null) {
            throw LazyUtils.parameterError(this.method, this.parameterIndex, "Body parameter value must not be null.");
        }
        okhttp3.RequestBody body;
        try {
            // The converter's result is cast to RequestBody, so a result of another type fails
            // with ClassCastException instead.
            body = (okhttp3.RequestBody) converter.convert(value);
        } catch (IOException e) {
            throw LazyUtils.parameterErrorCaused(this.method, e, this.parameterIndex, new StringBuilder("Unable to convert ").append(value).append(" to RequestBody").toString());
        }
        // Set only after conversion succeeds; on any failure the builder keeps its previous body.
        builder.body = body;


    }
}
