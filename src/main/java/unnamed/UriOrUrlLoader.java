/*
 * Converts an input into what the delegate understands and forwards the load request: with kind 0
 * a String becomes a Uri, and with any other kind a URL is wrapped in a GlideUrl. canHandle
 * accepts every input of the expected type. A string that yields no usable Uri therefore shows up
 * as a null result from load rather than as a rejection.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.net.URL;

public final class UriOrUrlLoader implements Decoder
{
    public final int kind;
    public final Decoder delegate;
    
    public UriOrUrlLoader(final Decoder delegate, final int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }
    
    @Override
    public final boolean canHandle(final Object o) {
        switch (this.kind) {
            default: {
                // The cast still runs, so an input that is not a URL throws ClassCastException
                // here.
                final URL url = (URL)o;
                return true;
            }
            case 0: {
                final String s = (String)o;
                return true;
            }
        }
    }
    
    @Override
    public final LoadData load(final Object o, final int width, final int height, final Options options) {
        final int kind = this.kind;
        final Decoder delegate = this.delegate;
        switch (kind) {
            default: {
                final URL url = (URL)o;
                // Width, height and options pass through unchanged.
                return delegate.load(new GlideUrl(url), width, height, options);
            }
            case 0: {
                final String s = (String)o;
                final boolean empty = TextUtils.isEmpty(s);
                Uri uri;
                // A null or empty string gives no Uri, so load returns null.
                if (empty) {
                    uri = null;
                } else if (s.charAt(0) == '/') {
                    uri = Uri.fromFile(new File(s));
                } else {
                    // Strings without a scheme are treated as file paths.
                    uri = Uri.parse(s);
                    if (uri.getScheme() == null) {
                        uri = Uri.fromFile(new File(s));
                    }
                }
                LoadData load = null;
                // The delegate is asked first; if it declines the Uri, null is returned instead of
                // calling load.
                if (uri != null && delegate.canHandle(uri)) {
                    load = delegate.load(uri, width, height, options);
                }
                return load;
            }
        }
    }
}
