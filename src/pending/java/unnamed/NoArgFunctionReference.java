package unnamed;

import kotlin.Unit;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * A bound no-argument member reference of the podcast browse screen; kind picks the member: 0 to 2,
 * 7 to 10, 13, 15 to 17 and 20 the list controller's (GridSpanController), 3 the browse view's
 * state panel hide, and 4 to 6, 11, 12, 14, 18 and 19 the fragment's.
 */
public final class NoArgFunctionReference extends z02 implements ZeroArgAction {
    public final int kind;

    public NoArgFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                ((GridSpanController) receiver).applySearchResultsPresentation();
                return unit;
            case 1:
                ((GridSpanController) receiver).restoreBrowseResultsPresentation();
                return unit;
            case 2:
                ((GridSpanController) receiver).hideRemoteSearchChrome();
                return unit;
            case 3:
                ((EmptyMessageResolver) receiver).hideStatePanel();
                return unit;
            case 4:
            case 6:
                return ((PodcastBrowseFragment) receiver).requireContext();
            case 5:
            case 11:
                ((PodcastBrowseFragment) receiver).rebuildMenu();
                return unit;
            case 7:
            case 15:
                return Integer.valueOf(((GridSpanController) receiver).primaryItemCount());
            case 8:
                return Integer.valueOf(((GridSpanController) receiver).localSearchSkeletonRows());
            case 9:
                ((GridSpanController) receiver).applyBrowseSkeletonViewMode();
                return unit;
            case 10:
                ((GridSpanController) receiver).retryPrimary();
                return unit;
            case 12:
                ((PodcastBrowseFragment) receiver).updateHostHeader();
                return unit;
            case 13:
                ((GridSpanController) receiver).animateSourceSwitch();
                return unit;
            case 14:
                ((PodcastBrowseFragment) receiver).persistSelection();
                return unit;
            case 16:
                return Integer.valueOf(((GridSpanController) receiver).localSearchSkeletonItemCount());
            case 17:
                return Integer.valueOf(((GridSpanController) receiver).remoteSearchSkeletonItemCount());
            case 18:
                return ((PodcastBrowseFragment) receiver).getString(R.string.podcast_saved_default_episode_title);
            case 19:
                ((PodcastBrowseFragment) receiver).syncSourceKey();
                return unit;
            default:
                ((GridSpanController) receiver).scrollImmediatelyToTop();
                return unit;
        }
    }
}
