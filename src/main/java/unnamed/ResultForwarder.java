/*
 * Forwards each playback event's id and reason, with theme settings loaded anew from the context,
 * as a ResultEvent into a channel.
 */
package unnamed;

import android.content.Context;

import kotlinx.coroutines.channels.SendChannel;

public final class ResultForwarder implements ThemeRefreshListener {
    public final SendChannel sink;
    public final Context context;

    public ResultForwarder(SendChannel eventBus, Context context) {
        this.sink = eventBus;
        this.context = context;
    }

    @Override
    public final void onEvent(PlaybackEvent playbackEvent) {
        // trySendBlocking blocks the calling thread until the channel accepts the event or is
        // closed.
        kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(sink,
                new ResultEvent(playbackEvent.id,
                        playbackEvent.reason,
                        StationPlaybackUtils.loadThemeSettings(this.context)
                )
        );
    }
}
