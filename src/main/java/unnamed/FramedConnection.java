package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * One HTTP/2 connection: its open streams, the peer's settings, the frame writer, the connection
 * flow-control window, and the queues that run its writer and settings work.
 */
public final class FramedConnection {
    /**
     * Told of each stream the peer opens and of each change of the peer's settings.
     */
    public interface Listener {
        void onStream(FramedStream stream);

        void onSettings(FramedConnection connection, PeerSettings settings);
    }

    public final String connectionName;
    public final Listener listener;
    public final FrameWriter writer;
    public final Map<Integer, FramedStream> streams = new LinkedHashMap<>();
    public final Set<Integer> currentPushRequests = new LinkedHashSet<>();
    public final TaskScheduleQueue writerQueue;
    public final TaskScheduleQueue settingsQueue;
    /** Told of pushed streams; every push is refused with a reset when it is set. */
    public Object pushObserver;
    public PeerSettings peerSettings = new PeerSettings();
    public long pingsSent;
    public long pongsReceived;
    public long pongDeadlineNs;
    /** Bytes sent on all streams, and the most the peer's connection window allows. */
    public long writeBytesTotal;
    public long writeBytesMaximum = 65535;
    public int lastGoodStreamId;
    public boolean isShutdown;

    public FramedConnection(String connectionName, ByteSink sink, Listener listener) {
        this.connectionName = connectionName;
        this.listener = listener;
        this.writer = new FrameWriter(sink);
        this.writerQueue = new TaskScheduleQueue(connectionName + " writer");
        this.settingsQueue = new TaskScheduleQueue(connectionName + " settings");
    }

    /**
     * Sends byteCount bytes of buffer on the stream, in frames no larger than the writer allows,
     * waiting while the connection window is used up. Only the last frame carries outFinished.
     */
    public void writeData(int streamId, boolean outFinished, Buffer buffer, long byteCount) {
        if (byteCount == 0) {
            writer.data(outFinished, streamId, buffer, 0);
            return;
        }
        while (byteCount > 0) {
            int toWrite;
            synchronized (this) {
                try {
                    while (writeBytesTotal >= writeBytesMaximum) {
                        if (!streams.containsKey(streamId)) {
                            throw new IOException("stream closed");
                        }
                        wait();
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw FramedConnection.<RuntimeException>sneaky(new java.io.InterruptedIOException());
                } catch (IOException e) {
                    throw FramedConnection.<RuntimeException>sneaky(e);
                }
                toWrite = (int) Math.min(Math.min(byteCount, writeBytesMaximum - writeBytesTotal), writer.maxDataLength());
                writeBytesTotal += toWrite;
            }
            byteCount -= toWrite;
            writer.data(outFinished && byteCount == 0, streamId, buffer, toWrite);
        }
    }

    public synchronized FramedStream removeStream(int streamId) {
        FramedStream stream = streams.remove(streamId);
        notifyAll();
        return stream;
    }

    /**
     * Resets the stream now, on the calling thread.
     */
    public void writeSynReset(int streamId, int errorCode) {
        writer.resetStream(streamId, errorCode);
    }

    /**
     * Resets the stream from the writer queue; a failed write closes the connection.
     */
    public void writeSynResetLater(int streamId, int errorCode) {
        writerQueue.schedule(new Task2(connectionName + "[" + streamId + "] writeSynReset", true) {
            @Override
            public long runOnce() {
                try {
                    writeSynReset(streamId, errorCode);
                } catch (Exception e) {
                    close(2, 2, e instanceof IOException ? (IOException) e : new IOException(e));
                }
                return -1L;
            }
        }, 0L);
    }

    /**
     * Ends the connection: tells the peer with connectionCode, closes each open stream with
     * streamCode and cause, then closes the writer and stops the queues.
     */
    public void close(int connectionCode, int streamCode, IOException cause) {
        FramedStream[] open = null;
        synchronized (this) {
            if (!isShutdown) {
                isShutdown = true;
                try {
                    writer.goAway(lastGoodStreamId, connectionCode);
                } catch (Exception ignored) {
                }
            }
            if (!streams.isEmpty()) {
                open = streams.values().toArray(new FramedStream[0]);
                streams.clear();
            }
        }
        if (open != null) {
            for (FramedStream stream : open) {
                try {
                    stream.close(cause, streamCode);
                } catch (Exception ignored) {
                }
            }
        }
        try {
            writer.close();
        } catch (Exception ignored) {
        }
        writerQueue.shutdown();
        settingsQueue.shutdown();
    }

    /**
     * Throws t without declaring it, so checked IOExceptions pass through the sink methods.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
