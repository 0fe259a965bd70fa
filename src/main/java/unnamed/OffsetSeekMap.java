package unnamed;

import com.google.android.gms.internal.ads.zzacx;
import com.google.android.gms.internal.ads.zzadg;
import com.google.android.gms.internal.ads.zzadi;
import com.google.android.gms.internal.ads.zzadj;
import com.google.android.gms.internal.ads.zzafc;

/**
 * A {@link zzacx} that takes seek points from a delegate {@link zzadi} and adds the offset
 * from {@code offsetSource} to each seek position.
 */
public final class OffsetSeekMap extends zzacx {

    public final zzadi delegate;
    public final zzafc offsetSource;

    /**
     * Constructs the offsetSeekMap.
     *
     * @param offsetSource Provides the offset position in bytes.
     * @param base A {@link zzadi} passed to the superclass.
     * @param delegate A {@link zzadi} that is unaware of the additional offset in {@code offsetSource}
     */
    public OffsetSeekMap(zzafc offsetSource, zzadi base, zzadi delegate) {
        super(base);
        this.delegate = delegate;
        this.offsetSource = offsetSource;
    }

    /**
     * Times come from the delegate unchanged. The same offset is added to the position of both
     * returned points.
     */
    @Override
    public final zzadg zzg(long timeUs) {
        zzadg seekPoints = delegate.zzg(timeUs);
        zzadj firstSeekPoint = seekPoints.zza;
        zzadj seekPoint1 =
                new zzadj(firstSeekPoint.zzb, firstSeekPoint.zzc + offsetSource.i);
        zzadj secondSeekPoint = seekPoints.zzb;
        zzadj seekPoint2 =
                new zzadj(
                        secondSeekPoint.zzb, secondSeekPoint.zzc + offsetSource.i);
        return new zzadg(seekPoint1, seekPoint2);
    }
}
