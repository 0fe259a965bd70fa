package unnamed;

import android.content.Context;

public final class ResultForwarder implements ResultListener2 {
    public final EventBus sink;
    public final Context context;

    public ResultForwarder(EventBus eventBus, Context context) {
        this.sink = eventBus;
        this.context = context;
    }

    @Override
    public final void onEvent(PlaybackEvent playbackEvent) {
        // Theme settings are read again for every result and sent along with the event's type and
        // payload.
        sink.dispatch(
                new ResultEvent(playbackEvent.id,
                        playbackEvent.reason,
                        StationPlaybackUtils.loadThemeSettings(this.context)
                )
        );
    }
}
