package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;

/**
 * One cached colour state list with the configuration and theme hash (0 without a theme) it was
 * inflated under; it is valid only while both still match.
 */
public final class CachedColorStateList {
    public final ColorStateList value;
    public final Configuration configuration;
    public final int themeHash;

    public CachedColorStateList(ColorStateList value, Configuration configuration, int themeHash) {
        this.value = value;
        this.configuration = configuration;
        this.themeHash = themeHash;
    }
}
