package com.caldanix.media.music.musicplayer.search.player.playback;

import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.media3.session.MediaNotification;
import unnamed.OneArgFunction;

/**
 * Forwards each result to postAsyncUpdate on the provider it was built with. The Object overload
 * casts, so an argument that is not a MediaNotification throws ClassCastException.
 */
final /* synthetic */ class AsyncNotificationUpdateForwarder extends FunctionReferenceImpl implements OneArgFunction {
    public AsyncNotificationUpdateForwarder(Object receiver) {
        super(1, receiver, LocalPlaybackMediaNotificationProvider.class, "postAsyncUpdate", "postAsyncUpdate(Landroidx/media3/session/MediaNotification;)V", 0);
    }

    public final void invoke(MediaNotification mediaNotification) {
        ((LocalPlaybackMediaNotificationProvider) this.receiver).postAsyncUpdate(mediaNotification);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((MediaNotification) obj);
        return kotlin.Unit.INSTANCE;
    }
}
