package unnamed;

import android.os.Bundle;

/**
 * Takes a Bundle of settings (CodecHelper ignores it).
 */
public interface BundleConsumer {
    void applyBundle(Bundle bundle);
}
