package unnamed;

import android.view.View;

/**
 * The ItemOrientationHelper contract that PlaybackHelpers calls: only those members.
 */
public interface ItemOrientationHelper {
    float decoratedEnd(View p0);

    int decoratedStart(View p0);

    int startAfterPadding();

    Object totalSpace();
}
