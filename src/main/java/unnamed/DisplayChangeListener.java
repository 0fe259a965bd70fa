/*
 * Reacts only to changes of display 0: it fetches that display from the DisplayManager and passes
 * it, with the owner, to zzaal.a. Added and removed displays are ignored.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Display;

import com.google.android.gms.internal.ads.zzaal;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final zzaal owner;
    public final DisplayManager displayManager;

    public DisplayChangeListener(zzaal owner, DisplayManager displayManager) {
        this.owner = owner;
        this.displayManager = displayManager;
    }

    @Override
    public final void onDisplayAdded(int displayId) {
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        if (displayId == 0) {
            // getDisplay returns null when no display with id 0 exists, and that null is passed on
            // unchanged.
            Display display = this.displayManager.getDisplay(0);
            zzaal.a(this.owner, display);
        }
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
    }
}
