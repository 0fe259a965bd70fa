/*
 * Waits for a GoogleApiClient to connect, then starts a call through Common.zaa with that client
 * and attaches a SignOutResultCallback carrying owner, statusResult, true and the client. The
 * client is taken from clientRef only when onConnected runs, so the reference can be filled after
 * this object is built. Connection suspension is ignored.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.StatusPendingResult;
import com.google.android.gms.common.api.internal.zaaz;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.service.Common;

import java.util.concurrent.atomic.AtomicReference;

public final class ConnectedCallback implements GoogleApiClient.ConnectionCallbacks {

   public final AtomicReference<GoogleApiClient> clientRef;

   public final StatusPendingResult statusResult;

   public final zaaz owner;

   public ConnectedCallback(zaaz owner, AtomicReference<GoogleApiClient> clientRef,
                StatusPendingResult statusResult) {
      this.clientRef = clientRef;
      this.statusResult = statusResult;
      this.owner = owner;
   }

   /**
    * clientRef must be filled by the time the client connects, or checkNotNull throws. The outcome
    * is delivered through SignOutResultCallback together with statusResult and the client.
    */
   @Override
   public final void onConnected(Bundle bundle) {
      GoogleApiClient client = (GoogleApiClient) Preconditions.checkNotNull(
              (GoogleApiClient) clientRef.get());
      // Serves only as a null check: a null owner throws here, before any call is started.
      owner.getClass();
      Common.zaa.zaa(client).setResultCallback(new SignOutResultCallback(owner,
              statusResult, true, client));
   }

   @Override
   public final void onConnectionSuspended(int i) {
   }
}
