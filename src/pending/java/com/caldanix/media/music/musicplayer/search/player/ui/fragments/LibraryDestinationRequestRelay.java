package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import kotlinx.coroutines.flow.Flow;
import unnamed.ChannelClosedResult;
import unnamed.ChannelDefaults;
import unnamed.ChannelFlowImpl;
import unnamed.CoroutineErrors;
import unnamed.PlaybackUiHelper;

public final class LibraryDestinationRequestRelay {
    private final ChannelDefaults channel;
    private final Flow<LibraryDestinationRequest> requests;

    public LibraryDestinationRequestRelay() {
        // A capacity of Integer.MAX_VALUE, which coroutine channels treat as unbounded, means
        // offer should not be refused for lack of space.
        ChannelDefaults createdChannel = PlaybackUiHelper.createChannel(Integer.MAX_VALUE, 6, null);
        this.channel = createdChannel;
        this.requests = new ChannelFlowImpl(createdChannel, false);
    }

    public final Flow<LibraryDestinationRequest> getRequests() {
        return this.requests;
    }

    /**
     * Never suspends. Any result other than closed returns silently; only a closed channel is
     * reported, and that request is lost.
     */
    public final void send(LibraryDestinationRequest request) {
        ChannelDefaults sendChannel = this.channel;
        if (!(sendChannel.offer(request) instanceof ChannelClosedResult)) {
            return;
        }
        CoroutineErrors.reportError("Library destination request channel is closed");
    }
}
