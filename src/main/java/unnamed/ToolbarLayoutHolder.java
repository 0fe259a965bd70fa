/*
 * Holds a LinearLayout and a FrameLayout content view, both given at construction.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarLayoutHolder {

    public final LinearLayout layout;
    public final FrameLayout content;

    public ToolbarLayoutHolder(LinearLayout linearlayout, FrameLayout framelayout, Toolbar toolbar1) {
        layout = linearlayout;
        content = framelayout;
    }
}
