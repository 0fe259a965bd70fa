package unnamed;

import android.content.Context;

/**
 * The form a resource fetcher opens a resource in: 0 an AssetFileDescriptor, 1 a Drawable (themed
 * through context), any other value a raw InputStream.
 */
public final class ResourceType {
    public final Context context;
    public final int kind;

    public ResourceType(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
