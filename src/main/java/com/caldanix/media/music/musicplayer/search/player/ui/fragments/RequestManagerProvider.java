/*
 * Lets an implementer hand out the Glide RequestManager that its image loads use.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import com.bumptech.glide.RequestManager;

public interface RequestManagerProvider {
    RequestManager getRequestManager();
}
