/*
 * A Consumer whose kind picks a LocalPlaybackService logging call for the stored id. Kind 0 casts
 * the value to Boolean as a result; any other kind casts it to Throwable as a failure.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackService;

public final class PlaybackCallback2 implements Consumer2 {
    public final int kind;
    public final long chatId;

    /**
     * Arguments come id first and kind second, the reverse of the field order.
     */
    public PlaybackCallback2(long j, int i) {
        this.kind = i;
        this.chatId = j;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                LocalPlaybackService.logQualifiedPlayResult(this.chatId, (Boolean) obj);
                break;
            default:
                LocalPlaybackService.logQualifiedPlayFailure(this.chatId, (Throwable) obj);
                break;
        }
    }
}
