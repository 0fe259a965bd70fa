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

/**
 * Handler for three owner types, chosen by kind: 0 is zaaz, 1 is zabd and any other value is zacs.
 * The owner cast must match kind.
 */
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
        // Every kind copies play-services-base internals (zaaz, zabd, zacs and their private
        // members) and nothing in the program builds this handler; the kinds are in
        // CallbackHandlerLibraryCopies, so a message is left unhandled.
    }
}
