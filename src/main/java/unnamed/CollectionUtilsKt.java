/*
 * Helpers over Kotlin sequences. map, filter, drop and take only wrap the input, so no element is
 * read until the result is iterated. toSet, toList and joinToString iterate the input once and
 * return plain collections or a string. drop and take accept only non-negative counts and treat
 * zero specially.
 */
package unnamed;

import java.util.Collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.TransformingSequence;
import kotlin.sequences.DropTakeSequence;
import kotlin.sequences.DropSequence;
import kotlin.sequences.TakeSequence;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.Sequence;

public abstract class CollectionUtilsKt extends AbstractRequestBase {
    /**
     * Iterates once. No elements gives Collections.emptySet(), one element gives MusicUtils.singletonSet,
     * and more gives an insertion-ordered LinkedHashSet in which duplicates collapse.
     */
    public static final Set toSet(Sequence itemSequence) {
        itemSequence.getClass();
        Iterator it = itemSequence.iterator();
        if (it.hasNext()) {
            Object next = it.next();
            if (!it.hasNext()) {
                return MusicUtils.singletonSet(next);
            }
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            linkedHashSet.add(next);
            while (it.hasNext()) {
                linkedHashSet.add(it.next());
            }
            return linkedHashSet;
        }
        return Collections.emptySet();
    }

    /**
     * A negative count is reported through CoroutineErrors.report with a message built from the
     * count, and null is returned if report returns.
     */
    public static final Sequence drop(Sequence itemSequence, int i) {
        if (!(i >= 0)) {
            CoroutineErrors.report(MessageFormatter.formatCount(i, "Requested element count ", " is less than zero."));
            return null;
        }
        // Zero drops nothing, so the same sequence is returned without a wrapper.
        if (i == 0) {
            return itemSequence;
        }
        // A DropTakeSequence combines the extra drop into itself rather than gaining another
        // layer.
        if (itemSequence instanceof DropTakeSequence) {
            return ((DropTakeSequence) itemSequence).drop(i);
        }
        // drop wraps the sequence in a DropSequence, while take wraps it in a TakeSequence.
        return new DropSequence(itemSequence, i);
    }

    public static String joinToString(Sequence itemSequence, String str) {
        itemSequence.getClass();
        StringBuilder sb = new StringBuilder();
        // Prefix and suffix are empty, so the output holds only the elements and separators.
        sb.append((Object) "");
        Iterator it = itemSequence.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            i++;
            // The separator goes only between elements: three elements give element, str, element,
            // str, element.
            if (i > 1) {
                sb.append((CharSequence) str);
            }
            AnimatorAttributes.appendElement(sb, next, null);
        }
        sb.append((Object) "");
        return sb.toString();
    }

    /**
     * Both arguments must be non-null; the function runs lazily, once per element read.
     */
    public static final TransformingSequence map(Sequence itemSequence, OneArgFunction oneArgFunction) {
        itemSequence.getClass();
        oneArgFunction.getClass();
        return new TransformingSequence(itemSequence, oneArgFunction);
    }

    /**
     * Each element is first transformed by oneArgFunction and then kept only when
     * RadioDatabaseAction(27) gives false for the transformed value, since FilteringSequence is
     * built with sendWhen set to false.
     */
    public static final FilteringSequence filter(Sequence itemSequence, OneArgFunction oneArgFunction) {
        TransformingSequence mappingSequence = new TransformingSequence(itemSequence, oneArgFunction);
        RadioDatabaseAction radioDatabaseAction = new RadioDatabaseAction(27);
        return new FilteringSequence(mappingSequence, false, radioDatabaseAction);
    }

    public static final Sequence take(Sequence itemSequence, int i) {
        itemSequence.getClass();
        // Negative counts are handled the same way as in drop.
        if (!(i >= 0)) {
            CoroutineErrors.report(MessageFormatter.formatCount(i, "Requested element count ", " is less than zero."));
            return null;
        }
        // A zero count yields an empty sequence without reading the input.
        if (i == 0) {
            return SequencesKt.emptySequence();
        }
        // As in drop, a DropTakeSequence folds the limit into itself.
        if (itemSequence instanceof DropTakeSequence) {
            return ((DropTakeSequence) itemSequence).take(i);
        }
        return new TakeSequence(itemSequence, i);
    }

    /**
     * Same shape as toSet: fh1.i for no elements, ListUtils.listOf for one, and otherwise an ArrayList
     * that keeps order and duplicates.
     */
    public static final List toList(Sequence itemSequence) {
        itemSequence.getClass();
        Iterator it = itemSequence.iterator();
        if (it.hasNext()) {
            Object next = it.next();
            if (!it.hasNext()) {
                return ListUtils.listOf(next);
            }
            ArrayList arrayList = new ArrayList();
            arrayList.add(next);
            while (it.hasNext()) {
                arrayList.add(it.next());
            }
            return arrayList;
        }
        // No elements returns the shared EmptyList.INSTANCE instead of allocating a list.
        return EmptyList.INSTANCE;
    }
}
