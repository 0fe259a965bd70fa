package unnamed;

import com.google.android.gms.ads.internal.util.zzbd;
import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.internal.measurement.zzpo;
import com.google.android.gms.internal.measurement.zzqm;
import com.google.android.gms.internal.measurement.zzqy;

/**
 * RadioStations' instance roles that are decompiled copies of Google Play services internals: zza, the measurement
 * SDK's phenotype flag suppliers (one per code, reading the flags' internal accessors), and onEvent, an empty
 * listener. RadioStations instances exist only as its own OPTION_ constants, which no code reads, and the served
 * (stand-in) measurement library keeps its own flags, so they stay out of the build, unchanged.
 */
public final class RadioStationsLibraryCopies implements Listener, zzbd {
    public final int code;

    public RadioStationsLibraryCopies(int code) {
        this.code = code;
    }

    @Override
    public final void onEvent() {
    }

    @Override
    public final Object zza() {
        // Codes without their own case, which are 12, 13, 15 and 28 among the constants, take the
        // default branch. The default sits mid-switch, but that does not change which case runs.
        switch (this.code) {
            case 16:
                return Boolean.valueOf(zzpo.zzb());
            case 18:
                return zzqy.zza();
            case 19:
                return Integer.valueOf((int) zzpc.zzao());
            default:
                return zzqm.zza();
            case 21:
                return zzpc.zzT();
            case 22:
                return Integer.valueOf((int) zzpc.zzK());
            case 23:
                return zzpc.zzR();
            case 24:
                return zzpc.zzav();
            case 25:
                return zzpc.zzz();
            case 26:
                return zzpc.zzag();
            case 27:
                return zzpc.zzm();
        }
    }
}
