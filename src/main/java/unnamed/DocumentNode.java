/*
 * Wraps a Context and a document Uri and answers questions about the document through its content
 * provider. isDirectory checks a Uri permission, then reads the document's mime type and flags
 * column. listChildren treats the Uri as tree-based, queries the child document ids and wraps each
 * child in a new node that shares the same context. Query failures are swallowed, giving false or
 * a shorter list rather than an exception.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import java.util.ArrayList;

public final class DocumentNode {
    public final Context context;
    public final Uri uri;

    public DocumentNode(Context context, Uri uri) {
        super();
        this.context = context;
        this.uri = uri;
    }

    // True when write permission is granted and the provider reports the document as
    // deletable, as a directory that supports creation, or as writable.
    public final boolean isDirectory() {
        Context context = this.context;
        Uri uri = this.uri;
        // Any result other than 0 ends the check before the provider is queried.
        if(context.checkCallingOrSelfUriPermission(uri, 2) != 0) {
            return false;
        }
        String mimeType = DocumentQueries.queryString(context, uri, "mime_type");
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        // Stays 0 if the query fails or returns no row or a null value, and then every bit test
        // below fails.
        long flags = 0L;
        try {
            cursor = resolver.query(uri, new String[]{"flags"}, null, null, null);
            if(cursor.moveToFirst() && !cursor.isNull(0)) {
                flags = cursor.getLong(0);
            }
        }
        catch(Exception exception) {
            exception.toString();
        }
        finally {
            DocumentQueries.closeQuietly(cursor);
        }

        int flagBits = (int) flags;
        // An empty mime type gives false whatever the flags; with flag 8 alone, only the directory
        // mime type passes.
        return !TextUtils.isEmpty(mimeType) && ((flagBits & 4) != 0
                || "vnd.android.document/directory".equals(mimeType) && (flagBits & 8) != 0
                || !TextUtils.isEmpty(mimeType) && (flagBits & 2) != 0);
    }

    public final DocumentNode[] listChildren() {
        Context context = this.context;
        ContentResolver resolver = context.getContentResolver();
        Uri treeUri = this.uri;
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, DocumentsContract.getDocumentId(treeUri));
        ArrayList<Uri> childUris = new ArrayList<>();
        Cursor cursor = null;
        try {
            // A failure partway through keeps the ids gathered so far.
            cursor = resolver.query(childrenUri, new String[]{"document_id"}, null, null, null);
            while(cursor.moveToNext()) {
                childUris.add(DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0)));
            }
        }
        catch(Exception exception) {
            exception.toString();
        }
        finally {
            // Runtime exceptions from closing propagate, while checked ones are dropped.
            if(cursor != null) {
                try {
                    HashUtil.close(cursor);
                }
                catch(RuntimeException exception) {
                    throw exception;
                }
                catch(Exception ignored) {
                }
            }
        }

        Uri[] uris = childUris.toArray(new Uri[childUris.size()]);
        DocumentNode[] children = new DocumentNode[uris.length];
        for(int index = 0; index < uris.length; ++index) {
            children[index] = new DocumentNode(context, uris[index]);
        }

        return children;
    }
}
