package unnamed;

import android.content.IntentSender;

/**
 * A tag write that needs the user's consent first: the request id and the consent prompt.
 */
public final class ConsentFailureResult implements MutationResult {
    public final long requestId;
    public final IntentSender intentSender;

    public ConsentFailureResult(long requestId, IntentSender intentSender) {
        this.requestId = requestId;
        this.intentSender = intentSender;
    }
}
