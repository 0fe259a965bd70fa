/*
 * A request that carries a fixed byte body and optional headers, and reports each delivered String
 * response to a listener. Null headers are replaced by an empty map, while a null body stays null.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.client.zzl;
import com.google.android.gms.internal.ads.zzaqm;

import java.util.Collections;
import java.util.Map;

public final class ByteBodyRequest extends zzaqm {
    public final byte[] body;
    public final zzl listener;
    public final Map headers;

    public ByteBodyRequest(int i, String str, ca7 callback, pw6 observer, byte[] bArr, Map map, zzl listener) {
        super(i, str, callback, observer);
        this.body = bArr;
        this.headers = map;
        this.listener = listener;
    }

    @Override
    public final Map zzl() {
        Map map = this.headers;
        if (map == null) {
            return Collections.EMPTY_MAP;
        }
        return map;
    }

    @Override
    public final void zzo(Object obj) {
        // The response object must be a String. zzz then notifies the listener before the base
        // class handles the response.
        zzz((String) obj);
    }

    @Override
    public final byte[] zzx() {
        byte[] bArr = this.body;
        if (bArr == null) {
            return null;
        }
        return bArr;
    }

    @Override
    public final void zzz(String str) {
        this.listener.zzg(str);
        super.zzz(str);
    }
}
