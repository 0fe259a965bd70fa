package com.caldanix.media.music.musicplayer.search.player.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.ProEqualizerFragment;

/**
 * Shows the equalizer (ProEqualizerFragment) in a dialog over the player screens.
 */
public final class ProEqualizerDialogFragment extends DialogFragment {
    public static final String TAG = "ProEqualizerDialog";

    public static void show(FragmentManager fragmentManager) {
        // A second tap while the dialog is up does not stack another one.
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            new ProEqualizerDialogFragment().show(fragmentManager, TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        // A fixed id, so the restored equalizer finds its container after recreation.
        frame.setId(android.R.id.custom);
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(view.getId(), new ProEqualizerFragment()).commit();
        }
    }
}
