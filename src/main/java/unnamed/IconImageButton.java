/*
 * An ImageButton subclass built from a Context alone, with no extra behavior.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageButton;

public final class IconImageButton extends ImageButton {
    public IconImageButton(Context context) {
        super(context);
    }
}
