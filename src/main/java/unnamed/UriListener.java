/*
 * Callback with one method, onUriSelected, that receives a Uri.
 */
package unnamed;

import android.net.Uri;

public interface UriListener {
    void onUriSelected(Uri uri);
}
