/*
 * Progress callback that boxes each progress and duration pair into a Long array and passes it,
 * with the stored channel, to zzd.a.
 */
package unnamed;

import com.google.android.gms.cast.framework.media.internal.zzd;
import com.google.android.gms.cast.framework.media.internal.zzh;

public final class CastProgressForwarder extends zzh {
    public final zzd channel;

    public CastProgressForwarder(zzd channel) {
        this.channel = channel;
    }

    @Override
    public final void zzb(long progress, long duration) {
        zzd.a(this.channel, new Long[]{progress, duration});
    }
}
