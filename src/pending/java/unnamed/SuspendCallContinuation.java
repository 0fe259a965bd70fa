/*
 * Continuation for SuspendCallOwner.process. Its public fields carry that call's values between
 * suspensions, and each resume hands control straight back to process.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;

/**
 * Continuation class for suspend function calls.
 */
public final class SuspendCallContinuation extends ContinuationImpl {
    public BrowseEntry contextRecord;
    public DownloadSource payload;
    public String tag;
    public MusicSubFilter mode;
    public RadioSubFilterSnapshotState kind;
    public String name;
    public List entries;
    public int offset;
    public Object result;
    public int suspendFlags;
    public final SuspendCallOwner owner;

    public SuspendCallContinuation(SuspendCallOwner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of suspendFlags is set before re-entering process. The call passes only
        // this continuation, with null or 0 for every other argument.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.process(null, null, null, null, 0, null, this);
    }
}
