package unnamed;

import kotlin.Unit;

/**
 * A bound one-argument member reference of the radio browse chip bar; kind picks the member: 4 and
 * 6 the source selector's category and source type, 5 and 7 the mood chips' mood and sub-filter.
 */
public final class ChipOneArgRef extends z02 implements OneArgFunction {
    public final int kind;

    public ChipOneArgRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 4:
                ((SourceSelector) receiver).selectCategory((MusicCategory) value);
                break;
            case 5:
                ((MoodChipController) receiver).handleMoodChipSelection((DownloadSource) value);
                break;
            case 6:
                ((SourceSelector) receiver).selectSourceType((SourceType) value);
                break;
            default:
                ((MoodChipController) receiver).handleSubfilterSelection((String) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
