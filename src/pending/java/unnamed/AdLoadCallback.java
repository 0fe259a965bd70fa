/*
 * Handles the outcome of one ad load: zza receives a failure and zzb a success, both measuring
 * elapsed time from startTime on owner.a's clock. A failure is first mapped to a result code.
 * Then, while holding owner's lock, the outcome goes through owner.b when owner.e is set, and is
 * recorded as an AdLoadRecord and passed to owner.f unless owner.g is set. A success uses result
 * code 0 and may update an existing record's endTime instead.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzbbw;
import com.google.android.gms.internal.ads.zzdwl;
import com.google.android.gms.internal.ads.zzeex;
import com.google.android.gms.internal.ads.zzehv;
import com.google.android.gms.internal.ads.zzein;
import com.google.android.gms.internal.ads.zzfel;
import com.google.android.gms.internal.ads.zzfeo;
import com.google.android.gms.internal.ads.zzfex;
import com.google.android.gms.internal.ads.zzffn;
import com.google.android.gms.internal.ads.zzfgi;
import com.google.android.gms.internal.ads.zzflh;
import com.google.android.gms.internal.ads.zzgcf;

import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

public final class AdLoadCallback implements zzgcf {
    public final long startTime;
    public final zzfeo signals;
    public final zzfel adRequest;
    public final String adUnitId;
    public final zzflh responseBuilder;
    public final zzfex requestBuilder;
    public final zzein owner;

    public AdLoadCallback(zzein owner, long startTime, zzfeo signals, zzfel adRequest, String adUnitId, zzflh responseBuilder, zzfex requestBuilder) {
        this.startTime = startTime;
        this.signals = signals;
        this.adRequest = adRequest;
        this.adUnitId = adUnitId;
        this.responseBuilder = responseBuilder;
        this.requestBuilder = requestBuilder;
        this.owner = owner;
    }

    @Override
    public final void zza(Throwable th) {
        // Elapsed time is taken before entering the lock, so waiting for owner does not inflate
        // it.
        long elapsedRealtime = this.owner.a.elapsedRealtime() - startTime;
        int resultCode;
        Integer errorCode;
        // The checks run in this order and the first match wins; for example, a TimeoutException
        // 1500 ms after start yields result code 2, elapsed 1500 and no error code.
        if (th instanceof TimeoutException) {
            resultCode = 2;
            errorCode = null;
        } else if (th instanceof zzehv) {
            resultCode = 3;
            errorCode = null;
        } else if (th instanceof CancellationException) {
            resultCode = 4;
            errorCode = null;
        } else if (th instanceof zzffn) {
            resultCode = 5;
            errorCode = null;
        } else if (th instanceof zzdwl) {
            // For zzdwl, an error type of 3 gives result code 1 and any other type gives 6. An
            // error code is copied only when flag zzbs is on and the throwable is a zzeex with a
            // non-null zzb().
            if (zzfgi.zza(th).zza == 3) {
                resultCode = 1;
            } else {
                resultCode = 6;
            }
            zze adError;
            if ((Boolean) zzba.zzc().zza(zzbbw.zzbs) && th instanceof zzeex && (adError = ((zzeex) th).zzb()) != null) {
                errorCode = adError.zza;
            } else {
                errorCode = null;
            }
        } else {
            resultCode = 6;
            errorCode = null;
        }
        synchronized (owner) {
            if (owner.e) {
                owner.b.zza(signals, adRequest, resultCode, th instanceof zzeex ? (zzeex) th : null, elapsedRealtime);
            }
            if ((Boolean) zzba.zzc().zza(zzbbw.zzhz)) {
                owner.c.zzd(responseBuilder.zzc(requestBuilder, adRequest, adRequest.zzn));
            }
            if (!owner.g) {
                owner.d.put(adRequest, new AdLoadRecord(adUnitId, adRequest.zzaf, resultCode, elapsedRealtime, errorCode));
                zze zzeVar = zzfgi.zza(th);
                int errorType = zzeVar.zza;
                // For error types 3 and 0, a cause whose zzc differs from the ads package string
                // is rewrapped as a zzeex with code 13 before it reaches owner.f.
                if (errorType == 3 || errorType == 0) {
                    zze cause = zzeVar.zzd;
                    if (cause != null && !cause.zzc.equals("com.google.android.gms.ads")) {
                        zzeVar = zzfgi.zza(new zzeex(13, zzeVar.zzd));
                    }
                }
                owner.f.zzf(adRequest, elapsedRealtime, zzeVar);
            }
        }
    }

    @Override
    public final void zzb(Object obj) {
        long elapsedRealtime = this.owner.a.elapsedRealtime() - startTime;
        synchronized (this.owner) {
            if (owner.e) {
                this.owner.b.zza(this.signals, this.adRequest, 0, null, elapsedRealtime);
            }
            if (!owner.g) {
                // When owner.b(adRequest) is true, the record owner.d holds for adRequest gets
                // this endTime; otherwise a new record with code 0 is put.
                if (this.owner.b(this.adRequest)) {
                    ((AdLoadRecord) this.owner.d.get(this.adRequest)).endTime = elapsedRealtime;
                } else {
                    this.owner.d.put(this.adRequest, new AdLoadRecord(this.adUnitId, this.adRequest.zzaf, 0, elapsedRealtime, null));
                }
                this.owner.f.zzg(this.adRequest, elapsedRealtime, null);
            }
        }
    }
}
