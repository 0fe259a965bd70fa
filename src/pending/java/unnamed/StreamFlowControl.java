/*
 * Controls outbound flow for one stream: window is this stream's send credit, pendingData queues
 * bytes, and connection.flowControl is another StreamFlowControl whose window is the
 * connection-wide credit. writeAvailable drains pendingData within the smallest of the caller's
 * limit and both windows; writeData splits each chunk into frames, debits both windows, writes
 * through the connection's TransportWriter and lowers the allocation's availableBytes.
 */
package unnamed;

import java.io.IOException;

public final class StreamFlowControl {

    public final DataSourceResult connection;
    public final int streamId;
    /**
     * Can go negative, since increaseWindow applies negative deltas without a check.
     */
    public int window;
    public final StreamAllocation allocation;
    public final Buffer pendingData = new Buffer();
    public boolean endStream = false;
    public int sentBytes;

    public StreamFlowControl(DataSourceResult connection, int streamId, int initialWindow, StreamAllocation allocation) {
        this.connection = connection;
        this.streamId = streamId;
        this.window = initialWindow;
        this.allocation = allocation;
    }

    public final int increaseWindow(int delta) {
        // Only positive deltas are checked. Example: window 2147483000 with delta 1000 exceeds the
        // 647 of headroom, so the overflow is reported instead of added.
        if (delta > 0 && (delta > Integer.MAX_VALUE - this.window)) {
            Assertions.throwIllegalArgumentWithIndex(this.streamId, "Window size overflow for stream: ");
            return 0;
        }
        this.window += delta;
        return this.window;
    }

    public final void writeData(int bytes, Buffer buffer, boolean endStream) {
        // A do-while, so one write happens even when bytes is 0. Example with a max frame size of
        // 16384: 40000 bytes go out as 16384, 16384 and 7232.
        do {
            int toWrite = Math.min(bytes, ((TransportWriter) this.connection.transport).stream.flow.maxFrameSize);
            ((StreamFlowControl) this.connection.flowControl).increaseWindow(-toWrite);
            increaseWindow(-toWrite);
            boolean becameReady = false;
            try {
                ((TransportWriter) this.connection.transport).writeData(buffer.size == ((long) toWrite) && endStream, this.streamId, buffer, toWrite);
            } catch (IOException e) {
                Assertions.throwRuntime(e);
                return;
            }
            StreamAllocation alloc = this.allocation;
            synchronized (alloc.lock) {
                Internal.checkState(alloc.streamAllocated, "onStreamAllocated was not called, but it seems the stream is active");
                int oldBytes = alloc.availableBytes;
                boolean oldWasHigh = oldBytes >= 32768;
                int newBytes = oldBytes - toWrite;
                alloc.availableBytes = newBytes;
                boolean newIsLow = newBytes < 32768;
                // Signal only when the queued bytes cross below the threshold.
                if (oldWasHigh && newIsLow) {
                    becameReady = true;
                }
            }
            if (becameReady) {
                // Signalled only after the lock has been released.
                alloc.signalWindowUpdate();
            }
            bytes -= toWrite;
        } while (bytes > 0);
    }

    public final void writeAvailable(int bytes, RetryPolicy policy) {
        int received = 0;
        // Example: bytes 10000, stream window 6000, connection window 8000 and 7000 pending give
        // capacity 6000, so 6000 bytes go without the end flag, the stream window drops to 0 and
        // the loop ends.
        int capacity = Math.min(bytes, Math.min(this.window, ((StreamFlowControl) this.connection.flowControl).window));
        while (this.pendingData.size > 0 && capacity > 0) {
            if (capacity >= this.pendingData.size) {
                int pending = (int) this.pendingData.size;
                received += pending;
                writeData(pending, this.pendingData, this.endStream);
            } else {
                received += capacity;
                writeData(capacity, this.pendingData, false);
            }
            // Counts one per chunk written.
            policy.retryCount++;
            capacity = Math.min(bytes - received, Math.min(this.window, ((StreamFlowControl) this.connection.flowControl).window));
        }
    }
}
