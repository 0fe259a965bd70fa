package unnamed;

import java.io.IOException;

/**
 * One stream of an HTTP/2 connection, seen from its write side: its sink, the bytes it may still
 * send under the peer's stream window, and the error code that reset it (0 while it is healthy).
 */
public final class FramedStream {
    public final int id;
    public final FramedConnection connection;
    public final FlowControlSink sink;
    public final PingTask writeTimeout = new PingTask(this);
    /** Bytes sent, and the most the peer's stream window allows. */
    public long writeBytesTotal;
    public long writeLimit;
    public int errorCode;
    public IOException errorException;

    public FramedStream(int id, FramedConnection connection, boolean outFinished) {
        this.id = id;
        this.connection = connection;
        this.writeLimit = connection.peerSettings.getInitialWindowSize();
        this.sink = new FlowControlSink(this, outFinished);
    }

    public synchronized int getErrorCode() {
        return errorCode;
    }

    /**
     * Throws when no more data may be sent: the sink is closed or finished, or the stream was reset.
     */
    public void checkOutNotClosed() {
        IOException failure = null;
        if (sink.closed) {
            failure = new IOException("stream closed");
        } else if (sink.outFinished) {
            failure = new IOException("stream finished");
        } else if (errorCode != 0) {
            failure = errorException != null ? errorException : new IOException("stream was reset: " + errorCode);
        }
        if (failure != null) {
            throw FramedConnection.<RuntimeException>sneaky(failure);
        }
    }

    /**
     * Once the sink is done and the stream was not reset, the connection drops the stream.
     */
    public void cancelStreamIfNecessary() {
        boolean done;
        synchronized (this) {
            done = errorCode == 0 && (sink.closed || sink.outFinished);
        }
        if (done) {
            connection.removeStream(id);
        }
    }

    /**
     * Resets the stream with errorCode now.
     */
    public void close(IOException cause, int errorCode) {
        if (closeInternal(errorCode, cause)) {
            connection.writeSynReset(id, errorCode);
        }
    }

    /**
     * Resets the stream with errorCode from the connection's writer queue.
     */
    public void closeLater(int errorCode) {
        if (closeInternal(errorCode, null)) {
            connection.writeSynResetLater(id, errorCode);
        }
    }

    private boolean closeInternal(int errorCode, IOException cause) {
        synchronized (this) {
            if (this.errorCode != 0 || sink.outFinished && sink.closed) {
                return false;
            }
            this.errorCode = errorCode;
            this.errorException = cause;
            notifyAll();
        }
        connection.removeStream(id);
        return true;
    }
}
