package unnamed;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A view that redraws itself from a posted update.
 */
public class CircleImageView extends androidx.appcompat.widget.AppCompatImageView {
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Applies an update posted to the view's queue. */
    public static void handlePostedUpdate(CircleImageView view) {
        view.invalidate();
    }
}
