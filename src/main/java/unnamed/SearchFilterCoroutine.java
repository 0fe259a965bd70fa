/*
 * Suspend lambda with two variants that share one set of target keys. Variant 0 tests a
 * BrowseItem: it converts the item to a station, collects its keys and returns false if any key is
 * among the targets. Variant 1 tests MutablePreferences: it returns true when some target name has
 * no stored key, or when the targets are the EmptySet singleton. create copies the variant and
 * targets into a fresh instance bound to its argument, and invoke runs create and then
 * invokeSuspend.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.collections.EmptySet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SearchFilterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 selects the browse-item check; any other value selects the preferences check.
     */
    public final int variant;
    public final Set targets;
    /**
     * The lambda argument, set by create: a BrowseItem for variant 0, and MutablePreferences
     * otherwise.
     */
    public Object scope;

    public SearchFilterCoroutine(Set set, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.targets = set;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (variant) {
            case 0:
                // A fresh instance is made for each call, so the mutable scope field belongs to
                // one invocation only.
                SearchFilterCoroutine searchFilterCoroutine = new SearchFilterCoroutine(targets, continuation, 0);
                searchFilterCoroutine.scope = obj;
                return searchFilterCoroutine;
            default:
                SearchFilterCoroutine searchFilterCoroutine2 = new SearchFilterCoroutine(targets, continuation, 1);
                searchFilterCoroutine2.scope = obj;
                return searchFilterCoroutine2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                return ((SearchFilterCoroutine) create((BrowseItem) obj, (Continuation) obj2)).invokeSuspend(unit);
            default:
                return ((SearchFilterCoroutine) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = variant;
        Set set = this.targets;
        boolean z = true;
        switch (i) {
            case 0:
                BrowseItem browseItem2 = (BrowseItem) this.scope;
                MediaUtils3.rethrowFailure(obj);
                Set set2 = RadioBlacklist.ignoredNames;
                // True unless one of the station's keys is among the targets
                LinkedHashSet stationKeys = RadioStreamUtils.stationKeys(StationLocaleUtils.toStation(browseItem2));
                // Example: station keys {a, b} with targets {b} stop the loop at b and return
                // false. With empty targets the loop never matches and returns true.
                Iterator it = stationKeys.iterator();
                while (it.hasNext()) {
                    if (set.contains((String) it.next())) {
                        z = false;
                        break;
                    }
                }
                return z;
            default:
                MediaUtils3.rethrowFailure(obj);
                Iterable iterable = (Iterable) ((MutablePreferences) this.scope).asMap().keySet();
                // Stored key names are collected into a list only for the containment checks
                // below.
                ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(iterable, 10));
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    arrayList.add(((Preferences.Key) it2.next()).getName());
                }
                // This is an identity check against the EmptySet singleton, so only that exact
                // instance returns true here. Any other empty set skips the loop and returns
                // false.
                if (set == EmptySet.INSTANCE) {
                    return true;
                }
                // True when some target key is not stored yet
                Iterator it3 = set.iterator();
                while (it3.hasNext()) {
                    if (!arrayList.contains((String) it3.next())) {
                        return true;
                    }
                }
                // Example: stored names [x, y] with targets {x, z} return true, because z is
                // missing. Targets {x} reach this line and return false.
                return false;
        }
    }
}
