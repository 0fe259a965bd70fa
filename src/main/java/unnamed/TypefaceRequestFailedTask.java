package unnamed;

import androidx.core.provider.FontsContractCompat;

/**
 * Tells a font request's callback that the request failed with this code
 * (MultiRoleDelegate.onTypefaceResult, kind 0).
 */
public final class TypefaceRequestFailedTask implements Runnable {
    public final int reason;
    public final int kind;
    public final FontsContractCompat.FontRequestCallback callback;

    public TypefaceRequestFailedTask(int reason, int kind, FontsContractCompat.FontRequestCallback callback) {
        this.reason = reason;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(reason);
    }
}
