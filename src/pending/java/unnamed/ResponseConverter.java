package unnamed;

import com.google.android.gms.internal.ads.zzbvb;

public interface ResponseConverter {
    mo2 convert(zzbvb source);
}
