package unnamed;

import kotlin.Unit;

/**
 * A bound no-argument member reference of the radio browse chip bar; kind picks the member: 6 the
 * recordings chip menu, 7 and 8 the header's podcast shortcut and language picker, 9 the search
 * opened from the host.
 */
public final class ChipNoArgRef extends FunctionReferenceBase implements ZeroArgAction {
    public final int kind;

    public ChipNoArgRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 6:
                ((RecordingCutterLauncher) receiver).showRecordingsChipMenu();
                break;
            case 7:
                ((BrowseActionSet) receiver).openPodcastShortcut();
                break;
            case 8:
                ((BrowseActionSet) receiver).openLanguagePicker();
                break;
            default:
                ((Browse3RadioFragment) receiver).openSearch();
                break;
        }
        return Unit.INSTANCE;
    }
}
