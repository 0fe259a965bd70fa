/*
 * Supplies an item source on demand, calling ItemSource.create with the stored type and provider
 * each time get runs.
 */
package unnamed;

import com.google.common.base.Supplier;

public final class ProviderSupplier implements Supplier {
    public final Class type;
    public final HasRouteState provider;
    public final int kind;

    public ProviderSupplier(Class type, HasRouteState provider, int kind) {
        super();
        this.kind = kind;
        this.type = type;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // All three branches make the same call, so kind does not change the result.
        switch (kind) {
            case 0:
                return ItemSource.create(this.type, this.provider);
            case 1:
                return ItemSource.create(this.type, this.provider);
            default:
                return ItemSource.create(this.type, this.provider);
        }
    }
}
