/*
 * Base class that keeps a read-only view of a map; changes the caller later makes to that map
 * still show through it.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhfc;

import java.util.Collections;
import java.util.Map;

public abstract class ImmutableMapHolder implements zzhfc {
    public final Map entries;

    public ImmutableMapHolder(Map map) {
        this.entries = Collections.unmodifiableMap(map);
    }
}
