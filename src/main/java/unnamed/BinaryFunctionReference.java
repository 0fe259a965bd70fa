/*
 * One class serves many bound two-argument references: the constructor hands arity, flags, owner,
 * receiver, name and signature to the base, and kind chooses the branch in invoke. Each branch
 * casts the receiver and both arguments to the types its call expects, and a ClassCastException
 * follows if they differ. Branches whose call has no result return Unit.INSTANCE. A kind with no
 * case, or kind 1 with a receiver that is not a MessagePresenter, reaches the
 * IllegalStateException at the end.
 */
package unnamed;

import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * A bound two-argument method reference; kind picks the method that invoke calls on the receiver.
 */
public final class BinaryFunctionReference extends FunctionReferenceBase implements Function2 {
    /**
     * Fixed at construction; each call to invoke switches on it.
     */
    public final int kind;

    public BinaryFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 1:
                // Only kind 1 checks the receiver type; kind 4 makes the same call and casts
                // without checking.
                if (receiver instanceof MessagePresenter) {
                    ((MessagePresenter) receiver).showResolved((CharSequence) p1, (ZeroArgAction) p2);
                    return Unit.INSTANCE;
                }
                break;
            case 2:
                return ((Browse3Presenter) receiver).applySourceSwitchTimeoutResult((RadioSourceSwitchTimeoutResult) p1, (Integer) p2);
            case 3:
                ((RadioRenderer) receiver).renderProbeResult((RadioSourceSwitchProbeResult) p1, (Object) p2);
                return Unit.INSTANCE;
            case 4:
                ((MessagePresenter) receiver).showResolved((CharSequence) p1, (ZeroArgAction) p2);
                return Unit.INSTANCE;
            case 5:
                ((Browse3Presenter) receiver).requestInitialBrowseResult((Object) p1, (Boolean) p2);
                return Unit.INSTANCE;
            case 6:
            {
                // An element that is neither optional nor given must be read as null when its
                // type allows null.
                SerialDescriptor descriptor = (SerialDescriptor) p1;
                int index = (Integer) p2;
                // Example: a required element at index 2 whose descriptor is nullable gives true,
                // while an optional element gives false whatever its type.
                boolean absent = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable();
                ((SerialFlagHolder) receiver).absentFlag = absent;
                return absent;
            }
            case 8:
                // A LoadStateBinder receiver gets bind; any other receiver is cast to
                // EmptyMessageResolver.
                if (receiver instanceof LoadStateBinder) {
                    ((LoadStateBinder) receiver).bind(p1, (Integer) p2);
                    return Unit.INSTANCE;
                }
                ((EmptyMessageResolver) receiver).bindLoadState(p1, (Integer) p2);
                return Unit.INSTANCE;
            case 9:
                return ((BrowseViewModel2) receiver).pagesUpdatedDecision((Integer) p1, (Boolean) p2);
            case 13:
                return ((BrowseViewModel2) receiver).hasPackagedLocalCatalog((String) p1, (String) p2);
            // Kinds 13 and 14 make the same call, as do kinds 19 and 20.
            case 14:
                return ((BrowseViewModel2) receiver).hasPackagedLocalCatalog((String) p1, (String) p2);
            case 19:
                // The first list's stations, then the second's, each once.
                return CollectionsKt.distinct(CollectionsKt.plus((Collection) p1, (Iterable) p2));
            case 20:
                // The first list's stations, then the second's, each once.
                return CollectionsKt.distinct(CollectionsKt.plus((Collection) p1, (Iterable) p2));
        }
        // The message carries the kind so an unhandled value can be found.
        throw new IllegalStateException("kind " + kind);
    }
}

