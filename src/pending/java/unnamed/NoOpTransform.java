package unnamed;

import android.content.Context;

import java.security.MessageDigest;

public final class NoOpTransform implements nh6 {
    public static final NoOpTransform INSTANCE = new NoOpTransform();

    @Override
    public final ol5 a(Context context, ol5 resource, int width, int height) {
        // Returns the resource unchanged and adds nothing to the digest.
        return resource;
    }

    @Override
    public final void b(MessageDigest digest) {
    }
}
