/*
 * Connection-failure listener that completes the given pending status result with a Status built
 * from code 8 on every failure, whatever ConnectionResult it receives.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusPendingResult;
import com.google.android.gms.common.api.internal.zaaz;

public final class StatusConnectionFailureListener implements GoogleApiClient.OnConnectionFailedListener {
  public final StatusPendingResult statusResult;

  public StatusConnectionFailureListener(zaaz apiHandler, StatusPendingResult statusResult) {
    this.statusResult = statusResult;
  }

  @Override
  public final void onConnectionFailed(ConnectionResult connectionResult) {
    Status status = new Status(8);
    statusResult.setResult(status);
  }
}
