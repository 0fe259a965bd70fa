/*
 * Lets a bitmap transformation work on drawable resources. The drawable is converted to a bitmap
 * resource using the bitmap pool, the delegate transforms that, and the result is wrapped back as
 * a drawable. The cache key, equality and hash all come from the delegate alone.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

public final class DrawableBitmapTransformation implements BitmapTransformation {
    public final BitmapTransformation delegate;
    public final boolean logFailures;

    public DrawableBitmapTransformation(BitmapTransformation bitmapTransformation, boolean logFailures) {
        this.delegate = bitmapTransformation;
        this.logFailures = logFailures;
    }

    @Override
    public final Resource transform(Context context, Resource resource, int width, int height) {
        BitmapPool bitmapPool = com.bumptech.glide.a.b(context).p;
        Drawable drawable = (Drawable) resource.get();
        BitmapDrawableResource convert = DrawableToBitmapConverter.convert(bitmapPool, drawable, width, height);
        // When conversion fails and logFailures is false, the input is returned untouched. When it
        // is true, Preconditions2.throwIllegalArgumentPair is called with the drawable, and the
        // null return follows only if that call returns.
        if (convert == null) {
            if (!this.logFailures) {
                return resource;
            }
            Preconditions2.throwIllegalArgumentPair("Unable to convert ", drawable, " to a Bitmap");
            return null;
        }
        Resource transform = this.delegate.transform(context, convert, width, height);
        // An unchanged result means the delegate did nothing, so the temporary bitmap resource is
        // recycled and the original drawable kept.
        if (transform.equals(convert)) {
            transform.recycle();
            return resource;
        }
        Resources resources = context.getResources();
        return new BitmapDrawableResource(resources, transform);
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.delegate.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DrawableBitmapTransformation)) {
            return false;
        }
        // logFailures is ignored, so wrappers over equal delegates compare equal.
        return this.delegate.equals(((DrawableBitmapTransformation) obj).delegate);
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
