/*
 * Carries library destination requests from any sender to a collector through a coroutine channel,
 * which is exposed as a flow. Because receiveAsFlow is used, each request is delivered to only one
 * collector, even when several are collecting.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import unnamed.CoroutineErrors;

public final class LibraryDestinationRequestRelay {
    private final Channel<LibraryDestinationRequest> channel;
    private final Flow<LibraryDestinationRequest> requests;

    public LibraryDestinationRequestRelay() {
        // A capacity of Integer.MAX_VALUE is the unlimited buffer, so requests queue until they
        // are collected, even while no collector is active.
        Channel<LibraryDestinationRequest> createdChannel = ChannelKt.Channel(Integer.MAX_VALUE, BufferOverflow.SUSPEND, null);
        this.channel = createdChannel;
        this.requests = FlowKt.receiveAsFlow(createdChannel);
    }

    public final Flow<LibraryDestinationRequest> getRequests() {
        return this.requests;
    }

    /**
     * send does not suspend, so it can be called from ordinary non-coroutine code.
     */
    public final void send(LibraryDestinationRequest request) {
        Channel<LibraryDestinationRequest> sendChannel = this.channel;
        // With an unbounded buffer offer is refused only by a closed channel.
        if (sendChannel.offer(request)) {
            return;
        }
        // A failed offer is reported instead of thrown, so the caller carries on and the request
        // is dropped.
        CoroutineErrors.reportError("Library destination request channel is closed");
    }
}
