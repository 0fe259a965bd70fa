// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import java.util.List;
import java.util.Map;

public class zzlk {
    public void zza(String p0, String p1, Bundle p2) {
    }

    public void zzb(String p0, String p1, Bundle p2, long p3) {
    }

    public Map zzd(Object p0, Object p1, boolean p2) {
        return null;
    }

    public void zze(zzjp p0) {
    }

    public void zzf(zzjq p0) {
    }

    public void zzg(zzjq p0) {
    }

    public String zzh() {
        return null;
    }

    public String zzi() {
        return null;
    }

    public String zzj() {
        return null;
    }

    public String zzk() {
        return null;
    }

    public long zzl() {
        return 0;
    }

    public void zzm(String p0) {
    }

    public void zzn(String p0) {
    }

    public void zzo(Bundle p0) {
    }

    public void zzp(String p0, String p1, Bundle p2) {
    }

    public List zzq(String p0, String p1) {
        return null;
    }

    public int zzr(String p0) {
        return 0;
    }

    public Object zzx(int p0) {
        return null;
    }
}
