package unnamed;

import java.util.ArrayList;

/**
 * The values of InsetsTracker that CallbackAdapter reads.
 */
public class InsetsTracker {
    public Object gestureInsets;

    public ArrayList groups;

    public Object stableGestureInsets;
}
