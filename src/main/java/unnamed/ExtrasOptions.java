/*
 * Copies the mode, four flags and extras of a LoadOptions into final fields once, at construction.
 */
package unnamed;

import android.os.Bundle;

public final class ExtrasOptions {
    public final Bundle extras;
    public final boolean enabledFirst;
    public final boolean enabledFourth;
    public final boolean enabledSecond;
    public final boolean enabledThird;
    public final int optionCode;

    public ExtrasOptions(final LoadOptions options) {
        this.optionCode = options.mode;
        this.enabledFirst = options.compatMode;
        this.enabledSecond = options.flagOne;
        this.enabledThird = options.flagTwo;
        this.enabledFourth = options.flagThree;
        final Bundle extras = options.extras;
        // A null bundle becomes Bundle.EMPTY. Otherwise a new Bundle copies the mappings, so later
        // puts on options.extras do not show up here.
        this.extras = extras == null ? Bundle.EMPTY : new Bundle(extras);
    }
}
