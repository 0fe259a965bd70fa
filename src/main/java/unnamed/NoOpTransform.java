/*
 * Glide Transformation that hands back the input resource untouched; it is shared through the
 * INSTANCE singleton.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class NoOpTransform implements Transformation {
    public static final NoOpTransform INSTANCE = new NoOpTransform();

    @Override
    public final Resource transform(Context context, Resource resource, int width, int height) {
        return resource;
    }

    /**
     * Writes nothing into the digest, so applying this transform leaves disk-cache keys unchanged.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
    }
}
