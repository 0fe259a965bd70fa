/*
 * Contract for querying a URI into a Cursor and for closing the client.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

public interface ContentQueryClient {
   void close();
   Cursor query(Uri uri, String[] projection, String[] selectionArgs);
}
