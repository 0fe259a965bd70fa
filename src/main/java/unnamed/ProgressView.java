/*
 * A ProgressBar with no added behaviour. The two-argument constructor lets XML layouts inflate it
 * with attributes.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The progress indicator of a list screen.
 */
public class ProgressView extends ProgressBar {
    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
