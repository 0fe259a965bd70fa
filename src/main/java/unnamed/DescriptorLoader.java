/*
 * Supplies file descriptors for a content uri or an asset path, with kind fixed at construction
 * choosing between two descriptor types. getDataClass reports the type, both open methods produce
 * it, and closeResource casts back to it. All four must agree on kind, or the object handed out
 * cannot be closed.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

/** Opens a content uri as an asset file descriptor (kind 0) or as a parcel file descriptor. */
public final class DescriptorLoader extends LocalResourceLoader {
    /**
     * 0 selects AssetFileDescriptor; every other value selects ParcelFileDescriptor.
     */
    public final int kind;

    public DescriptorLoader(ContentResolver contentResolver, Uri uri, int kind) {
        super(1, uri, contentResolver);
        this.kind = kind;
    }

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final void closeResource(Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                ((AssetFileDescriptor) obj).close();
                break;
            default:
                ((ParcelFileDescriptor) obj).close();
                break;
        }
    }

    /** Opens an asset path the same two ways as openContentStream. */
    @Override
    public final Object openAsset(AssetManager assetManager, String path) throws IOException {
        AssetFileDescriptor descriptor = assetManager.openFd(path);
        // Other kinds return only the inner ParcelFileDescriptor, which does not carry the asset's
        // start offset and length.
        return this.kind == 0 ? descriptor : descriptor.getParcelFileDescriptor();
    }

    @Override
    public final Object openContentStream(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
        switch (this.kind) {
            case 0:
                AssetFileDescriptor descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
                // A null descriptor becomes a FileNotFoundException naming the uri, so this method
                // never returns null.
                if (descriptor != null) {
                    return descriptor;
                }
                throw new FileNotFoundException("FileDescriptor is null for: " + uri);
            default:
                // The uri is still opened as an asset descriptor in read-only mode, and only its
                // ParcelFileDescriptor is returned.
                AssetFileDescriptor assetDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
                if (assetDescriptor != null) {
                    return assetDescriptor.getParcelFileDescriptor();
                }
                throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }
    }
}
