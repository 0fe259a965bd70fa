package unnamed;

import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The CoordinatorBehavior contract that ValueHolder calls: only those members.
 */
public interface CoordinatorBehavior {
    InsetsCompat onApplyWindowInsets(CoordinatorLayout p0, View p1, InsetsCompat p2);
}
