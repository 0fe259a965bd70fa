/*
 * Keeps registered NameResolverProvider objects in insertion order and serves lookups from a
 * scheme map that only rebuildIndex replaces. A provider registered after the last rebuild is not
 * found until rebuildIndex runs again. Registration and the rebuild are synchronized, and lookups
 * hold the lock only while reading the map reference.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import io.grpc.NameResolverProvider;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

public final class DnsResolverRegistry {
    public static DnsResolverRegistry instance;
    public static final Logger LOGGER;
    public final LinkedHashSet entries;
    /**
     * Starts empty, so findResolver returns null for every scheme before the first rebuild.
     */
    public Map lookup;
    public String status;

    static {
        LOGGER = Logger.getLogger(DnsResolverRegistry.class.getName());
    }

    public DnsResolverRegistry() {
        this.status = "unknown";
        this.entries = new LinkedHashSet();
        this.lookup = ImmutableMap.of();
    }

    public final synchronized void register(NameResolverProvider provider) {
        // Throws NullPointerException for a null provider; the set ignores a provider already
        // added.
        provider.getClass();
        this.entries.add(provider);
    }

    public final NameResolverProvider findResolver(String scheme) {
        Map map;
        if (scheme == null) {
            return null;
        }
        synchronized (this) {
            map = this.lookup;
        }
        // Lower-cased with Locale.US, so "DNS" finds the "dns" entry.
        return (NameResolverProvider) map.get(scheme.toLowerCase(Locale.US));
    }

    // Every registered provider is filed under the "dns" scheme; the first one wins.
    public final synchronized void rebuildIndex() {
        HashMap hashMap = new HashMap();
        String scheme = "unknown";
        int priority = Integer.MIN_VALUE;
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            NameResolverProvider provider = (NameResolverProvider) it.next();
            provider.getClass();
            if (((NameResolverProvider) hashMap.get("dns")) == null) {
                hashMap.put("dns", provider);
            }
            if (priority < 5) {
                scheme = "dns";
                priority = 5;
            }
        }
        this.lookup = ImmutableMap.copyOf(hashMap);
        // Becomes "dns" when at least one provider is registered; with none it stays "unknown" and
        // the map is empty.
        this.status = scheme;
    }
}
