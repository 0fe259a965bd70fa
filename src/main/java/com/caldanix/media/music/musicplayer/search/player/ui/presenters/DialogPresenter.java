package com.caldanix.media.music.musicplayer.search.player.ui.presenters;

import androidx.fragment.app.DialogFragment;

/**
 * Shows a dialog built by a menu action (the song popup's edit-tags and delete dialogs).
 */
public interface DialogPresenter {
    void accept(DialogFragment dialog);
}
