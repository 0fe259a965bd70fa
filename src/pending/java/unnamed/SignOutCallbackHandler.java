/*
 * On sign-out completion, posts a SignOutDisconnectRunnable that wraps this handler through
 * client.A.B, so the follow-up work runs there rather than inside this callback.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zabk;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class SignOutCallbackHandler implements BaseGmsClient.SignOutCallbacks {

	public final zabk client;

	public SignOutCallbackHandler(zabk client) {
		this.client = client;
	}

	@Override
	public final void onSignOutComplete() {
		this.client.A.B.post(new SignOutDisconnectRunnable(this));
	}

}
