package unnamed;

import kotlin.Unit;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * One class serves the genre screen's zero-argument providers; $id picks which. Holder ids return
 * the fragment itself, whose fields the binders read through {@link #fragment}. Any other id does
 * nothing and returns Unit.
 */
public final class ProxyFunction0 implements ZeroArgAction {
    public final RadioGenreFragment fragment;
    public final int $id;

    public ProxyFunction0(RadioGenreFragment fragment, int id) {
        this.$id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        RadioGenreFragment fragment = this.fragment;
        switch (this.$id) {
            case 3:
            case 6:
            case 9:
            case 14:
            case 17:
            case 18:
            case 21:
            case 27:
            case 29:
                return fragment;
            case 0:
            case 26:
            case 28:
                return fragment.currentGenreId();
            case 1:
                return fragment.navigationStack.toString();
            case 2:
            case 20:
                // A child fragment in genreContentContainer counts as an open leaf.
                return fragment.getChildFragmentManager().findFragmentById(R.id.genreContentContainer) != null;
            case 5:
                fragment.updateBreadcrumb();
                return Unit.INSTANCE;
            case 7:
                return fragment.genreAdapter != null;
            case 8:
                // A genre fetch is starting: the pull-to-refresh spinner shows until its rows arrive.
                if (fragment.swipeRefreshLayout != null) {
                    fragment.swipeRefreshLayout.setRefreshing(true);
                }
                return Unit.INSTANCE;
            case 12:
                return fragment.isAdded();
            case 13:
                return fragment.isResumed();
            case 16:
                // The view exists from onCreateView until onDestroyView.
                return fragment.getView() != null;
            case 19:
            case 24:
                return fragment.currentTab;
            case 22:
                return fragment.topAdapter;
            case 23:
                return fragment.isFavoritesTab();
            default:
                return Unit.INSTANCE;
        }
    }
}
