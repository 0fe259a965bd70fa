package unnamed;

import java.io.File;

public final class ObjectLoaderFactory implements Decoder {
    public static final ObjectLoaderFactory INSTANCE = new ObjectLoaderFactory(0);
    public final int kind;

    public ObjectLoaderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean canHandle(Object obj) {
        switch (this.kind) {
            case 0:
                return true;
            case 1:
                File file = (File) obj;
                return true;
            default:
                return false;
        }
    }

    @Override
    public final LoaderResult load(Object obj, int i, int i2, o04 options) {
        switch (this.kind) {
            case 0:
                return new LoaderResult(new ox3(obj), new LocalDataFetcher(1, obj));
            case 1:
                File file = (File) obj;
                return new LoaderResult(new ox3(file), new LocalDataFetcher(0, file));
            default:
                return null;
        }
    }
}
