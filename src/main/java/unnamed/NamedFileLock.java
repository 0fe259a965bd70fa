/*
 * Pairs a per-name ReentrantLock, shared by every instance built with the same file name through a
 * static map, with an optional ProcessLock for the name plus ".lck"; construction only prepares
 * the locks and acquires neither.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class NamedFileLock {
    public static final DummyMediaDrm LOCK_MONITOR = new DummyMediaDrm(14);
    public static final LinkedHashMap LOCKS_BY_NAME = new LinkedHashMap();
    public final ReentrantLock lock;
    public final ProcessLock fileLock;

    public NamedFileLock(String filename, boolean EnableMultiProcess) {
        ReentrantLock value;
        // The lookup and insert run under LOCK_MONITOR so two threads asking for a new name get
        // the same lock object.
        synchronized (LOCK_MONITOR) {
            LinkedHashMap hashMap = LOCKS_BY_NAME;
            Object v = hashMap.get(filename);
            if (v == null) {
                v = new ReentrantLock();
                hashMap.put(filename, v);
            }
            value = (ReentrantLock) v;
        }
        this.lock = value;
        ProcessLock fileLock;
        if (EnableMultiProcess) {
            fileLock = new ProcessLock();
            fileLock.lockFileName = filename.concat(".lck");
        } else {
            fileLock = null;
        }
        this.fileLock = fileLock;
    }
}
