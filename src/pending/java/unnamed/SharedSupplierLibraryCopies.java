package unnamed;

import android.util.Base64;

/**
 * Kinds of SharedSupplier that no code of the program builds, moved here unchanged; this class
 * stays out of the build. They copy media library internals the first commit lacks: a random
 * 16-character id (2) and a load-settings default (3) over classes (RandomSource, LoadSettings,
 * ByteAllocator, MapConstants) that no file holds and no served library's public API matches.
 */
public final class SharedSupplierLibraryCopies implements com.google.common.base.Supplier {
    public final int kind;

    public SharedSupplierLibraryCopies(int n) {
        this.kind = n;
    }

    @Override
    public final Object get() {
        Object result;
        switch (this.kind) {
            case 2:
                byte[] bytes = new byte[12];
                RandomSource.random.nextBytes(bytes);
                // Flags 10 are Base64.URL_SAFE | NO_WRAP; 12 bytes encode to exactly 16 characters
                // with no padding.
                result = Base64.encodeToString(bytes, 10);
                return result;
            case 3:
                result = new LoadSettings(new ByteAllocator(), 1000, 1000, 1000, 2000, 1000, true, MapConstants.EMPTY);
                return result;
            default:
                throw new IllegalStateException();
        }
    }
}
