package unnamed;

import kotlin.Unit;

/**
 * A bound no-argument member reference of the radio browse screen's setup; kind picks the member:
 * 24 the fragment's context, 25 and 26 the categories' display title and subtitle, 28 the filter's
 * initial local context and 29 the locale's market overrides.
 */
public final class UnaryFunctionReference extends FunctionReferenceBase implements ZeroArgAction {
    public final int kind;

    public UnaryFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 24:
                return ((Browse3RadioFragment) receiver).requireContext();
            case 25:
                return ((BrowseCategories) receiver).getSectionTitle();
            case 26:
                return ((BrowseCategories) receiver).getBrowseTitle();
            case 28:
                ((FilterViewModel) receiver).resolveInitialLocalContext();
                return Unit.INSTANCE;
            case 29:
                ((LocaleConfig) receiver).configureLocale();
                return Unit.INSTANCE;
        }
        throw new IllegalStateException("kind " + kind);
    }
}
