/*
 * Listener that can be reset and asked to handle a URI request with a payload and a force flag.
 */
package unnamed;

import android.net.Uri;

public interface UriLoadListener
{
    void reset();
    
    boolean handleRequest(final Uri uri, final PayloadHolder2 payload, final boolean force);
}
