package unnamed;

import android.net.Uri;

/**
 * The FolderResultListener contract that CallbackAdapter calls: only those members.
 */
public interface FolderResultListener {
    void onResult(Uri p0);
}
