/*
 * Zero-argument action with two kinds, each preparing a file in the configured directory. Kind 0
 * loads the native library, prepares the counter file, truncates it and creates a native shared
 * counter on it, returning a SharedCounterHolder. Any other kind prepares the data file and
 * returns it. Paths are the directory's absolute path joined directly to the name with no
 * separator added, so each name must carry its own.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.os.ParcelFileDescriptor;

import androidx.datastore.core.NativeSharedCounter;

import java.io.File;
import java.io.IOException;

public final class SharedCounterInitializer extends Lambda implements ZeroArgAction {
    public final int kind;
    public final FileConfig storage;

    public SharedCounterInitializer(FileConfig config, int kind) {
        super(0);
        this.kind = kind;
        this.storage = config;
    }

    @Override // unnamed.ZeroArgAction
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    // Loaded before any NativeSharedCounter call; repeated loads of the same
                    // library name are ignored by the JVM.
                    System.loadLibrary("datastore_shared_counter");
                    String string = this.storage.counterFileName;
                    File file = new File(this.storage.directory.getAbsolutePath() + string);
                    FileConfig.prepareFile(file);
                    ParcelFileDescriptor fileDescriptor = null;
                    try {
                        fileDescriptor = ParcelFileDescriptor.open(file, 939524096);
                        int i = fileDescriptor.getFd();
                        NativeSharedCounter nativeSharedCounter = SharedCounterHolder.SHARED_COUNTER;
                        // A nonzero result from truncation fails with IOException before any
                        // counter is created.
                        if (nativeSharedCounter.nativeTruncateFile(i) != 0) {
                            throw new IOException("Failed to truncate counter file");
                        }
                        long sharedCounterAddr = nativeSharedCounter.nativeCreateSharedCounter(i);
                        // A negative address is the failure signal and also ends in IOException.
                        if (sharedCounterAddr < 0) {
                            throw new IOException("Failed to mmap counter file");
                        }
                        return new SharedCounterHolder(sharedCounterAddr);
                    } finally {
                        // The descriptor is closed after a successful open whether the counter is
                        // created or not.
                        if (fileDescriptor != null) {
                            fileDescriptor.close();
                        }
                    }
                default:
                    // No native step for this kind; only the data file is prepared.
                    String string2 = this.storage.fileName;
                    File file2 = new File(this.storage.directory.getAbsolutePath() + string2);
                    FileConfig.prepareFile(file2);
                    return file2;
            }
        } catch (Throwable throwable) {
            // IOException and other checked exceptions propagate without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
