package unnamed;

import android.content.Context;

/** SuspendBlocks kind 3's argument: the context whose StationPreferences give the saved and stored station id sets. */
public final class SavedStationIdsSource {
    public final Context owner;

    public SavedStationIdsSource(Context owner) {
        this.owner = owner;
    }
}
