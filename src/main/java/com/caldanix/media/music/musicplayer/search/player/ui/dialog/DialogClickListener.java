/*
 * Routes a click to one of two dialog handlers according to kind. Kind 0 passes source as a
 * PresetItem and holder as a PresetViewHolder to PresetAdapter.onCheckBoxClicked. Any other kind
 * passes source as an ItemAdapter and holder as an InclExclItem to ItemAdapter.onItemClicked,
 * along with the clicked view.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.dialog;

import android.view.View;

import unnamed.InclExclItem;

public final class DialogClickListener implements View.OnClickListener {
    public final Object holder;
    public final Object source;
    public final int kind;

    public DialogClickListener(Object source, Object holder, int kind) {
        this.kind = kind;
        this.source = source;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The casts run only when a click arrives, so an instance built with objects that do not
        // match its kind throws ClassCastException then, not at construction.
        switch (this.kind) {
            case 0: {
                Object holder = this.holder;
                Object source = this.source;
                ImageThemePresetChooserDialog.PresetAdapter.onCheckBoxClicked(
                        (ImageThemePresetChooserDialog.PresetItem) source,
                        (ImageThemePresetChooserDialog.PresetViewHolder) holder, view);
                break;
            }
            default: {
                Object holder = this.holder;
                Object source = this.source;
                InclExclDialog.ItemAdapter.onItemClicked((InclExclDialog.ItemAdapter) source, (InclExclItem) holder, view);
                break;
            }
        }
    }
}
