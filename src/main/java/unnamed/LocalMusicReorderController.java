package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.caldanix.media.music.musicplayer.search.player.ui.recyclerview.ItemTouchHelperCallback;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Drag to reorder the songs of a user playlist in the local browse list. A drag starts from a
 * row's handle (the adapter's listener), each step moves the row on screen, and the drop sends a
 * MoveAction with the song's index in the playlist to the screen's controller. Only the playlist
 * in reorderPlaylistId can be reordered; while it is null a drop does nothing.
 */
public final class LocalMusicReorderController
        implements ItemTouchHelperCallback.OnItemMoveListener, ItemTouchHelperCallback.OnDropListener {
    public LocalMusicAdapter adapter;
    public final ItemTouchHelper dragHelper;
    /** Where the MoveAction goes; cleared with the view. */
    public Function1 onIntent;
    public PlaylistIdUtils reorderPlaylistId;

    public LocalMusicReorderController(LocalMusicAdapter adapter, Function1 onIntent) {
        this.adapter = adapter;
        this.onIntent = onIntent;
        this.dragHelper = new ItemTouchHelper(new ItemTouchHelperCallback(this, this, null));
        adapter.listener = new PodcastBrowseFunction(1, dragHelper, ItemTouchHelper.class, "startDrag",
                "startDrag(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;)V", 0, 8);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Only song rows of the playlist take part; headers and other rows stay where they are.
        if (adapter.getSelectedIndex(fromPosition) == null || adapter.getSelectedIndex(toPosition) == null) {
            return;
        }
        List<Object> rows = new ArrayList<>(adapter.getCurrentList());
        rows.add(toPosition, rows.remove(fromPosition));
        adapter.submitList(rows);
    }

    @Override
    public void onDrop(int fromPosition, int toPosition) {
        PlaylistIdUtils playlistId = reorderPlaylistId;
        // The dragged row now stands at toPosition and still carries its index in the stored order.
        Integer fromIndex = adapter.getSelectedIndex(toPosition);
        if (playlistId == null || fromIndex == null || onIntent == null) {
            return;
        }
        onIntent.invoke(new MoveAction(playlistId.value, fromIndex, fromIndex + (toPosition - fromPosition)));
    }
}
