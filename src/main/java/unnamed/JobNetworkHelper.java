package unnamed;

import android.app.job.JobParameters;
import android.net.Network;

public abstract class JobNetworkHelper {
    /** Returns the network from the job parameters. */
    public static Network networkOf(JobParameters params) {
        // Needs API 28 or later; the result may be null.
        return params.getNetwork();
    }
}
