/*
 * Thread factory whose kind code sets the name and flags of each thread it creates for background
 * work. Kinds 0, 2, 3, 4 and the default are marked daemon; kind 1 is not marked daemon and is set
 * to minimum priority.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory4 implements ThreadFactory {
    public final int kind;

    public NamedThreadFactory4(int i) {
        this.kind = i;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread thread;
        switch (this.kind) {
            case 0:
                thread = new Thread(runnable, "artwork-failure-cache");
                thread.setDaemon(true);
                break;
            case 1:
                thread = new Thread(runnable, "CurrentStationSnapshot");
                // This thread stays non-daemon.
                thread.setPriority(Thread.MIN_PRIORITY);
                break;
            case 2:
                thread = new Thread(runnable, "local-music-grid-palette");
                thread.setDaemon(true);
                break;
            case 3:
                // Each kind 3 thread takes a fresh number from the shared counter, incremented
                // before use, so names differ across threads.
                thread = new Thread(runnable, MessageFormatter.appendNumber(RadioDirectoryRepository.requestCounter.incrementAndGet(), "radio-dir-fetch-"));
                thread.setDaemon(true);
                break;
            case 4:
                thread = new Thread(runnable, "radio-list-state-writer");
                thread.setDaemon(true);
                break;
            // Any kind outside 0 to 4 takes the writer name.
            default:
                thread = new Thread(runnable, "radio-room-writer");
                thread.setDaemon(true);
                break;
        }
        return thread;
    }
}
