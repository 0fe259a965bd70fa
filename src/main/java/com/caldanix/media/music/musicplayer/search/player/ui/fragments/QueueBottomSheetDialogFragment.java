/*
 * Shows the queue as a bottom sheet: it inflates its layout and puts one QueueFragment into
 * queue_container through the child fragment manager.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * The play queue opened from the player, as a bottom sheet holding a QueueFragment.
 */
public class QueueBottomSheetDialogFragment extends BottomSheetDialogFragment {
    public static final String TAG = "QueueBottomSheetDialogFragment";

    /** Shows the sheet unless it is already shown. */
    public static void show(FragmentManager fragmentManager) {
        // Showing after the state is saved would make the commit throw, and showing while a sheet
        // is already under TAG would stack a second one, so both cases return.
        if (fragmentManager.isStateSaved() || fragmentManager.findFragmentByTag(TAG) != null) {
            return;
        }
        new QueueBottomSheetDialogFragment().show(fragmentManager, TAG);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_queue_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child manager restores its QueueFragment, so a new one is added
        // only when the container is empty.
        if (getChildFragmentManager().findFragmentById(R.id.queue_container) == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.queue_container, QueueFragment.newInstance()).commit();
        }
    }
}
