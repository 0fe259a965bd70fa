/*
 * Holds seek state that is used through two interfaces. One set of methods works with the
 * project's seek types and the other with the zz-prefixed ones, and both share the same fields.
 * outputHolder is cast to the metadata or allocation object, and sourceTable to the offset table
 * or the next node. dataLength is the length passed at construction, and position is a pending
 * seek position handed out once.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzacl;
import com.google.android.gms.internal.ads.zzact;
import com.google.android.gms.internal.ads.zzacu;
import com.google.android.gms.internal.ads.zzacv;
import com.google.android.gms.internal.ads.zzadi;
import com.google.android.gms.internal.ads.zzdi;
import com.google.android.gms.internal.ads.zzet;
import com.google.android.gms.internal.ads.zzyd;
import com.google.android.gms.internal.ads.zzye;

public final class CachedSeekMap implements SeekMapSource, ValueProvider4, zzye {

    public Object outputHolder;
    public Object sourceTable;
    public long position;
    public long dataLength;

    public CachedSeekMap() {
    }

    public CachedSeekMap(long durationUs, int placeholder) {
        CodeUtils.checkStateFlag((Allocation) outputHolder == null);
        this.dataLength = durationUs;
        this.position = durationUs + placeholder;
    }

    @Override
    public SeekMap createSeekMap() {
        // Both seek-map builders require a length other than -1.
        CodeUtils.checkStateFlag(dataLength != -1);
        return new MetadataSeekMap((StreamMetadata) outputHolder, dataLength, 1);
    }

    @Override
    public void seekToTimeUs(long timeUs) {
        long[] offsets = (long[]) ((GlContextHolder) sourceTable).values;
        // Looks up timeUs with AudioChannels.binarySearchFloor over the offset array and stores
        // the offset at that index as the pending position.
        position = offsets[AudioChannels.binarySearchFloor(offsets, timeUs, true)];
    }

    @Override
    public long getNextSeekPosition(DataReader input) {
        // Hands out a pending position once, encoded as -(position + 2): a position of 100 returns
        // -102 and resets to -1, after which -1 is returned until a new seek is stored.
        long l = position;
        if (l >= 0) {
            position = -1;
            return -(l + 2);
        }
        return -1;
    }

    public CachedSeekMap(long durationUs) {
        zzdi.zzf((zzyd) outputHolder == null);
        this.dataLength = durationUs;
        this.position = durationUs + 65536L;
    }

    @Override
    public zzyd zzc() {
        zzyd allocation = (zzyd) outputHolder;
        allocation.getClass();
        return allocation;
    }

    @Override
    public zzye zzd() {
        CachedSeekMap next;
        // Treats sourceTable as the next node only when that node holds an allocation; otherwise
        // the chain ends with null.
        if ((next = (CachedSeekMap) sourceTable) != null && (zzyd) next.outputHolder != null) {
            return next;
        }
        return null;
    }

    @Override
    public zzadi zze() {
        zzdi.zzf(dataLength != -1);
        long l = dataLength;
        zzacv metadata = (zzacv) outputHolder;
        return (new zzact(metadata, l));
    }

    @Override
    public void zzg(long j) {
        long[] offsets = ((zzacu) sourceTable).zza;
        // Same lookup as seekToTimeUs, but over the zzacu offset table using zzet.zzc.
        position = offsets[zzet.zzc(offsets, j, true, true)];
    }

    @Override
    public long getNextSeekPositionFromHeader(zzacl header) {
        long l = position;
        if (l >= 0) {
            position = -1;
            return -(l + 2);
        }
        return -1;
    }

}
