package com.caldanix.media.music.musicplayer.search.player.playback;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;

import java.util.List;

import unnamed.EmptyList;

/**
 * Provides Cast options for local playback.
 */
public final class LocalCastOptionsProvider implements OptionsProvider {
    @Override
    @NonNull
    public List<SessionProvider> getAdditionalSessionProviders(@NonNull Context context) {
        // No extra session providers; only the default Cast session is used.
        return EmptyList.INSTANCE;
    }

    @Override
    @NonNull
    public CastOptions getCastOptions(@NonNull Context context) {
        // Saved sessions resume, reconnection is on, remote-to-local transfer is allowed, and the
        // receiver app stops when the session ends. The receiver is the default media receiver
        // (the placeholder id stood for none, which Cast refuses).
        return new CastOptions.Builder()
                .setReceiverApplicationId(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)
                .setResumeSavedSession(true)
                .setEnableReconnectionService(true)
                .setRemoteToLocalEnabled(true)
                .setStopReceiverApplicationWhenEndingSession(true)
                .build();
    }
}
