/*
 * Abstract source that reports whether it has views and returns one by index.
 */
package unnamed;

import android.view.View;

public abstract class ViewSource {

    public abstract boolean hasViews();

    public abstract View getViewAt(int index);
}
