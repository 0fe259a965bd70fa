/*
 * Looper-bound message handler that serves three kinds of owner, chosen by kind at construction,
 * and casts owner to the matching type inside handleMessage. Kind 0 dispatches on message.what to
 * work on a zaaz owner. Kind 1 runs a queued PendingStateTask under the zabd owner's lock or
 * rethrows a posted RuntimeException. Every other kind hands a PendingResult to a zacs owner or
 * rethrows a posted exception on the looper thread. Unrecognized what codes return with no visible
 * effect.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zaaz;
import com.google.android.gms.common.api.internal.zabd;
import com.google.android.gms.common.api.internal.zaci;
import com.google.android.gms.common.api.internal.zacs;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.base.zao;

import java.util.concurrent.locks.Lock;

public final class CallbackHandler extends zao {
    public final Object owner;
    public final int kind;

    public CallbackHandler(Object owner, Looper looper, int type) {
        super(looper);
        this.kind = type;
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                int idx = message.what;
                zaaz instance = (zaaz) this.owner;
                switch (idx) {
                    case 1:
                        // For what 1, e runs only if a returns true, and both calls happen while
                        // the owner's lock p is held, which finally releases even if e throws.
                        Lock lock = instance.p;
                        lock.lock();
                        try {
                            if (instance.a()) {
                                instance.e();
                            }
                            return;
                        } finally {
                            lock.unlock();
                        }
                    case 2:
                        instance.c();
                        return;
                    default:
                        int size = String.valueOf(idx).length();
                        StringBuilder sb = new StringBuilder(size + 20);
                        return;
                }
            case 1:
                int what1 = message.what;
                if (what1 != 1) {
                    if (what1 == 2) {
                        // The RuntimeException carried in obj is thrown on this handler's thread.
                        throw (RuntimeException) message.obj;
                    }
                    int length = String.valueOf(what1).length();
                    StringBuilder sb1 = new StringBuilder(length + 20);
                    return;
                }
                PendingStateTask task = (PendingStateTask) message.obj;
                zabd helper = (zabd) this.owner;
                task.getClass();
                helper.i.lock();
                try {
                    // The task runs only if the owner's y field still equals the state the task
                    // expected; a task queued before a state change is dropped without notice.
                    if (helper.y == task.expectedState) {
                        task.run();
                    }
                    return;
                } finally {
                    helper.i.unlock();
                }
            default:
                int what = message.what;
                switch (what) {
                    case 0:
                        zacs impl = (zacs) this.owner;
                        PendingResult result = (PendingResult) message.obj;
                        // Result handling is serialized on the owner's e monitor, and b must be
                        // set, or checkNotNull throws.
                        synchronized (impl.e) {
                            zacs resultImpl = (zacs) Preconditions.checkNotNull(impl.b);
                            // There are three outcomes: a null result becomes a failure Status
                            // with the message "Transform returned null", a zaci result passes on
                            // its a field, and any other result is handed over through zaa.
                            if (result == null) {
                                resultImpl.b(new Status(13, "Transform returned null"));
                                return;
                            } else if (result instanceof zaci) {
                                resultImpl.b(((zaci) result).a);
                                return;
                            } else {
                                resultImpl.zaa(result);
                                return;
                            }
                        }
                    case 1:
                        RuntimeException e2 = (RuntimeException) message.obj;
                        String strValueOf = "Runtime exception on the transformation worker thread: "
                                .concat(String.valueOf(e2.getMessage()));
                        // An exception posted with what 1 is thrown on the looper thread rather
                        // than returned to a caller.
                        throw e2;
                    default:
                        int what2 = String.valueOf(what).length();
                        StringBuilder sb2 = new StringBuilder(what2 + 59);
                        return;
                }
        }
    }
}
