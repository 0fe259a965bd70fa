package unnamed;

import android.content.Context;

/**
 * The text of one cell of a local music row.
 */
public interface TextSpec {
    /** The text in context. */
    String resolve(Context context);
}
