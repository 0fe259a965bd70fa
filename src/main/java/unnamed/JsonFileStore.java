package unnamed;

import android.content.Context;

/**
 * An app-private file whose whole content is rewritten on each save (MultiTaskCallable 1 locks on
 * the store while it writes).
 */
public final class JsonFileStore {
    public final Context context;
    public final String fileName;

    public JsonFileStore(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}
