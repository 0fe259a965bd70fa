/*
 * Value object holding a media item's URI, media id and an extras Bundle. It is filled from the
 * three slots of a MultiRoleHolder. Equality and hashing look only at whether extras exists, never
 * at its contents, so two items with different extras Bundles still compare equal.
 */
package unnamed;

import androidx.media3.common.util.Util;

import android.net.Uri;
import android.os.Bundle;

import java.util.Objects;

public final class MediaItemData {
    public static final MediaItemData EMPTY;
    public static final String FIELD_EXTRAS;
    public static final String FIELD_MEDIA_ID;
    public static final String FIELD_URI;
    public final Uri mediaUri;
    public final String mediaId;
    public final Bundle extras;

    static {
        // EMPTY is the instance built from a fresh MultiRoleHolder.
        MultiRoleHolder multiRoleHolder = new MultiRoleHolder(23, false);
        EMPTY = new MediaItemData(multiRoleHolder);
        String tag = Util.DEVICE;
        // Radix-36 strings of 0, 1 and 2 give the short keys "0", "1" and "2".
        FIELD_URI = Integer.toString(0, 36);
        FIELD_MEDIA_ID = Integer.toString(1, 36);
        FIELD_EXTRAS = Integer.toString(2, 36);
    }

    /**
     * Slot first is taken as the URI, second as the id and third as the extras; a slot of another
     * type throws ClassCastException.
     */
    public MediaItemData(MultiRoleHolder multiRoleHolder) {
        this.mediaUri = (Uri) multiRoleHolder.first;
        this.mediaId = (String) multiRoleHolder.second;
        this.extras = (Bundle) multiRoleHolder.third;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaItemData)) {
            return false;
        }
        MediaItemData mediaItemData = (MediaItemData) other;
        // Null URI and id values compare safely through Objects.equals.
        return Objects.equals(this.mediaUri, mediaItemData.mediaUri) && Objects.equals(this.mediaId, mediaItemData.mediaId) && (this.extras == null) == (mediaItemData.extras == null);
    }

    @Override
    public final int hashCode() {
        // Agrees with equals: for example a null URI and id with extras present hash to (0 + 0) *
        // 31 + 1 = 1.
        int i;
        Uri uri = this.mediaUri;
        int hashCode = (uri == null ? 0 : uri.hashCode()) * 31;
        String id = this.mediaId;
        int hashCode2 = id != null ? id.hashCode() : 0;
        if (this.extras != null) {
            i = 1;
        } else {
            i = 0;
        }
        return (hashCode2 + hashCode) * 31 + i;
    }
}
