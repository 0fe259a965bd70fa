package unnamed;

import android.content.Intent;

/**
 * The values of PickerResult that CallbackAdapter reads.
 */
public class PickerResult {
    public Intent data;

    public int resultCode;
}
