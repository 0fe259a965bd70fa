// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.measurement;

/**
 * Every static accessor in this stub returns null and reads no state, so no caller gets a value
 * from any of them.
 */
public class zzpc {
    public static Object zzA() {
        return null;
    }

    public static Object zzI() {
        return null;
    }

    public static Object zzK() {
        return null;
    }

    public static Object zzP() {
        return null;
    }

    public static Object zzQ() {
        return null;
    }

    public static Object zzR() {
        return null;
    }

    public static Object zzT() {
        return null;
    }

    public static Object zzU() {
        return null;
    }

    public static Object zzV() {
        return null;
    }

    public static Object zzae() {
        return null;
    }

    public static Object zzag() {
        return null;
    }

    public static Object zzah() {
        return null;
    }

    public static Object zzak() {
        return null;
    }

    public static Object zzao() {
        return null;
    }

    public static Object zzar() {
        return null;
    }

    public static Object zzat() {
        return null;
    }

    public static Object zzau() {
        return null;
    }

    public static Object zzav() {
        return null;
    }

    public static Object zzb() {
        return null;
    }

    public static Object zze() {
        return null;
    }

    public static Object zzg() {
        return null;
    }

    public static Object zzh() {
        return null;
    }

    public static Object zzj() {
        return null;
    }

    public static Object zzl() {
        return null;
    }

    public static Object zzm() {
        return null;
    }

    public static Object zzn() {
        return null;
    }

    public static Object zzo() {
        return null;
    }

    public static Object zzt() {
        return null;
    }

    public static Object zzu() {
        return null;
    }

    public static Object zzv() {
        return null;
    }

    public static Object zzy() {
        return null;
    }

    public static Object zzz() {
        return null;
    }
}
