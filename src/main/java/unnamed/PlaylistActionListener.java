/*
 * Handles clicks on a playlist detail screen's controls, with the action value choosing the
 * behaviour: 0 toggles edit mode, 1 toggles select-all, 2 asks to remove the selected stations,
 * and any other value sorts the playlist. Each branch reads and changes state held on the
 * PlaylistDetailFragment, such as editMode, selectedIds and stations. Actions 0 and 1 then log an
 * event, call refreshControls and redraw the whole list through the adapter. Recent playlists
 * ignore the edit, remove and sort actions, and select-all works only while edit mode is on.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.privelor.jukebox.model.Station;

import java.util.AbstractCollection;
import java.util.ArrayList;

public final class PlaylistActionListener implements View.OnClickListener {
    public final int action;
    public final PlaylistDetailFragment fragment;

    public PlaylistActionListener(PlaylistDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String str;
        String str2;
        String str3;
        switch (this.action) {
            case 0:
                PlaylistDetailFragment playlistDetailFragment = this.fragment;
                AbstractCollection set = playlistDetailFragment.selectedIds;
                // Recent playlists can't be edited, so the click does nothing there.
                if (!playlistDetailFragment.isRecent) {
                    playlistDetailFragment.editMode = !playlistDetailFragment.editMode;
                    // Leaving edit mode drops the selection, so the logged selected_count is 0
                    // whenever edit mode closes.
                    if (!playlistDetailFragment.editMode) {
                        set.clear();
                    }
                    if (playlistDetailFragment.editMode) {
                        str2 = "edit_opened";
                    } else {
                        str2 = "edit_closed";
                    }
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean("enabled", playlistDetailFragment.editMode);
                    bundle2.putInt("selected_count", set.size());
                    playlistDetailFragment.logPlaylistEvent("radio_playlist_edit_mode_changed", str2, bundle2);
                    playlistDetailFragment.refreshControls();
                    androidx.recyclerview.widget.RecyclerView.Adapter gVar = playlistDetailFragment.adapter;
                    // A null adapter never reaches notifyDataSetChanged, because this branch
                    // always ends in a throw.
                    if (gVar == null) {
                        PlaybackUtils.throwUninitialized("adapter");
                        throw null;
                    } else {
                        gVar.notifyDataSetChanged();
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                PlaylistDetailFragment playlistDetailFragment2 = this.fragment;
                AbstractCollection set2 = playlistDetailFragment2.selectedIds;
                if (playlistDetailFragment2.editMode) {
                    ArrayList<Station> arrayList = playlistDetailFragment2.stations;
                    // Only stations with a non-null, non-blank id can be selected. For example,
                    // stations with ids "a", null and "" give allIds = ["a"].
                    ArrayList stationIds = new ArrayList();
                    for (Station it : arrayList) {
                        String stationId = it.getStationIdProperty();
                        if (stationId != null) {
                            stationIds.add(stationId);
                        }
                    }
                    ArrayList allIds = new ArrayList();
                    for (Object element : stationIds) {
                        if (!StringUtils.isBlank((String) element)) {
                            allIds.add(element);
                        }
                    }
                    boolean allSelected = false;
                    // Select-all is a toggle decided by size alone. With allIds ["a", "b"] and two
                    // ids already selected, the selection is cleared and selected_count logs 0;
                    // with one selected, it becomes ["a", "b"] and logs 2.
                    if (set2.size() == allIds.size()) {
                        allSelected = true;
                    }
                    if (allSelected) {
                        set2.clear();
                    } else {
                        // Clearing before addAll replaces the selection rather than merging into
                        // it, so ids not among allIds don't survive.
                        set2.clear();
                        set2.addAll(allIds);
                    }
                    if (allSelected) {
                        str3 = "radio_playlist_selection_cleared";
                    } else {
                        str3 = "radio_playlist_select_all";
                    }
                    if (allSelected) {
                        str = "clear_selection";
                    } else {
                        str = "select_all";
                    }
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("selected_count", set2.size());
                    playlistDetailFragment2.logPlaylistEvent(str3, str, bundle3);
                    playlistDetailFragment2.refreshControls();
                    androidx.recyclerview.widget.RecyclerView.Adapter gVar2 = playlistDetailFragment2.adapter;
                    if (gVar2 == null) {
                        PlaybackUtils.throwUninitialized("adapter");
                        throw null;
                    } else {
                        gVar2.notifyDataSetChanged();
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                PlaylistDetailFragment playlistDetailFragment3 = this.fragment;
                AbstractCollection set3 = playlistDetailFragment3.selectedIds;
                // Removal needs a non-recent playlist and at least one selected station; otherwise
                // nothing is shown.
                if (!playlistDetailFragment3.isRecent && !set3.isEmpty()) {
                    int size = set3.size();
                    String str4 = "station";
                    // The noun follows the count: 1 gives "Remove 1 station from this playlist?",
                    // while 3 gives "Remove 3 stations from this playlist?".
                    if (size != 1) {
                        str4 = str4 + "s";
                    }
                    // Nothing is removed in this listener; the Remove button is wired to a
                    // PlaylistDialogListener built for this fragment.
                    AppAlertDialog create = new DialogBuilder(playlistDetailFragment3.requireContext()).setTitle("Remove selected").setMessage("Remove " + size + " " + str4 + " from this playlist?").setNegativeButton(android.R.string.cancel, null).setPositiveButtonText("Remove", new PlaylistDialogListener(playlistDetailFragment3, 0)).create();
                    create.setOnShowListener(new DialogShowListener4(create, 8));
                    create.show();
                    return;
                }
                return;
            default:
                PlaylistDetailFragment playlistDetailFragment4 = this.fragment;
                ArrayList list = playlistDetailFragment4.stations;
                if (!playlistDetailFragment4.isRecent && !list.isEmpty()) {
                    // The id order is captured before sorting so that any change can be detected
                    // afterwards.
                    String origOrder = PlaylistDetailFragment.joinStationIds(list);
                    // A single station can't change order, so sorting is skipped in that case.
                    if (list.size() > 1) {
                        kotlin.collections.CollectionsKt.sortWith(list, new CountingTransform(20));
                    }
                    androidx.recyclerview.widget.RecyclerView.Adapter gVar3 = playlistDetailFragment4.adapter;
                    if (gVar3 == null) {
                        PlaybackUtils.throwUninitialized("adapter");
                        throw null;
                    } else {
                        gVar3.notifyDataSetChanged();
                        // The order is persisted only when the joined ids differ, but the toast
                        // shows even when the list was already sorted.
                        if (!origOrder.equals(PlaylistDetailFragment.joinStationIds(list))) {
                            playlistDetailFragment4.persistOrder("sort_alpha");
                        }
                        RadioStreamUtils.makeStyledToast(playlistDetailFragment4.requireContext(), "Playlist sorted A-Z", 0).show();
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
