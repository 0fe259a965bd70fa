/*
 * Keeps one of three values in the single info field, chosen by kind: 0 holds what
 * BuilderFactory.newContentInfoBuilder returns, 1 holds a built ContentInfo, and 2 holds a
 * LogSessionId that starts as LOG_SESSION_ID_NONE. Each method casts info to the type it needs, so
 * the getters suit only kind 1, build and the setters only kind 0, and setSessionId only kind 2;
 * any other pairing throws ClassCastException.
 */
package unnamed;

import android.content.ClipData;
import android.media.metrics.LogSessionId;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoHolder implements MediaItemBuilder, ClipPayload {
    public final int kind;
    public Object info;

    public ContentInfoHolder() {
        kind = 2;
        info = LogSessionId.LOG_SESSION_ID_NONE;
    }

    public ContentInfoHolder(ContentInfo contentInfo) {
        kind = 1;
        // getClass() dereferences the argument, so a null ContentInfo throws NullPointerException
        // here rather than in a later getter.
        contentInfo.getClass();
        this.info = contentInfo;
    }

    public ContentInfoHolder(ClipData clipData, int source) {
        kind = 0;
        info = BuilderFactory.newContentInfoBuilder(clipData, source);
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.info).getClip();
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.info).getSource();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.info).getFlags();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.info;
    }

    public void setSessionId(LogSessionId logSessionId) {
        // The condition holds only while info still equals LOG_SESSION_ID_NONE, the value the
        // no-argument constructor stores.
        StateChecks.checkState(((LogSessionId) this.info).equals(LogSessionId.LOG_SESSION_ID_NONE));
        this.info = logSessionId;
    }

    @Override
    public ReceivedContent build() {
        // The built ContentInfo goes into a new kind-1 holder, so its getters work while this
        // holder stays kind 0.
        return new ReceivedContent(new ContentInfoHolder(((ContentInfo.Builder) this.info).build()));
    }

    @Override
    public void setLinkUri(Uri uri) {
        ((ContentInfo.Builder) this.info).setLinkUri(uri);
    }

    @Override
    public void setExtras(Bundle bundle) {
        ((ContentInfo.Builder) this.info).setExtras(bundle);
    }

    @Override
    public void setFlags(int flags) {
        ((ContentInfo.Builder) this.info).setFlags(flags);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                return "ContentInfoCompat{" + (ContentInfo) this.info + "}";
            default:
                return super.toString();
        }
    }
}
