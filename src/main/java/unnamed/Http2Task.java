/*
 * Runs one of three HTTP/2 connection jobs chosen by kind. Kind 0 hands merged peer settings to
 * the connection listener, and kind 1 announces a new stream to that listener. Any other kind
 * merges newly received settings into the connection, acknowledges them, schedules a kind 0 task
 * carrying the merged result and then widens or narrows every open stream's write limit. Every
 * branch returns -1.
 */
package unnamed;

import java.io.IOException;

public final class Http2Task extends Task2 {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public Http2Task(int kind, Object owner, Object payload, String name) {
        super(name, true);
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override // unnamed.Task2
    public final long runOnce() {
        switch (this.kind) {
            case 0: {
                FramedConnection connection = (FramedConnection) this.owner;
                // The payload is the ObjectRef filled in by the settings branch, so element holds
                // the merged settings rather than the received frame alone.
                connection.listener.onSettings(connection, (PeerSettings) ((kotlin.jvm.internal.Ref.ObjectRef) this.payload).element);
                return -1L;
            }
            case 1:
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    ((FramedConnection) this.owner).listener.onStream((FramedStream) this.payload);
                } catch (IOException e) {
                    // A listener failing with IOException is logged at level 4 and the stream is
                    // closed with code 2; an IOException from that close is ignored, so the task
                    // still returns normally.
                    String message = "Http2Connection.Listener failure for " + ((FramedConnection) this.owner).connectionName;
                    okhttp3.internal.platform.Platform platform = okhttp3.internal.platform.Platform.get();
                    platform.log(4, message, e);
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        ((FramedStream) this.payload).close(e, 2);
                    } catch (IOException e2) {
                    }
                }
                return -1L;
            default: {
                ConnectionReader reader = (ConnectionReader) this.owner;
                PeerSettings settings = (PeerSettings) this.payload;
                // Created before the locks so the merged settings computed inside them can be read
                // both by the kind 0 task and by the acknowledgement write.
                kotlin.jvm.internal.Ref.ObjectRef newSettingsHolder = new kotlin.jvm.internal.Ref.ObjectRef();
                FramedConnection connection = reader.connection;
                int index;
                long delta;
                FramedStream[] streamsToUpdate;
                // Locks are taken writer first, then connection; the writer stays held through the
                // acknowledgement write below.
                synchronized (connection.writer) {
                    synchronized (connection) {
                        PeerSettings previous = connection.peerSettings;
                        PeerSettings merged = new PeerSettings();
                        index = 0;
                        // Merge the current peer settings with the received ones.
                        for (int id = 0; id < 10; id++) {
                            if ((1 << id & previous.mask) != 0) {
                                merged.set(id, previous.values[id]);
                            }
                        }
                        // Received ids are applied after the previous ones, so a received value
                        // overrides an existing one.
                        for (int id = 0; id < 10; id++) {
                            if ((1 << id & settings.mask) != 0) {
                                merged.set(id, settings.values[id]);
                            }
                        }
                        newSettingsHolder.element = merged;
                        // For example, a merged initial window size of 100000 against a previous
                        // 65535 gives a delta of 34465.
                        delta = (long) merged.getInitialWindowSize() - previous.getInitialWindowSize();
                        // Streams are copied into an array only when the window changed and
                        // streams exist, so the per-stream update below can run after both locks
                        // are released.
                        if (delta != 0L && !connection.streams.isEmpty()) {
                            streamsToUpdate = (FramedStream[]) connection.streams.values().toArray(new FramedStream[0]);
                        } else {
                            streamsToUpdate = null;
                        }
                        connection.peerSettings = (PeerSettings) newSettingsHolder.element;
                        TaskScheduleQueue queue = connection.settingsQueue;
                        String taskName = connection.connectionName + " onSettings";
                        queue.schedule(new Http2Task(0, connection, newSettingsHolder, taskName), 0L);
                    }
                    try {
                        connection.writer.applyAndAckSettings((PeerSettings) newSettingsHolder.element);
                    } catch (IOException e) {
                        // A failed acknowledgement closes the whole connection with codes 2 and 2.
                        connection.close(2, 2, e);
                    }
                }
                if (streamsToUpdate != null) {
                    int length = streamsToUpdate.length;
                    while (index < length) {
                        FramedStream stream = streamsToUpdate[index];
                        // Each stream's writeLimit moves by delta under that stream's own lock,
                        // and threads waiting on the stream are woken only when delta is positive,
                        // as when 34465 is added.
                        synchronized (stream) {
                            stream.writeLimit += delta;
                            if (delta > 0L) {
                                stream.notifyAll();
                            }
                            index++;
                        }
                    }
                }
                return -1L;
            }
        }
    }
}
