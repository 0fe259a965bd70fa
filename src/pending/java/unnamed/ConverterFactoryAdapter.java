/*
 * Builds Retrofit adapters backed by one Gson instance. Each method looks up a Gson TypeAdapter
 * for the requested type and wraps it with that Gson: CallAdapterImpl for call adapters,
 * TaggedWrapper for converters.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class ConverterFactoryAdapter extends CallAdapterFactory {
    public final Gson factory;

    public ConverterFactoryAdapter(Gson gsonHelper) {
        this.factory = gsonHelper;
    }

    @Override
    public final CallAdapter createCallAdapter(Type type) {
        TypeToken options = TypeToken.get(type);
        Gson gsonHelper = this.factory;
        return new CallAdapterImpl(gsonHelper, gsonHelper.getAdapter(options));
    }

    @Override
    public final CallAdapter createConverter(Type type, Annotation[] annotationArr,
            Retrofit controllerBundle) {
        TypeToken options = TypeToken.get(type);
        Gson gsonHelper = this.factory;
        return new TaggedWrapper(gsonHelper, gsonHelper.getAdapter(options));
    }
}
