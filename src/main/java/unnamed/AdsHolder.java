/*
 * Keeps one shared instance, created at class load, in a static field.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdrd;

public abstract class AdsHolder {

	public static final zzdrd instance = new zzdrd();
}
