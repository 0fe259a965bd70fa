package unnamed;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A view that redraws itself from a posted update.
 */
public class BreadcrumbView extends android.view.View {
    public BreadcrumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Applies an update posted to the view's queue. */
    public static void handlePostedUpdate(BreadcrumbView view) {
        view.invalidate();
    }
}
