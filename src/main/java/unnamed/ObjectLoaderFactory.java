/*
 * Decoder that, for kind 0 (the shared INSTANCE), accepts any object and loads it through a
 * LocalDataFetcher in mode 1; kind 1 accepts files and uses mode 0; any other kind declines and
 * returns null.
 */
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
                // The cast makes a non-File argument throw ClassCastException instead of returning
                // true.
                File file = (File) obj;
                return true;
            default:
                return false;
        }
    }

    @Override
    public final LoadData load(Object obj, int i, int i2, Options options) {
        switch (this.kind) {
            case 0:
                return new LoadData(new ObjectKey(obj), new LocalDataFetcher(1, obj));
            case 1:
                File file = (File) obj;
                return new LoadData(new ObjectKey(file), new LocalDataFetcher(0, file));
            default:
                return null;
        }
    }
}
