/*
 * Holds the suspended state of MediaSessionCallback.lockWithRetry. On resumption, invokeSuspend
 * stores the delivered result, sets the sign bit of labelState and calls lockWithRetry again with
 * this object, so the call continues from the state saved here instead of starting over.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileWriteContinuation extends ContinuationImpl {
    public FileOutputStream outputStream;
    public final MediaSessionCallback owner;
    public Object result;
    public int labelState;
    public long writtenBytes;

    public FileWriteContinuation(MediaSessionCallback mediaSessionCallback, ContinuationImpl continuation) {
        super(continuation);
        this.owner = mediaSessionCallback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.lockWithRetry(null, this);
    }
}
