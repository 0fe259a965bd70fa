/*
 * Calls disconnect on the object that client.zaf() returns, passing its full class name from
 * getName followed by " disconnecting because it was signed out."
 */
package unnamed;

import com.google.android.gms.common.api.internal.zabk;

public final class SignOutDisconnectRunnable implements Runnable {
    public final SignOutCallbackHandler owner;

    public SignOutDisconnectRunnable(SignOutCallbackHandler signOutCallbackHandler) {
        this.owner = signOutCallbackHandler;
    }

    @Override
    public final void run() {
        zabk client = this.owner.client;
        String simpleName = client.zaf().getClass().getName();
        client.zaf().disconnect(simpleName.concat(" disconnecting because it was signed out."));
    }
}
