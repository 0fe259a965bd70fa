package unnamed;

import com.google.android.material.internal.CheckableImageButton;

/**
 * The values of IconButtonHolder that CallbackAdapter reads.
 */
public class IconButtonHolder {
    public CheckableImageButton iconButton;

    public Object owner;
}
