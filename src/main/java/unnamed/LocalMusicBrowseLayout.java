package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/**
 * The local browse list: the recycler with its grid layout (one span for lists, the chosen column
 * count for grids), the adapter, drag to reorder, and the destination last shown, so that a new
 * destination can start at the top.
 */
public final class LocalMusicBrowseLayout {
    public final RecyclerView recyclerView;
    public final GridLayoutManager layoutManager;
    public final LocalMusicAdapter adapter;
    public final LocalMusicReorderController controller;
    public BrowseTarget lastTarget;

    public LocalMusicBrowseLayout(RecyclerView recyclerView, LocalMusicAdapter adapter, Function1 onIntent) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.layoutManager = new GridLayoutManager(recyclerView.getContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        this.controller = new LocalMusicReorderController(adapter, onIntent);
        controller.dragHelper.attachToRecyclerView(recyclerView);
    }

    /** dp to whole pixels on the context's display. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
