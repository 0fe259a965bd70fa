/*
 * Identifies an image source, given as a string or a URL, for caching and comparison. The
 * constructors set exactly one of stringUrl and url, and toStringUrl prefers the string, so
 * equals, hashCode, toString and the digest all work on the same text. equals and hashCode also
 * include the headers, which default to ValueSource.DEFAULT. Digest bytes, hash and encoded URL
 * are computed on first use and cached.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.net.URL;
import java.security.MessageDigest;

public final class GlideUrl implements Key {
    public int hash;
    public final ValueSource headers;
    public volatile byte[] cachedBytes;
    public final URL url;
    public URL cachedUrl;
    public String safeUrl;
    public final String stringUrl;

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // The volatile field lets other threads see the array; a race only recomputes identical
        // bytes.
        if (this.cachedBytes == null) {
            this.cachedBytes = toStringUrl().getBytes(Key.CHARSET);
        }
        // Only the URL text goes into the digest; headers take part only in equals and hashCode.
        messageDigest.update(this.cachedBytes);
    }

    public final String toStringUrl() {
        String str = this.stringUrl;
        if (str != null) {
            return str;
        }
        URL url2 = this.url;
        AnimatorAttributes.checkNotNull(url2, "Argument must not be null");
        return url2.toString();
    }

    public final String getSafeUrl() {
        // An empty cached value counts as not yet computed.
        if (TextUtils.isEmpty(this.safeUrl)) {
            String str = this.stringUrl;
            if (TextUtils.isEmpty(str)) {
                URL url2 = this.url;
                AnimatorAttributes.checkNotNull(url2, "Argument must not be null");
                str = url2.toString();
            }
            // Characters in the allowed list, including '%', are kept, so existing escapes survive
            // while a space becomes %20.
            this.safeUrl = Uri.encode(str, "@#&=*+-_.,:!?()/~'%;$");
        }
        return this.safeUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof GlideUrl)) {
            GlideUrl glideUrl = (GlideUrl) obj;
            if (toStringUrl().equals(glideUrl.toStringUrl()) && this.headers.equals(glideUrl.headers)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 0 marks "not computed": hash = headers hash + 31 * URL hash; a true result of 0 is
        // simply recomputed each call.
        if (this.hash == 0) {
            int hashCode = toStringUrl().hashCode();
            this.hash = hashCode;
            this.hash = this.headers.hashCode() + (hashCode * 31);
        }
        return this.hash;
    }

    @Override
    public final String toString() {
        return toStringUrl();
    }

    /**
     * A null or empty string is logged and then raises NullPointerException.
     */
    public GlideUrl(String str) {
        ValueSource defaultHeaders = ValueSource.DEFAULT;
        this.url = null;
        if (TextUtils.isEmpty(str)) {
            Logger2.logMessage("Must not be null or empty");
            throw null;
        }
        this.stringUrl = str;
        AnimatorAttributes.checkNotNull(defaultHeaders, "Argument must not be null");
        this.headers = defaultHeaders;
    }

    public GlideUrl(URL url) {
        ValueSource defaultHeaders = ValueSource.DEFAULT;
        AnimatorAttributes.checkNotNull(url, "Argument must not be null");
        this.url = url;
        this.stringUrl = null;
        AnimatorAttributes.checkNotNull(defaultHeaders, "Argument must not be null");
        this.headers = defaultHeaders;
    }
}
