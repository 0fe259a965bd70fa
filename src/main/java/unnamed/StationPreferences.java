package unnamed;

import android.content.Context;

import java.util.Set;

/**
 * The station id sets SuspendBlocks kind 3 reads for a context: the ids it keeps and a fallback store. No code of the
 * program builds that kind, and no code tells where these ids are kept.
 */
public final class StationPreferences {
    public final Context context;
    public final Fallback fallback = new Fallback();

    public StationPreferences(Context context) {
        this.context = context;
    }

    // No code of the program builds SuspendBlocks kind 3.
    public Set readIds() {
        throw new UnsupportedOperationException("StationPreferences.readIds: not in the first commit");
    }

    /** The fallback store of station ids. */
    public static final class Fallback {
        // No code of the program builds SuspendBlocks kind 3.
        public Set load() {
            throw new UnsupportedOperationException("StationPreferences.Fallback.load: not in the first commit");
        }
    }
}
