package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class ConverterFactoryAdapter extends CallAdapterFactory {
    public final GsonHelper factory;

    public ConverterFactoryAdapter(GsonHelper gsonHelper) {
        this.factory = gsonHelper;
    }

    @Override
    public final CallAdapter createCallAdapter(Type type) {
        Options options = new Options(type);
        GsonHelper gsonHelper = this.factory;
        return new CallAdapterImpl(gsonHelper, gsonHelper.getAdapter(options));
    }

    @Override
    public final CallAdapter createConverter(Type type, Annotation[] annotationArr,
            retrofit2.Retrofit retrofit) {
        Options options = new Options(type);
        GsonHelper gsonHelper = this.factory;
        return new TaggedWrapper(gsonHelper, gsonHelper.getAdapter(options));
    }
}
