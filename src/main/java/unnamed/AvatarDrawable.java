package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A generated letter avatar (AvatarBitmaps) standing in for missing artwork; its own type lets the
 * screens tell it from real artwork.
 */
public class AvatarDrawable extends BitmapDrawable {
    public AvatarDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }
}
