package unnamed;

import kotlin.Unit;
import kotlin.collections.EmptyList;

/**
 * The taps of the radio browse filter bar's personal chips (ChipBarActions chipLambda9 and
 * chipLambda10, run by ChipSelectAction kinds 3 and 2): 9 opens a personal source (continue,
 * favourites, recordings, playlists), 10 one radio playlist. Both go through the fragment's
 * PersonalController the way its selectInitialSource reopens a source and a playlist.
 */
public final class BrowseChipLambda implements OneArgFunction {
    public final Browse3RadioFragment fragment;
    public final int kind;

    public BrowseChipLambda(Browse3RadioFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        PersonalController personal = fragment.getPersonalController();
        if (kind == 9) {
            personal.selectPersonalSource((PlaylistSource) arg);
        } else {
            Long playlistId = Long.valueOf(((PlaylistItem) arg).id);
            personal.hideSearchWorkflow.invoke();
            personal.applySelection((SelectionRequest) personal.playlistSelectionRequest.invoke(playlistId, EmptyList.INSTANCE));
            personal.trackSelection.invoke(PlaylistSource.PLAYLISTS, playlistId);
        }
        return Unit.INSTANCE;
    }
}
