package unnamed;

import com.google.android.gms.internal.ads.zzek;

/**
 * The MetadataListener contract that CountingBlockInputStream calls: only those members.
 */
public interface MetadataListener {
    void zza(zzek p0);
}
