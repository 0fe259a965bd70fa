/*
 * Wraps an InputConnection so a listener gets the first chance to handle content an input method
 * commits, such as images. Only if the listener declines does the call reach the wrapped
 * connection. The false passed to the wrapper marks it as not mutable.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitInputConnection extends InputConnectionWrapper {
    public final ContentCommitListener contentListener;

    public ContentCommitInputConnection(InputConnection inputConnection, ContentCommitListener contentCommitListener) {
        super(inputConnection, false);
        this.contentListener = contentCommitListener;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        CrashReporter payload = null;
        // InputContentInfo exists only from API 25, so on older devices or with null info the
        // listener receives a null payload.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            payload = new CrashReporter(29, new InputContentHolder(inputContentInfo));
        }
        // When the listener returns true the wrapped connection never sees the commit.
        if (this.contentListener.onCommitContent(payload, flags, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, bundle);
    }
}
