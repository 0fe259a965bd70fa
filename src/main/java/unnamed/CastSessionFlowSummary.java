/*
 * Keeps per-session Cast diagnostics. Each instance stamps a start time and takes a distinct index
 * from a static counter seeded with the wall clock at class load. updateSessionInfo copies device
 * details the first time it sees a device and afterwards only checks that the device id is
 * unchanged, while recordEvent counts coded events in a synchronized map.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.cast.internal.zzaa;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.cast.zzad;
import com.google.android.gms.internal.cast.zzae;
import com.google.android.gms.internal.cast.zzhg;
import com.google.android.gms.internal.cast.zzhj;
import com.google.android.gms.internal.cast.zzj;
import com.google.android.gms.internal.cast.zzt;


import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CastSessionFlowSummary {
    public static final Logger LOGGER = new Logger("SessionFlowSummary");
    public static final String SDK_VERSION = "22.3.0";
    /**
     * Each constructor takes the current value as its sessionIndex and then increments it; e.g. a
     * counter of 1000 gives index 1000 and leaves 1001.
     */
    public static long sessionCounter = System.currentTimeMillis();
    public final String sessionId;
    public final long sessionIndex;
    public CastSession castSession;
    public final zzhg eventBuffer = zzhj.zza(CastEventSuppliers.BUFFER);
    public final List startEvents = Collections.synchronizedList(new ArrayList());
    public final List endEvents = Collections.synchronizedList(new ArrayList());
    public final List errorEvents = Collections.synchronizedList(new ArrayList());
    public final Map eventCounts = Collections.synchronizedMap(new HashMap());
    public final zzj clockProvider;
    public int deviceType;
    public String deviceId;
    public String deviceUniqueId;
    public String modelName;
    public zzt castDeviceInfo;
    public String deviceFriendlyName;
    public String deviceIpAddress;
    public String deviceVersion;
    public String deviceCapabilities;
    public String deviceRegion;
    public int errorCount;
    public final long startTimeMillis;

    public CastSessionFlowSummary(zzj zzjVar, String str) {
        this.errorCount = 0;
        this.clockProvider = zzjVar;
        this.sessionId = str;
        this.startTimeMillis = DefaultClock.getInstance().currentTimeMillis();
        long current = sessionCounter;
        sessionCounter = 1 + current;
        this.sessionIndex = current;
    }

    public final void updateSessionInfo(CastSession castSession) {
        // A missing session records event 2 and a missing device event 3; neither changes any
        // stored field.
        if (castSession == null) {
            recordEvent(2);
            return;
        }
        CastDevice castDevice = castSession.getCastDevice();
        if (castDevice == null) {
            recordEvent(3);
            return;
        }
        this.castSession = castSession;
        String str = this.deviceUniqueId;
        // A null deviceUniqueId marks the first device seen, so details are captured only once;
        // the friendly name and the four related strings stay null when zzb returns null.
        if (str == null) {
            this.deviceUniqueId = castDevice.zza();
            this.modelName = castDevice.getModelName();
            this.errorCount = castDevice.zzd();
            zzaa zzaa = castDevice.zzb();
            if (zzaa != null) {
                this.deviceFriendlyName = zzaa.zza();
                this.deviceIpAddress = zzaa.zzb();
                this.deviceVersion = zzaa.zzc();
                this.deviceCapabilities = zzaa.zzd();
                this.deviceRegion = zzaa.zze();
            }
            castSession.zzm();
            return;
        }
        // On later calls castSession has already been replaced above, and a device whose id
        // differs from the first one records event 5.
        if (!TextUtils.equals(str, castDevice.zza())) {
            recordEvent(5);
        }
    }

    public final void recordEvent(int i) {
        // Counts are keyed by code minus one, so recordEvent(5) uses key 4; the first occurrence
        // creates an entry stamped with startTimeMillis and repeats call zzc on it.
        Integer valueOf = Integer.valueOf(i - 1);
        zzae zzae = (zzae) this.eventCounts.get(valueOf);
        if (zzae == null) {
            zzae zzae2 = new zzae(new zzad(i));
            zzae2.zzb(this.startTimeMillis);
            this.eventCounts.put(valueOf, zzae2);
        } else {
            zzae.zzc();
        }
    }
}
