/*
 * Coroutine body that filters a list of browse items down to those RadioGenreChips.matchesChip
 * accepts for one sub-filter and one browse entry. create() makes a fresh instance for each run,
 * and invoke() builds one and calls its invokeSuspend() directly with Unit. invokeSuspend() has no
 * suspension point, so it returns the filtered list in a single step. The variant field selects a
 * branch, but both branches do the same work.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FilterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final List stations;
    public final MusicSubFilter filter;
    public final BrowseEntry type;

    /**
     * The arity 2 passed up matches the two-argument invoke(); n becomes the variant that create()
     * carries into each copy.
     */
    public FilterCoroutine(List list, MusicSubFilter musicSubFilter, BrowseEntry browseEntry, Continuation continuation2, int n) {
        super(2, continuation2);
        this.variant = n;
        this.stations = list;
        this.filter = musicSubFilter;
        this.type = browseEntry;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation2) {
        // Variant 0 is copied as 0 and any other value becomes 1; the stations list, filter and
        // entry are shared with the copy rather than duplicated.
        switch (this.variant) {
            default: {
                return new FilterCoroutine(this.stations, this.filter, this.type, continuation2, 1);
            }
            case 0: 
        }
        return new FilterCoroutine(this.stations, this.filter, this.type, continuation2, 0);
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope3 = (CoroutineScope) object;
        Continuation continuation2 = (Continuation) object1;
        switch (this.variant) {
            default: {
                return ((FilterCoroutine)this.create(coroutineScope3, continuation2)).invokeSuspend(unit);
            }
            case 0: 
        }
        return ((FilterCoroutine)this.create(coroutineScope3, continuation2)).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (this.variant) {
            default: {
                // The resumed value goes through MediaUtils3.rethrowFailure before any element is
                // examined.
                MediaUtils3.rethrowFailure(object);
                Iterable iterable = (Iterable)this.stations;
                MusicSubFilter musicSubFilter = this.filter;
                BrowseEntry browseEntry = this.type;
                // Builds a new list in input order and leaves the input list unchanged; an element
                // that is not a BrowseItem makes the cast throw ClassCastException.
                ArrayList arrayList = new ArrayList<>();
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    if (!RadioGenreChips.matchesChip((BrowseItem)element, musicSubFilter, browseEntry)) continue;
                    arrayList.add(element);
                }
                return arrayList;
            }
            case 0: 
        }
        // Same filtering as the other branch, reached for variant 0.
        MediaUtils3.rethrowFailure(object);
        Iterable iterable = (Iterable)this.stations;
        MusicSubFilter musicSubFilter = this.filter;
        BrowseEntry browseEntry = this.type;
        ArrayList arrayList = new ArrayList<>();
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (!RadioGenreChips.matchesChip((BrowseItem)element, musicSubFilter, browseEntry)) continue;
            arrayList.add(element);
        }
        return arrayList;
    }
}
