package unnamed;

import kotlin.Unit;

/**
 * A bound one-argument member reference of the radio browse chip bar; kind picks the member: 4 and
 * 6 the source selector's category and source type, 5 and 7 the mood chips' mood and sub-filter.
 */
public final class ChipOneArgRef extends FunctionReferenceBase implements OneArgFunction {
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
            {
                // The source type chip (CategoryKind, the browse source type): the same steps as
                // RadioActionHandler 6 - clear, reset, prepare, the cache policy with the fallback and
                // all genres, bootstrap off, then select.
                CategoryKind categoryKind = (CategoryKind) value;
                SourceSelector selector = (SourceSelector) receiver;
                selector.clearAction.invoke();
                selector.resetAction.invoke();
                selector.prepareAction.invoke();
                selector.cachePolicy.invoke(categoryKind, selector.fallbackSupplier.invoke(), RadioGenres.getAllGenres());
                selector.bootstrapAction.invoke(Boolean.FALSE);
                selector.selectSource(false);
                break;
            }
            default:
                ((MoodChipController) receiver).handleSubfilterSelection((String) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
