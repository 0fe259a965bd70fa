package unnamed;

import android.net.Uri;
import android.os.Bundle;

/**
 * Collects a link URI, extras and flags; build() produces the received content (the project's
 * ContentInfoCompat).
 */
public interface MediaItemBuilder {
    void setLinkUri(Uri uri);

    ReceivedContent build();

    void setExtras(Bundle extras);

    void setFlags(int flags);
}
