/*
 * Mutable load settings, built either with defaults (mode 1, compatMode true from API 30) or
 * copied from an ExtrasOptions.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

public final class LoadOptions {
    public int mode = 1;
    public boolean flagOne;
    public boolean flagTwo;
    public boolean flagThree;
    public boolean compatMode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    public Bundle extras;

    public LoadOptions() {
        super();
    }

    public LoadOptions(ExtrasOptions options) {
        super();
        Bundle source;
        // A null argument is logged, then throw null raises a NullPointerException.
        if(options == null) {
            Logger2.logMessage("params should not be null!");
            throw null;
        }
        else {
            source = options.extras;
            this.mode = options.optionCode;
            // Flags are not copied in order: flagOne takes enabledSecond and compatMode takes
            // enabledFirst.
            this.flagOne = options.enabledSecond;
            this.flagTwo = options.enabledThird;
            this.compatMode = options.enabledFirst;
            this.flagThree = options.enabledFourth;
            // A new Bundle is made, so keys added to or removed from the source later do not reach
            // this one.
            this.extras = source == null ? null : new Bundle(source);
        }
    }
}
