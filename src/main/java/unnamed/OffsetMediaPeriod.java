/*
 * Wraps an inner zzug period and moves its timeline by offsetUs: positions going in have the
 * offset subtracted, positions coming back have it added, and the sample streams it hands out are
 * wrapped in TimeOffsetStream. zzl must run first, since it stores the outer callback and
 * registers this wrapper with the inner period; zzf and zzh then forward inner events to that
 * callback with this wrapper as the source.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzkd;
import com.google.android.gms.internal.ads.zzkf;
import com.google.android.gms.internal.ads.zzlj;
import com.google.android.gms.internal.ads.zzuf;
import com.google.android.gms.internal.ads.zzug;
import com.google.android.gms.internal.ads.zzvx;
import com.google.android.gms.internal.ads.zzvz;
import com.google.android.gms.internal.ads.zzwi;
import com.google.android.gms.internal.ads.zzxv;

import java.io.IOException;

/**
 * Wraps another period and shifts its times by a fixed offset.
 */
public final class OffsetMediaPeriod implements zzug, zzuf {
  public zzuf callback;
  public final zzug mediaPeriod;
  public final long offsetUs;

  public OffsetMediaPeriod(zzug mediaPeriod, long offsetUs) {
    this.mediaPeriod = mediaPeriod;
    this.offsetUs = offsetUs;
  }

  @Override
  public final long zza(long positionUs, zzlj parameters) {
    // With offsetUs 1000, a request for 5000 reaches the inner period as 4000, and an inner answer
    // of 4200 comes back as 5200.
    long shiftedPositionUs = positionUs - this.offsetUs;
    return this.mediaPeriod.zza(shiftedPositionUs, parameters) + this.offsetUs;
  }

  @Override
  public final long zzb() {
    long result = this.mediaPeriod.zzb();
    // Long.MIN_VALUE is returned as is, so that special value is not turned into an ordinary
    // position by the shift.
    return result == Long.MIN_VALUE ? Long.MIN_VALUE : result + this.offsetUs;
  }

  @Override
  public final long zzc() {
    long result = this.mediaPeriod.zzc();
    return result == Long.MIN_VALUE ? Long.MIN_VALUE : result + this.offsetUs;
  }

  @Override
  public final long zzd() {
    long unset = -9223372036854775807L;
    long upstreamValue = this.mediaPeriod.zzd();
    long result;
    // The inner value -9223372036854775807L is likewise kept as is instead of shifted.
    if (upstreamValue == unset) {
       result = unset;
    } else {
      result = upstreamValue + this.offsetUs;
    }

    return result;
  }

  @Override
  public final long zze(long positionUs) {
    long shiftedPositionUs = positionUs - this.offsetUs;
    return this.mediaPeriod.zze(shiftedPositionUs) + this.offsetUs;
  }

  @Override
  public final void zzf(zzvz source) {
    zzuf currentCallback = this.callback;
    // getClass() throws NullPointerException if zzl has not stored a callback yet.
    currentCallback.getClass();
    currentCallback.zzf(this);
  }

  @Override
  public final long zzg(zzxv[] selections, boolean[] mayRetainFlags, zzvx[] streams, boolean[] resetFlags, long positionUs) {
    // Strips the TimeOffsetStream wrappers so the inner period sees its own streams; every
    // non-null entry must be a TimeOffsetStream or the cast fails.
    zzvx[] upstreamStreams = new zzvx[streams.length];

    int index;
    for(index = 0; index < streams.length; ++index) {
      zzvx upstream = null;
      TimeOffsetStream offsetStream = (TimeOffsetStream)streams[index];
      if (offsetStream != null) {
        upstream = offsetStream.upstream;
      }

      upstreamStreams[index] = upstream;
    }

    index = 0;
    long offset = this.offsetUs;
    long result = this.mediaPeriod.zzg(selections, mayRetainFlags, upstreamStreams, resetFlags, positionUs - offset);

    // Rewraps after the inner call: a slot the inner period left null becomes null, a wrapper
    // still around the same upstream is kept, and a new or replaced upstream gets a fresh wrapper
    // with this offset.
    while(index < streams.length) {
      zzvx upstream = upstreamStreams[index];
      if (upstream == null) {
        streams[index] = null;
      } else {
        zzvx existing = streams[index];
        if (existing == null || ((TimeOffsetStream)existing).upstream != upstream) {
          streams[index] = new TimeOffsetStream(upstream, offset);
        }
      }

      ++index;
    }

    return result + offset;
  }

  @Override
  public final void zzh(zzug period) {
    zzuf currentCallback = this.callback;
    currentCallback.getClass();
    currentCallback.zzh(this);
  }

  @Override
  public final zzwi zzi() {
    return this.mediaPeriod.zzi();
  }

  @Override
  public final void zzj(long positionUs, boolean toKeyframe) {
    long shiftedPositionUs = positionUs - this.offsetUs;
    this.mediaPeriod.zzj(shiftedPositionUs, toKeyframe);
  }

  @Override
  public final void zzk() throws IOException {
    this.mediaPeriod.zzk();
  }

  @Override
  public final void zzl(zzuf newCallback, long positionUs) {
    this.callback = newCallback;
    long shiftedPositionUs = positionUs - this.offsetUs;
    // Passes this wrapper, not newCallback, so inner events come back through zzf and zzh before
    // reaching the stored callback.
    this.mediaPeriod.zzl(this, shiftedPositionUs);
  }

  @Override
  public final void zzm(long positionUs) {
    this.mediaPeriod.zzm(positionUs - this.offsetUs);
  }

  @Override
  public final boolean zzo(zzkf loadingInfo) {
    long positionUs = loadingInfo.zza;
    zzkd zzkd = loadingInfo.zza();
    // The position read from loadingInfo is shifted and given to the zzkd obtained from it, and
    // only the zzg() result of that is handed inward.
    zzkd.zze(positionUs - this.offsetUs);
    zzkf zzg = zzkd.zzg();
    return this.mediaPeriod.zzo(zzg);
  }

  @Override
  public final boolean zzp() {
    return this.mediaPeriod.zzp();
  }
}
