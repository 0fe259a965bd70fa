/*
 * Callback that receives a view and its position when the user interacts with it.
 */
package unnamed;

import android.view.View;

public interface OnViewInteractedListener {
    void onInteracted(View view, int position);
}
