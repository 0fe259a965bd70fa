package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackCommand;
import com.caldanix.media.music.musicplayer.search.player.utils.MediaButtonIntentReceiver;

/**
 * Runs the headset button gestures MediaButtonIntentReceiver counts: message 1 is play held for
 * more than a second (next song), message 2 ends a press sequence whose count (arg1) picks
 * play/pause (1), next (2) or previous (3). The receiver's wake lock is released once no gesture
 * is pending.
 */
public final class MediaButtonHandler extends Handler {

    public MediaButtonHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        Context context = (Context) msg.obj;
        if (msg.what == 1) {
            MediaButtonIntentReceiver.suppressNext = true;
            MediaButtonIntentReceiver.dispatchCommand(context, LocalPlaybackCommand.NEXT);
        } else if (msg.what == 2) {
            LocalPlaybackCommand command = msg.arg1 == 2 ? LocalPlaybackCommand.NEXT
                    : msg.arg1 >= 3 ? LocalPlaybackCommand.PREVIOUS : LocalPlaybackCommand.TOGGLE_PLAYBACK;
            MediaButtonIntentReceiver.dispatchCommand(context, command);
        }
        if (!hasMessages(1) && !hasMessages(2) && MediaButtonIntentReceiver.wakeLock != null) {
            MediaButtonIntentReceiver.wakeLock.release();
            MediaButtonIntentReceiver.wakeLock = null;
        }
    }
}
