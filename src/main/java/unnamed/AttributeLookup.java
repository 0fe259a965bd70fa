package unnamed;

import android.content.res.TypedArray;

/**
 * Reads a view id attribute that may be given as a reference or as a plain integer.
 */
public final class AttributeLookup {
    private AttributeLookup() {
    }

    public static int lookupId(TypedArray array, int index, int defaultValue) {
        int id = array.getResourceId(index, defaultValue);
        if (id == -1) {
            id = array.getInt(index, -1);
        }
        return id;
    }
}
