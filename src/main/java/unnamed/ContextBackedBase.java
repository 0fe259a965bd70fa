/*
 * Abstract subclass of ContextBase that only passes its context and handle up.
 */
package unnamed;

import android.content.Context;

public abstract class ContextBackedBase extends ContextBase {
    public ContextBackedBase(Context context, TaggedWrapper handle) {
        super(context, handle);
    }
}
