package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * Builds received content before API 31, where ContentInfo is missing: the clip, where it came
 * from (flags, as set by the drag and drop callers: 3 is a drop), the flags set with setFlags, a
 * link and extras. The built content reads them back.
 */
public final class ReceivedContentBuilder implements MediaItemBuilder, ClipPayload {
    public ClipData clip;
    /** Where the content came from. */
    public int flags;
    public int contentFlags;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public ReceivedContent build() {
        return new ReceivedContent(this);
    }

    @Override
    public void setLinkUri(Uri uri) {
        this.linkUri = uri;
    }

    @Override
    public void setExtras(Bundle bundle) {
        this.extras = bundle;
    }

    @Override
    public void setFlags(int flags) {
        this.contentFlags = flags;
    }

    @Override
    public ClipData getClip() {
        return clip;
    }

    @Override
    public int getSource() {
        return flags;
    }

    @Override
    public int getFlags() {
        return contentFlags;
    }

    @Override
    public ContentInfo getContentInfo() {
        return null;
    }

    @Override
    public String toString() {
        return "ContentInfoCompat{clip=" + clip.getDescription() + ", source=" + flags + ", flags=" + contentFlags
                + (linkUri == null ? "" : ", hasLinkUri(" + linkUri.toString().length() + ")")
                + (extras == null ? "" : ", hasExtras") + "}";
    }
}
