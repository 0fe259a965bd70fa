package unnamed;

import kotlin.Unit;

/**
 * A bound no-argument member reference of the radio browse source selector; kind picks the
 * member: 1 and 2 the presenter's chip and local mode steps, 3 the fragment's search hide, 4 and
 * 10 the browse categories' source key and categories, 5 and 6 the browse view model's reloads,
 * 7 the header, 8 the filter's persisted selection, 9 the chip counts and 11 the personal source;
 * 0, 22 and 27 the presenter's recommended local mode, hidden stations and language load cancel,
 * 23 the mood playback selection, 28 the section controls and 29 the list theme (the Browse3
 * references named NoArgAction, whose own kinds serve other receivers).
 */
public final class BrowseNoArgRef extends FunctionReferenceBase implements ZeroArgAction {
    public final int kind;

    public BrowseNoArgRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // Local-only mode is one flag of the selection: the recommended source clears it as a browse
                // selection does (SetLocalModeDisabled).
                ((Browse3Presenter) receiver).disableLocalModeForBrowseSelection();
                return unit;
            case 1:
                ((Browse3Presenter) receiver).rememberCurrentSourceChipSelection();
                return unit;
            case 2:
                ((Browse3Presenter) receiver).disableLocalModeForBrowseSelection();
                return unit;
            case 3:
                ((Browse3RadioFragment) receiver).hideSearchWorkflowForBrowseChipSelection();
                return unit;
            case 4:
                return ((BrowseCategories) receiver).resolveSourceKey();
            case 5:
                ((BrowseViewModel) receiver).reloadCurrentSourceFromCache();
                return unit;
            case 6:
                ((BrowseViewModel) receiver).refresh();
                return unit;
            case 7:
                ((BrowseActionSet) receiver).updateHeader();
                return unit;
            case 8:
                ((FilterViewModel) receiver).persistSelection();
                return unit;
            case 9:
                ((RadioStateController) receiver).refreshCategoryChipCounts();
                return unit;
            case 10:
                return ((BrowseCategories) receiver).getCategories();
            case 22:
                ((Browse3Presenter) receiver).requestHiddenStationEntries();
                return unit;
            case 23:
                ((MoodPlayController) receiver).playFirstMatch();
                return unit;
            case 27:
                // cancelLanguageOptionsLoad: the job kept under LanguagePickerOptions in the presenter's job scope
                // is cancelled, as the presenter's other cancel... members do for theirs.
                ((Browse3Presenter) receiver).searchHandler.handle(PickerOption.LanguagePickerOptions);
                return unit;
            case 28:
                // The section builder binds its chip rows in buildMenu.
                ((RadioSectionBuilder) receiver).buildMenu();
                return unit;
            case 29:
                ((RadioListController) receiver).applyTheme();
                return unit;
            default:
                ((PersonalController) receiver).clearPersonalSource();
                return unit;
        }
    }
}
