package unnamed;

import kotlin.Unit;

/**
 * A bound no-argument member reference the radio browse filter view model is built with
 * (FragmentSupplier 3); kind picks the member: 12 the categories of the current mode, 13 the
 * browse language override, 14 the initial local context, 15 the market preference overrides,
 * 16 persisting the current browse selection.
 */
public final class CategoryFunctionRef extends FunctionReferenceBase implements ZeroArgAction {
    public final int kind;

    public CategoryFunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 12:
                return ((BrowseCategories) receiver).getCategories();
            case 13:
                return ((LocaleConfig) receiver).browseLanguageOverride();
            case 14:
                // resolveInitialLocalContext: the device's country and language, then the overrides.
                ((LocaleConfig) receiver).refreshLocale();
                return Unit.INSTANCE;
            case 15:
                // applyBrowseMarketPreferenceOverrides (as UnaryFunctionReference 29).
                ((LocaleConfig) receiver).configureLocale();
                return Unit.INSTANCE;
            default:
                ((Browse3Presenter) receiver).persistCurrentBrowseSelection();
                return Unit.INSTANCE;
        }
    }
}
