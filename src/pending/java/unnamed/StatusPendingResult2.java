/*
 * Pending result whose mode decides how failures are produced. Mode 0 refuses to build a failed
 * result at all. Any other mode returns the given Status itself as the result.
 */
package unnamed;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class StatusPendingResult2 extends BasePendingResult {
  @Override
  public final Result createFailedResult(Status status) 
  {
    switch (this.mode)
    {
      case 0:
        // Mode 0 throws instead of returning, so anything relying on createFailedResult fails with
        // this exception.
        throw new UnsupportedOperationException("Creating failed results is not supported");
      default:
        Logger localLogger = 
CastSession.n
;
        // Status implements Result, so the status that caused the failure is itself returned as
        // the failed result.
        return status;
    }
  }
  public final int mode;
  
  public StatusPendingResult2(GoogleApiClient client, int mode)
  {
    super(client);
    this.mode = mode;
  }
}
