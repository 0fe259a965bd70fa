// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;

public interface zzheo {
    void close();

    int zza(ByteBuffer p0);

    long zzb();

    long zzc();

    ByteBuffer zzd(long p0, long p1);

    void zze(long p0);
}
