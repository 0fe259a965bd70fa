package unnamed;

import kotlin.Unit;

/**
 * A bound one-argument member reference of the radio browse source selector; kind picks the
 * member: 7, 8 and 11 the presenter's category and companion refresh steps, 9 the list top reset,
 * 10 the browse view model's source, 12 the sub-filter options, 13 the fragment's debug log and
 * 14 the filter's selected category.
 */
public final class BrowseOneArgRef extends z02 implements OneArgFunction {
    public final int kind;

    public BrowseOneArgRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 7:
                ((Browse3Presenter) receiver).applyRecommendedDefaultSourceSelection((MusicCategory) value);
                return unit;
            case 8:
                return Boolean.valueOf(((Browse3Presenter) receiver).selectCategoryForBrowseIfChanged((MusicCategory) value));
            case 9:
                ((ListResetController) receiver).requestListTopReset((String) value);
                return unit;
            case 10:
                ((BrowseViewModel) receiver).selectSource((BrowseEntry) value);
                return unit;
            case 11:
                return ((Browse3Presenter) receiver).sourceCompanionRefreshPlan(((Boolean) value).booleanValue());
            case 12:
                ((SubFilterRefresher) receiver).refreshSubFilterOptions((BrowseEntry) value);
                return unit;
            case 13:
                Browse3RadioFragment.logDebug((String) value);
                return unit;
            default:
                ((FilterViewModel) receiver).ensureSelectedCategory(((Boolean) value).booleanValue());
                return unit;
        }
    }
}
