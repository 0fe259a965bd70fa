package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class CollectionUtilsKt extends AbstractRequestBase {
    /**
     * Iterates once. No elements gives StationSets.INSTANCE, one element gives PrefsManager.setOf,
     * and more gives an insertion-ordered LinkedHashSet in which duplicates collapse.
     */
    public static final Set toSet(ItemSequence itemSequence) {
        itemSequence.getClass();
        Iterator it = itemSequence.iterator();
        if (it.hasNext()) {
            Object next = it.next();
            if (!it.hasNext()) {
                return PrefsManager.setOf(next);
            }
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            linkedHashSet.add(next);
            while (it.hasNext()) {
                linkedHashSet.add(it.next());
            }
            return linkedHashSet;
        }
        return StationSets.INSTANCE;
    }

    public static final ItemSequence drop(ItemSequence itemSequence, int i) {
        // A negative count is passed to CoroutineErrors.report, and null is returned if that call
        // returns.
        if (!(i >= 0)) {
            CoroutineErrors.report(MessageFormatter.formatCount(i, "Requested element count ", " is less than zero."));
            return null;
        }
        // drop(0) returns the same sequence, whereas take(0) returns the empty sequence.
        if (i == 0) {
            return itemSequence;
        }
        if (itemSequence instanceof SubsettableSequence) {
            return ((SubsettableSequence) itemSequence).drop(i);
        }
        // drop passes 0 as the last LimitSequence argument, while take passes 1.
        return new LimitSequence(itemSequence, i, 0);
    }

    public static String joinToString(ItemSequence itemSequence, String str) {
        itemSequence.getClass();
        StringBuilder sb = new StringBuilder();
        // The prefix and suffix are empty, and the separator goes only between elements. For
        // example, a, b, c joined with ", " gives "a, b, c".
        sb.append((Object) "");
        Iterator it = itemSequence.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            i++;
            if (i > 1) {
                sb.append((CharSequence) str);
            }
            AnimatorAttributes.appendElement(sb, next, null);
        }
        sb.append((Object) "");
        return sb.toString();
    }

    public static final MappingSequence map(ItemSequence itemSequence, OneArgFunction oneArgFunction) {
        itemSequence.getClass();
        oneArgFunction.getClass();
        return new MappingSequence(itemSequence, oneArgFunction);
    }

    public static final FilterFlow filter(ItemSequence itemSequence, OneArgFunction oneArgFunction) {
        MappingSequence mappingSequence = new MappingSequence(itemSequence, oneArgFunction);
        RadioDatabaseAction radioDatabaseAction = new RadioDatabaseAction(27);
        return new FilterFlow(mappingSequence, false, radioDatabaseAction);
    }

    public static final ItemSequence take(ItemSequence itemSequence, int i) {
        itemSequence.getClass();
        if (!(i >= 0)) {
            CoroutineErrors.report(MessageFormatter.formatCount(i, "Requested element count ", " is less than zero."));
            return null;
        }
        if (i == 0) {
            return EmptyItemSequence.INSTANCE;
        }
        if (itemSequence instanceof SubsettableSequence) {
            return ((SubsettableSequence) itemSequence).take(i);
        }
        return new LimitSequence(itemSequence, i, 1);
    }

    /**
     * Same shape as toSet: fh1.i for no elements, Menus.listOf for one, and otherwise an ArrayList
     * that keeps order and duplicates.
     */
    public static final List toList(ItemSequence itemSequence) {
        itemSequence.getClass();
        Iterator it = itemSequence.iterator();
        if (it.hasNext()) {
            Object next = it.next();
            if (!it.hasNext()) {
                return Menus.listOf(next);
            }
            ArrayList arrayList = new ArrayList();
            arrayList.add(next);
            while (it.hasNext()) {
                arrayList.add(it.next());
            }
            return arrayList;
        }
        return fh1.i;
    }
}
