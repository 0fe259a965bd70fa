package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/**
 * Collects a URI, extras and flags; build() produces the ContentInfoCompat.
 */
public interface MediaItemBuilder {
    void setUri(Uri uri);

    ContentInfoCompat build();

    void setExtras(Bundle extras);

    void setFlags(int flags);
}
