// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

import android.media.AudioAttributes;

public class zzg {
    public AudioAttributes zza;
}
