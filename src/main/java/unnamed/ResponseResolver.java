/*
 * Resolves an entry for a key and a numeric type by checking several maps in turn. For type 1 it
 * instead asks a resolver of the same interface, obtained from a provider. A directEntries hit is
 * returned unchanged. Any other hit is wrapped in a zzeeu together with a zzcsc constructor
 * reference. Types other than 1 and 4 resolve only through directEntries.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcru;
import com.google.android.gms.internal.ads.zzcrx;
import com.google.android.gms.internal.ads.zzcsc;
import com.google.android.gms.internal.ads.zzdjm;
import com.google.android.gms.internal.ads.zzeet;
import com.google.android.gms.internal.ads.zzeeu;
import com.google.android.gms.internal.ads.zzehh;
import com.google.android.gms.internal.ads.zzful;
import com.google.android.gms.internal.ads.zzhfu;

import java.util.List;
import java.util.Map;

public final class ResponseResolver implements zzcrx {
  public final Map directEntries;
  public final Map fallbackEntries;
  public final Map wrappedEntries;
  public final zzhfu delegateProvider;
  public final zzdjm configSource;

  public ResponseResolver(Map directEntries, Map fallbackEntries, Map wrappedEntries, zzhfu delegateProvider, zzdjm configSource) {
    super();
    this.directEntries = directEntries;
    this.fallbackEntries = fallbackEntries;
    this.wrappedEntries = wrappedEntries;
    this.delegateProvider = delegateProvider;
    this.configSource = configSource;
  }

  @Override
  public final zzeet zza(int i, String adUnitOrKey) {
    // A directEntries hit wins for every type, before i is even checked.
    zzeet direct = (zzeet) this.directEntries.get((Object) adUnitOrKey);
    if (direct != null) {
      return direct;
    }
    zzeet base;
    // Type 1 needs configSource.zze() to be non-null before the delegate is consulted. Otherwise
    // the result is null.
    if (i == 1) {
      if (this.configSource.zze() == null) {
        return null;
      }
      // The delegate is fetched from delegateProvider on each call and asked with the same type
      // and key. A null answer ends the lookup.
      zzcrx provider = (zzcrx) this.delegateProvider.zzb();
      base = provider.zza(i, adUnitOrKey);
      if (base == null) {
        return null;
      }
    } else if (i == 4) {
      // Type 4 checks wrappedEntries first and wraps that entry directly. Only when no wrapped
      // entry exists does it fall back to fallbackEntries.
      zzehh wrapped = (zzehh) this.wrappedEntries.get((Object) adUnitOrKey);
      if (wrapped != null) {
        return new zzeeu(wrapped, (zzful<List, zzcsc>) zzcsc::new);
      }
      base = (zzeet) this.fallbackEntries.get((Object) adUnitOrKey);
      if (base == null) {
        return null;
      }
    } else {
      return null;
    }
    // Results from the delegate or from fallbackEntries get the same zzeeu wrapping. Every other
    // type has already returned null above.
    return new zzeeu(base, (zzful<zzcru, zzcsc>) zzcsc::new);
  }
}
