/*
 * Callbacks for a child view attaching to or detaching from a window.
 */
package unnamed;

import android.view.View;

public interface ChildAttachListener {
    void onChildViewAttachedToWindow(View view);

    void onChildViewDetachedFromWindow(View view);
}
