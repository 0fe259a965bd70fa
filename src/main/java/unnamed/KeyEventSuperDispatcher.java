/*
 * Declares a single method taking a KeyEvent and returning a boolean.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventSuperDispatcher {
    boolean superDispatchKeyEvent(KeyEvent event);
}
