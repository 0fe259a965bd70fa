/*
 * Forwards to View.setTransitionVisibility, which is public from API level 29.
 */
package unnamed;

import android.view.View;

public abstract class ViewTransitionHelper {
    public static void setTransitionVisibilityCompat(View view, int i) {
        view.setTransitionVisibility(i);
    }
}
