package unnamed;

import com.google.android.gms.internal.play_billing.zzbw;

import java.util.ArrayList;

/**
 * The purchase flow parameters of the billing copy, as TypedHolder's builder fills them: the
 * products, the subscription update and whether the first product names a package.
 */
public final class FlowParams {
    public boolean hasPackageName;
    public PoolCreator updateParams;
    public ArrayList extraDetails;
    public zzbw productDetails;
}
