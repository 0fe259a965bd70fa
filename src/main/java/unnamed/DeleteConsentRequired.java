/*
 * Mutation result holding a request id and the IntentSender needed to ask the user to consent to a
 * delete. Equality and hashing combine both fields.
 */
package unnamed;

import android.content.IntentSender;

public final class DeleteConsentRequired implements MutationResult {
	public final long requestId;
	public final IntentSender intentSender;

	public DeleteConsentRequired(long requestId, IntentSender intentSender) {
		super();
		// getClass throws NullPointerException for a null sender, so intentSender is never null
		// once constructed.
		intentSender.getClass();
		this.requestId = requestId;
		this.intentSender = intentSender;
	}

	public final boolean equals(Object obj) {
		if(this == obj) {
			return true;
		}
		if(!(obj instanceof DeleteConsentRequired)) {
			return false;
		}
		DeleteConsentRequired deleteconsentrequired = (DeleteConsentRequired) obj;
		if(requestId != deleteconsentrequired.requestId) {
			return false;
		}
		if(!PlaybackUtils.objectsEqual(intentSender, deleteconsentrequired.intentSender)) {
			return false;
		}
		return true;
	}

	public final int hashCode() {
		long l = requestId;
		// Folds the 64-bit id to 32 bits by XOR of its high and low halves, then adds the sender's
		// hash; for requestId 1 the result is 31 plus the sender's hash.
		return(int) (int) (l ^ l >>> 32) * 31 + intentSender.hashCode();
	}

	public final String toString() {
		return "DeleteConsentRequired(requestId=" + requestId + ", intentSender=" + intentSender + ")";
	}
}
