/*
 * Shows the queue of the active local playback client as SongView rows in a RecyclerView.
 * QueuePresenter is bound while the view exists and passes songs and the playing position to
 * loadData, which builds the rows and posts them onto the list. updateQueue then stores the
 * position and scrolls to it once per view. Taps, drags and menu actions go straight to the client
 * by list position, which matches the queue index because rows are built one per song in order.
 * Deleting waits for the storage permission through the requester created in onCreate.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClient;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClients;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.DeleteDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.PopupMenuCreator;
import com.caldanix.media.music.musicplayer.search.player.ui.modelviews.SongView;
import com.caldanix.media.music.musicplayer.search.player.ui.presenters.QueuePresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.recyclerview.ItemTouchHelperCallback;
import com.caldanix.media.music.musicplayer.search.player.ui.recyclerview.legacy.ViewModelAdapter;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionConsumer;
import unnamed.MenuItemClickListener2;
import unnamed.Song2;
import unnamed.SongPopupMenuListener;
import unnamed.StoragePermissionRequester;
import unnamed.TaskRunnable3;

/**
 * The play queue of local playback: one row per queued song, the playing one marked. A tap plays
 * the row, its handle drags it to another place, and its menu removes it, plays it next, edits its
 * tags, shows its details, shares it, deletes the file or adds it to a playlist. QueuePresenter hands in the queue.
 */
public class QueueFragment extends Fragment implements SongView.ClickListener {

    /**
     * Created with the fragment. It is bound to this view only from bindView in onViewCreated
     * until unbindView in onDestroyView.
     */
    public final QueuePresenter presenter = new QueuePresenter();
    /**
     * Taken once, when the fragment is constructed, so the client active at that moment handles
     * every tap, drag and menu action of this fragment.
     */
    public final LocalPlaybackClient client = LocalPlaybackClients.getActive();
    public StoragePermissionRequester permissionRequester;
    public RecyclerView recyclerView;
    public ViewModelAdapter adapter;
    public ItemTouchHelper itemTouchHelper;
    /**
     * The playing index last passed to updateQueue; play next places songs relative to it.
     */
    public int currentPosition;
    /** Whether the list has been scrolled to the playing song since the view was made. */
    public boolean scrolledToCurrent;

    public static QueueFragment newInstance() {
        return new QueueFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionRequester = new StoragePermissionRequester(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_queue, container, false);
        recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new ViewModelAdapter();
        recyclerView.setAdapter(adapter);
        // A drag moves the row in the adapter and sends the same move to the client, which keeps
        // list positions and queue indexes in step.
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelperCallback(adapter::moveItem, client::moveQueueItem, null));
        itemTouchHelper.attachToRecyclerView(recyclerView);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A recreated view starts unscrolled, so it jumps to the playing song once again.
        scrolledToCurrent = false;
        presenter.bindView(this);
    }

    @Override
    public void onDestroyView() {
        presenter.unbindView(this);
        super.onDestroyView();
    }

    /** Shows the queue with the song at position playing. */
    public void loadData(List<Song2> songs, int position) {
        // One row per song, in queue order. A position of -1 or one past the end marks no row as
        // playing.
        List<SongView> items = new ArrayList<>(songs.size());
        for (int i = 0; i < songs.size(); i++) {
            SongView songView = new SongView(songs.get(i));
            songView.listener = this;
            songView.editable = true;
            songView.isCurrentTrack = i == position;
            items.add(songView);
        }
        if (recyclerView != null) {
            // The rows are handed over through the list's message queue. Before onCreateView there
            // is no list, and the data is dropped.
            recyclerView.post(new TaskRunnable3(this, items, position, 11));
        }
    }

    public static void updateQueue(QueueFragment fragment, List items, int position) {
        // With no adapter, no view has been made yet, so nothing is shown or stored.
        if (fragment.adapter == null) {
            return;
        }
        fragment.currentPosition = position;
        fragment.adapter.setItems(items, null);
        // Scrolls only on the first valid update for each view, so later queue changes keep the
        // user's scroll place. An empty queue or an out-of-range position leaves the scroll to a
        // later update.
        if (!fragment.scrolledToCurrent && position >= 0 && position < items.size()) {
            fragment.scrolledToCurrent = true;
            fragment.recyclerView.scrollToPosition(position);
        }
    }

    @Override
    public void onSongClick(int position, SongView songView) {
        // The row index is the queue index, because loadData builds one row per song in order.
        client.setQueuePosition(position);
    }

    @Override
    public boolean onSongLongClick(int position, SongView songView) {
        // Returning false leaves a long press unhandled here.
        return false;
    }

    @Override
    public void onSongOverflowClick(View view, int position, Song2 song) {
        PopupMenu popupMenu = PopupMenuCreator.newInstance(view, requireContext());
        Menu menu = popupMenu.getMenu();
        menu.add(0, R.id.playNext, 0, R.string.queue_play_next);
        menu.add(0, R.id.remove, 1, R.string.remove_from_queue);
        menu.add(0, R.id.editTags, 2, R.string.edit_tags);
        menu.add(0, R.id.songInfo, 3, R.string.song_info);
        menu.add(0, R.id.share, 4, R.string.share);
        menu.add(0, R.id.delete, 5, R.string.delete_item);
        menu.add(0, 5308417, 6, R.string.menu_add_to);
        popupMenu.setOnMenuItemClickListener(new MenuItemClickListener2(this, view, 1)::onMenuItemClick);
        popupMenu.show();
    }

    @Override
    public void onStartDrag(SongView.ViewHolder holder) {
        itemTouchHelper.startDrag(holder);
    }

    /** A click in the menu of the row that holds view: the song popup's listener, with this queue's dialogs, removal and play-next. */
    public static boolean handleMenuClick(QueueFragment fragment, View view, MenuItem item) {
        // The row and its position are looked up when the item is clicked, so a row dragged while
        // its menu was open acts on its current place.
        RecyclerView.ViewHolder holder = fragment.recyclerView.findContainingViewHolder(view);
        int position = holder != null ? holder.getBindingAdapterPosition() : RecyclerView.NO_POSITION;
        // A row being removed or not yet laid out has no position, and the click is then ignored.
        if (!(holder instanceof SongView.ViewHolder) || position == RecyclerView.NO_POSITION) {
            return false;
        }
        Song2 song = ((SongView.ViewHolder) holder).songView.song;
        return new SongPopupMenuListener(view, fragment.requireContext(), song,
                dialog -> dialog.show(fragment.getChildFragmentManager(), "TaggerDialog"),
                dialog -> new ActionConsumer(5, fragment).accept(dialog),
                () -> fragment.client.removeQueueItem(position),
                () -> {
                    // Play next puts the song just after the playing one. With the playing song at
                    // 3, a row at 7 moves to 4 and a row at 1 moves to 3, while rows 3 and 4 stay
                    // where they are.
                    int target = position <= fragment.currentPosition ? fragment.currentPosition : fragment.currentPosition + 1;
                    if (target != position) {
                        fragment.client.moveQueueItem(position, target);
                    }
                }).onMenuItemClick(item);
    }

    /** Shows the delete dialog once the storage permission that deleting needs is granted. */
    public static void handleDeleteDialog(QueueFragment fragment, DeleteDialog dialog) {
        // The dialog is shown only if the fragment is still added when the permission result
        // arrives, because its child manager cannot show it otherwise.
        fragment.permissionRequester.requestPermission(() -> {
            if (fragment.isAdded()) {
                dialog.show(fragment.getChildFragmentManager(), "DeleteDialog");
            }
        }, null, true);
    }
}
