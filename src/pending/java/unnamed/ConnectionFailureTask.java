/*
 * Runnable that applies a finished connection attempt for one API client. It looks up the
 * connection registered under the handler's api key and does nothing if none is found. A failed
 * result is forwarded to that connection's zac. A success marks the handler connected and then
 * requests the remote service: with the handler's account accessor and scopes when sign-in is
 * required, otherwise with the client's connectionless scopes.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.zabk;
import com.google.android.gms.common.internal.IAccountAccessor;

public final class ConnectionFailureTask implements Runnable {
    public final ConnectionResult connectionResult;
    public final ConnectionHandler handler;

    public ConnectionFailureTask(ConnectionHandler connectionHandler, ConnectionResult connectionResult) {
        this.connectionResult = connectionResult;
        this.handler = connectionHandler;
    }

    @Override
    public final void run() {
        ConnectionHandler connectionHandler = this.handler;
        GoogleApiManager googleApiManager = connectionHandler.apiManager;
        Api.Client client = connectionHandler.client;
        zabk apiConnection = (zabk) googleApiManager.x.get(connectionHandler.apiKey);
        if (apiConnection != null) {
            ConnectionResult connectionResult = this.connectionResult;
            if (!connectionResult.isSuccess()) {
                apiConnection.zac(connectionResult, null);
                return;
            }
            // connected is set before any service request, so it stays true even if that request
            // later fails.
            connectionHandler.connected = true;
            // When sign-in is required but no account accessor is set, it returns without
            // requesting the service.
            if (client.requiresSignIn()) {
                IAccountAccessor accountAccessor;
                if (connectionHandler.connected && (accountAccessor = connectionHandler.accountAccessor) != null) {
                    client.getRemoteService(accountAccessor, connectionHandler.scopes);
                    return;
                }
                return;
            }
            // A SecurityException from the broker disconnects the client and reports a
            // ConnectionResult with code 10 to the connection.
            try {
                client.getRemoteService(null, client.getScopesForConnectionlessNonSignIn());
            } catch (SecurityException e) {
                client.disconnect("Failed to get service from broker.");
                apiConnection.zac(new ConnectionResult(10), null);
            }
        }
    }
}
