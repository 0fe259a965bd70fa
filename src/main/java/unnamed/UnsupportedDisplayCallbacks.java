/*
 * Gives zzex four overrides that each throw UnsupportedOperationException. A subclass overrides
 * only the callbacks it supports, and a call to any other of the four fails with that exception
 * instead of doing nothing.
 */
package unnamed;

import android.view.Surface;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.internal.cast.zzex;

public abstract class UnsupportedDisplayCallbacks extends zzex {
    @Override // com.google.android.gms.internal.cast.zzex
    public void zzb(int i, int i2, Surface surface, ApiMetadata apiMetadata) {
        throw new UnsupportedOperationException();
    }

    @Override // com.google.android.gms.internal.cast.zzex
    public void zzc(ApiMetadata apiMetadata) {
        throw new UnsupportedOperationException();
    }

    @Override // com.google.android.gms.internal.cast.zzex
    public void zze(boolean z, ApiMetadata apiMetadata) {
        throw new UnsupportedOperationException();
    }

    @Override // com.google.android.gms.internal.cast.zzex
    public void zzf(ApiMetadata apiMetadata) {
        throw new UnsupportedOperationException();
    }
}
