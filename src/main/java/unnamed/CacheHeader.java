/*
 * Holds the metadata of a cached response: key, etag, server date, last-modified time, two TTLs
 * and the response headers. One constructor copies these from a zzaoq entry and the other takes
 * the fields directly; readFrom rebuilds one from a CacheInput by reading the fields in a fixed
 * order. Both constructors store an empty etag as null. The mutable size field stays zero until
 * something outside these constructors sets it.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaoq;
import com.google.android.gms.internal.ads.zzaoz;
import com.google.android.gms.internal.ads.zzaqd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CacheHeader {

    public final String etag;
    public final long serverDate;
    public final long lastModified;
    public final long ttl;
    public final long softTtl;

    public final List allResponseHeaders;

    public long size;
    public final String key;

    public CacheHeader(String key, zzaoq entry) {
        String etag = entry.zzb;
        long serverDate = entry.zzc;
        long lastModified = entry.zzd;
        long ttl = entry.zze;
        long softTtl = entry.zzf;
        List list = entry.zzh;
        // When the entry has no header list, the header map is turned entry by entry into zzaoz
        // pairs, in a list pre-sized to the map's size.
        if (list == null) {
            Map map = entry.zzg;
            list = new ArrayList(map.size());
            for (Map.Entry header : (Set<Map.Entry>) map.entrySet()) {
                list.add(new zzaoz((String) header.getKey(), (String) header.getValue()));
            }
        }

        this.key = key;
        this.etag = true == "".equals(etag) ? null : etag;
        this.serverDate = serverDate;
        this.lastModified = lastModified;
        this.ttl = ttl;
        this.softTtl = softTtl;
        this.allResponseHeaders = list;
    }

    public static CacheHeader readFrom(CacheInput input) throws IOException {
        Object obj = null;
        // The stream must start with this fixed int; otherwise an IOException is thrown before
        // anything else is read.
        if (zzaqd.a(input) != 538247942) {
            throw new IOException();
        }

        // Reads must follow the write order exactly: two strings, four longs, then the header
        // count.
        String key = zzaqd.c(input);
        String etag = zzaqd.c(input);
        long serverDate = zzaqd.b(input);
        long lastModified = zzaqd.b(input);
        long ttl = zzaqd.b(input);
        long softTtl = zzaqd.b(input);
        int count = zzaqd.a(input);
        if (count >= 0) {
            List allResponseHeaders;
            // A count of zero uses the shared immutable empty list; the loop then adds nothing, so
            // no add is tried on it.
            if (count == 0) {
                allResponseHeaders = Collections.EMPTY_LIST;
            } else {
                allResponseHeaders = new ArrayList();
            }

            for (int i = 0; i < count; i++) {
                // Each header name and value is interned, so repeated names share one String
                // instance.
                allResponseHeaders.add(new zzaoz(zzaqd.c(input).intern(), zzaqd.c(input).intern()));
            }
            obj = new CacheHeader(key, etag, serverDate, lastModified, ttl, softTtl, allResponseHeaders);
        } else {
            Assertions.throwIoException(MessageFormatter.prefixed(count, "readHeaderList size="));
        }

        return (CacheHeader) obj;
    }

    public CacheHeader(String key, String etag, long serverDate, long lastModified, long ttl, long softTtl, List allResponseHeaders) {
        this.key = key;
        this.etag = true == "".equals(etag) ? null : etag;
        this.serverDate = serverDate;
        this.lastModified = lastModified;
        this.ttl = ttl;
        this.softTtl = softTtl;
        this.allResponseHeaders = allResponseHeaders;
    }
}
