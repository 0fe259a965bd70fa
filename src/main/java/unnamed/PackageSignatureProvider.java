/*
 * Reads the signing signatures of a named package from PackageManager.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class PackageSignatureProvider extends ObjectPool {

    public PackageSignatureProvider(int i) {
        super(i);
    }

    @Override
    public final Signature[] getSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES; an unknown package name throws
        // NameNotFoundException.
        return packageManager.getPackageInfo(str, 64).signatures;
    }
}
