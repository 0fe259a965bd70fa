package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Runs once the local browse list has taken a new list. A new destination starts at the top and
 * comes in with a short fade and rise; an update of the same destination keeps its place.
 */
public final class SubmitCallback implements Runnable {
    public final LocalMusicBrowseLayout layout;
    /** The artwork revision the list was submitted with. */
    public final long artworkRevision;
    public final boolean targetChanged;
    public final int kind;

    public SubmitCallback(LocalMusicBrowseLayout layout, long artworkRevision, boolean targetChanged, int kind) {
        this.layout = layout;
        this.artworkRevision = artworkRevision;
        this.targetChanged = targetChanged;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (!this.targetChanged) {
            return;
        }
        RecyclerView recycler = this.layout.recyclerView;
        recycler.scrollToPosition(0);
        recycler.animate().cancel();
        recycler.setAlpha(0.0F);
        recycler.setTranslationY(LocalMusicBrowseLayout.dpToPx(recycler.getContext(), 12));
        recycler.animate().alpha(1.0F).translationY(0.0F).setDuration(180L).start();
    }
}
