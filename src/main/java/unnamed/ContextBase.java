package unnamed;

import android.content.Context;

/**
 * The base ContextBackedBase passes its context and handle to; it keeps both for its subclasses.
 */
public abstract class ContextBase {
    public final Context context;
    public final TaggedWrapper handle;

    public ContextBase(Context context, TaggedWrapper handle) {
        this.context = context;
        this.handle = handle;
    }
}
