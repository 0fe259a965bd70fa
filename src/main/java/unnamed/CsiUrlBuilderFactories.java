/*
 * Keeps one statically created CsiUrlBuilder_Factory that any caller can share.
 */
package unnamed;

import com.google.android.gms.ads.nonagon.util.logging.csi.CsiUrlBuilder_Factory;

// Holds a shared CsiUrlBuilder_Factory instance.
public abstract class CsiUrlBuilderFactories {

    public static final CsiUrlBuilder_Factory factory = new CsiUrlBuilder_Factory();

}
