package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolling the episode list shows the scroll-to-top button once the list is off its top, and
 * renders the next page when the end is reached.
 */
public final class EpisodeScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final PodcastEpisodeFragment fragment;

    public EpisodeScrollListener(int kind, PodcastEpisodeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        View scrollTop = fragment.scrollTopButton;
        if (scrollTop != null) {
            scrollTop.setVisibility(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
        }
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            fragment.loadMore();
        }
    }
}
