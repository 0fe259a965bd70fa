/*
 * Supplies an Android Context to whatever code holds an implementation.
 */
package unnamed;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
