package unnamed;

import android.content.Context;
import android.media.session.MediaController;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import androidx.media3.session.legacy.IMediaSession;
import androidx.media3.session.legacy.MediaSessionCompat;

/**
 * The controller of the media controller copy (MultiRoleDelegate kind 18) below API 29: the framework
 * controller and the session's extra binder, which the session sends when asked.
 */
public class MediaControllerImplApi21 {
    public final MediaController frameworkController;
    public final ExtraBinder extraBinder = new ExtraBinder();

    public MediaControllerImplApi21(Context context, MediaSessionCompat.Token token) {
        frameworkController = new MediaController(context, token.getToken());
        frameworkController.sendCommand("android.support.v4.media.session.command.GET_EXTRA_BINDER", null,
                new ResultReceiver(new Handler(Looper.getMainLooper())) {
                    @Override
                    protected void onReceiveResult(int resultCode, Bundle resultData) {
                        if (resultData != null) {
                            extraBinder.binder = IMediaSession.Stub.asInterface(
                                    resultData.getBinder("android.support.v4.media.session.EXTRA_BINDER"));
                        }
                    }
                });
    }

    /** The extra binder, null until the session has sent it. */
    public static final class ExtraBinder {
        volatile IMediaSession binder;

        public IMediaSession get() {
            return binder;
        }
    }
}
