package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * The in-app review service: launchReviewFlow asks it to start the review flow for a package and
 * answer on the callback.
 */
public interface InAppReviewService {
    void launchReviewFlow(String packageName, Bundle extras, ReviewCallback callback) throws RemoteException;
}
