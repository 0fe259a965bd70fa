/*
 * Acts on one recording; the source navigator's play-station button runs it.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation;

import androidx.annotation.NonNull;

import unnamed.RecordingInfo;

public interface RadioRecordingItemAction {

    void run(@NonNull RecordingInfo recording);
}
