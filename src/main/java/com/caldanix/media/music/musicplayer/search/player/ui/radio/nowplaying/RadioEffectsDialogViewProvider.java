/*
 * Supplies a view on demand.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.view.View;

public interface RadioEffectsDialogViewProvider {

    View getView();
}
