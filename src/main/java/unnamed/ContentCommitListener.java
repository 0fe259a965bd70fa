package unnamed;

import android.os.Bundle;

/**
 * Offered rich content an input method commits (ContentCommitInputConnection); true consumes it.
 */
public interface ContentCommitListener {
    boolean onCommitContent(CrashReporter payload, int flags, Bundle opts);
}
