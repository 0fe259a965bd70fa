package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.BaseFragment;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;

/**
 * The hidden radio stations: each entry can be shown again, the back button pops the screen and
 * the clear action (after a confirmation) shows them all again.
 */
public final class RadioBlacklistFragment extends BaseFragment {
    public RadioListAdapter adapter;

    @NonNull
    @Override
    public final String screenName() {
        return "RadioBlacklistFragment";
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_radio_blacklist, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.radio_blacklist_back).setOnClickListener(new RadioBlacklistClickListener(this, 0));
        view.findViewById(R.id.radio_blacklist_clear).setOnClickListener(new RadioBlacklistClickListener(this, 1));
        RecyclerView list = view.findViewById(R.id.radio_blacklist_list);
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Kind 2 of the dispatcher removes the tapped entry and reloads this screen.
        adapter = new RadioListAdapter(new TaskDispatcher3(2, this));
        list.setAdapter(adapter);
        reloadEntries();
    }

    @Override
    public final void onDestroyView() {
        adapter = null;
        super.onDestroyView();
    }

    /**
     * Shows the entries now saved in the blacklist.
     */
    public final void reloadEntries() {
        RadioListAdapter listAdapter = adapter;
        if (listAdapter == null) {
            return;
        }
        ArrayList items = (ArrayList) listAdapter.items;
        items.clear();
        items.addAll(new RadioBlacklist(requireContext()).loadEntries());
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Called once every entry was cleared.
     */
    public final void refresh() {
        reloadEntries();
    }
}
