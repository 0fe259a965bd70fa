/*
 * Immutable value that holds one update-type code; equality, hashing and text depend on that code
 * alone, and toString always reports asset pack deletion as false.
 */
package unnamed;

public final class AppUpdateOptions {
    public final int appUpdateType;

    public AppUpdateOptions(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AppUpdateOptions) {
            AppUpdateOptions appUpdateOptions = (AppUpdateOptions) obj;
            if (this.appUpdateType == appUpdateOptions.appUpdateType) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the type with the prime 1000003, then XORs in 1237, which is
        // Boolean.hashCode(false), so equal types always hash alike.
        return ((this.appUpdateType ^ 1000003) * 1000003) ^ 1237;
    }

    @Override
    public final String toString() {
        return "AppUpdateOptions{appUpdateType=" + this.appUpdateType + ", allowAssetPackDeletion=false}";
    }
}
