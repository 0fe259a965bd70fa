// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzek {
    public zzek(byte[] p0, int p1) {
    }

    public zzek(int p0) {
    }

    public zzek() {
    }

    public void zzE(int p0) {
    }

    public void zzG(byte[] p0, int p1, int p2) {
    }

    public void zzH(int p0) {
    }

    public void zzI(byte[] p0, int p1) {
    }

    public void zzJ(int p0) {
    }

    public void zzK(int p0) {
    }

    public int zzM() {
        return 0;
    }

    public int zzb() {
        return 0;
    }

    public int zzd() {
        return 0;
    }

    public int zze() {
        return 0;
    }

    public int zzm() {
        return 0;
    }

    public int zzq() {
        return 0;
    }

    public long zzr() {
        return 0;
    }

    public void zzs() {
    }

    public int zzu() {
        return 0;
    }
}
