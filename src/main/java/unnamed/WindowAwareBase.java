/*
 * Abstract WindowController that only passes its Window to the superclass constructor.
 */
package unnamed;

import android.view.Window;

public abstract class WindowAwareBase extends WindowController {
    public WindowAwareBase(Window window) {
        super(window);
    }
}
