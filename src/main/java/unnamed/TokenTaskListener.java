/*
 * Turns installation state updates into a completed token task. An exception fails the task
 * source. A state with status 4, an unexpired entry and a non-null auth token completes the source
 * with an InstallationTokenResult built from the token, expiresIn and issuedAt. Any other state
 * leaves the source pending and returns false.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.InstallationTokenResult;

public final class TokenTaskListener implements TokenStateListener {
    public final TokenExpiryChecker tokenStore;
    public final TaskCompletionSource completionSource;

    public TokenTaskListener(TokenExpiryChecker tokenExpiryChecker, TaskCompletionSource taskCompletionSource) {
        this.tokenStore = tokenExpiryChecker;
        this.completionSource = taskCompletionSource;
    }

    @Override
    public boolean onException(Exception exc) {
        // trySetException leaves an already-completed source unchanged.
        this.completionSource.trySetException(exc);
        return true;
    }

    @Override
    public boolean onStateReached(InstallationEntry entry) {
        if (entry.status == 4 && !this.tokenStore.isExpired(entry)) {
            String str = entry.authToken;
            if (str != null) {
                this.completionSource.setResult(InstallationTokenResult.builder().setToken(str).setTokenExpirationTimestamp(entry.expiresIn).setTokenCreationTimestamp(entry.issuedAt).build());
                return true;
            }
            // A status-4 unexpired entry with a null token is reported, and false is returned with
            // the source still pending.
            CoroutineErrors.reportMissing("Null token");
        }
        return false;
    }
}
