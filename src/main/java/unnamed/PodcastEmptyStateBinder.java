package unnamed;

import com.privelor.jukebox.model.Station;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument podcast browse callback; kind picks it: 0 tells whether back should close the
 * search header (text typed, or the header open), 1 is the state panel's load state notification
 * (source, loaded rows: rows clear the waiting message and hide the panel), 2 builds the search
 * row of the station at an index for the query.
 */
public final class PodcastEmptyStateBinder implements Function2 {
    public final int kind;
    public final Object receiver;

    public PodcastEmptyStateBinder(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                String input = (String) first;
                return Boolean.valueOf(!input.isEmpty() || ((PodcastBrowseFragment) this.receiver).getHeaderHolder().isSearchOpen());
            }
            case 1:
                // The panel controller's load state notification (selected source, loaded rows),
                // last of its updates. Loaded rows are the one state none of the other updates
                // clears the panel for, so here, as when an internet load brings rows, the waiting
                // empty message and its job go and the state panel hides.
                ((BrowseEntry) first).getClass();
                if (((Integer) second).intValue() > 0) {
                    ((EmptyMessageResolver) this.receiver).clearPendingLoad();
                }
                return kotlin.Unit.INSTANCE;
            default:
                return StationSearchUtils.buildSearchBrowseItem((Station) second, (String) this.receiver, ((Integer) first).intValue());
        }
    }
}
