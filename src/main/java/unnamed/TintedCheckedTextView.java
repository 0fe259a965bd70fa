package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

/**
 * A checked text view whose check mark is tinted.
 */
public class TintedCheckedTextView extends CheckedTextView {
    public TintedCheckedTextView(Context context) {
        super(context);
    }

    public TintedCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
