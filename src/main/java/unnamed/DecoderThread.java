/*
 * A Thread whose run() does one of three jobs, chosen by kind. Kind 0 drives a BufferedDecoder
 * until its loop reports it is done, kind 1 runs a Function0 once, and any other kind hands the
 * payload, which must then be a String, to zza on a new zzr. The BufferedDecoder constructor fixes
 * kind 0 and names the thread ExoPlayer:SimpleDecoder; the general constructor keeps the default
 * thread name.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.google.android.gms.ads.internal.util.client.zzr;

public final class DecoderThread extends Thread {

    public final int kind;

    public final Object payload;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BufferedDecoder decoder = (BufferedDecoder) payload;
                try {
                    // Loops until decoder.decodeLoop() returns false, with all the work done inside it. An
                    // interrupt ends the loop and is passed to
                    // Preconditions2.throwIllegalStateFromCause.
                    while (decoder.decodeLoop()) {
                        // Do nothing.
                    }
                } catch (final InterruptedException e) {
                    Preconditions2.throwIllegalStateFromCause(e);
                }
                break;
            case 1:
                Function0 action = (Function0) payload;
                // Runs on this thread and the returned value is dropped.
                action.invoke();
                break;
            default:
                zzr instance =
                        new zzr(null);
                instance.zza((String) payload);
                break;
        }
    }

    public DecoderThread(int kind, Object payload) {
        super();
        this.kind = kind;
        this.payload = payload;
    }

    public DecoderThread(BufferedDecoder decoder) {
        super("ExoPlayer:SimpleDecoder");
        kind = 0;
        this.payload = decoder;
    }
}
