package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content that a keyboard commits: its URI, its description and an optional link.
 */
public interface ContentInfoSource {
    Uri getUri();

    Uri getOtherUri();

    ClipDescription getDescription();

    /** Gives up the read permission on the content. */
    void reset();

    /** The platform object behind this content, or null. */
    Object peek();
}
