package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * A shared object whose role is chosen by kind: a pool or cache handed to its users, the source of
 * a package's signatures (kind 10), the trimmer that cuts over-long stack traces (kind 25), or the
 * receiver of a fixed paging list (kind 28), which has no loads to call off.
 */
public class ObjectPool implements Cancellable {
    /** Frames kept by trim. */
    public static final int MAX_FRAMES = 1024;

    public final int kind;

    public ObjectPool(int kind) {
        this.kind = kind;
    }

    /** The signatures a package was signed with; 64 is PackageManager.GET_SIGNATURES. */
    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    /**
     * Keeps at most MAX_FRAMES frames: the first and the last half of them, so that both the
     * throwing frame and the entry point stay.
     */
    public StackTraceElement[] trim(StackTraceElement[] elements) {
        if (elements.length <= MAX_FRAMES) {
            return elements;
        }
        int head = MAX_FRAMES / 2;
        int tail = MAX_FRAMES - head;
        StackTraceElement[] trimmed = new StackTraceElement[MAX_FRAMES];
        System.arraycopy(elements, 0, trimmed, 0, head);
        System.arraycopy(elements, elements.length - tail, trimmed, head, tail);
        return trimmed;
    }

    /** A fixed paging list loads nothing, so there is nothing to call off. */
    @Override
    public void cancel() {
    }
}
