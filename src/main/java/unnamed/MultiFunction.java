/*
 * Shared two-argument function whose kind, fixed at construction, selects one of sixteen
 * behaviours in invoke. These include logging a failure or debug message and returning Unit, and
 * folding coroutine context elements: describing them as a string, adding an element with any
 * interceptor kept last, counting them, and finding or installing thread-local values. Other kinds
 * compare two objects or set a view's visibility. Each kind casts its arguments to the types it
 * expects, so a caller must pair the kind with matching argument types or get a
 * ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

/**
 * Two-argument function whose behaviour is chosen by kind. The RadioGenreFragment constructor
 * ignores its argument and always selects kind 9.
 */
public final class MultiFunction implements Function2 {
    public final int kind;

    public MultiFunction(RadioGenreFragment radioGenreFragment) {
        this.kind = 9;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Integer integer = null;
        Object result = null;
        Unit r9 = Unit.INSTANCE;
        switch (i) {
            case 0:
                String str = (String) obj;
                Throwable th = (Throwable) obj2;
                // getClass on each argument throws NullPointerException on null before anything is
                // logged.
                str.getClass();
                th.getClass();
                AppLog.w("Browse3RadioFragment", "recommended network load failed source=".concat(str), th);
                return r9;
            case 1:
                String str2 = (String) obj;
                Throwable th2 = (Throwable) obj2;
                str2.getClass();
                th2.getClass();
                AppLog.w("Browse3RadioFragment", "refresh failed source=".concat(str2), th2);
                return r9;
            case 2:
                String str3 = (String) obj;
                CoroutineContext.Element r2 = (CoroutineContext.Element) obj2;
                str3.getClass();
                r2.getClass();
                // Used as a fold step: with accumulator "" and element A the result is A's string,
                // and then with element B it becomes "A, B".
                if (str3.length() != 0) {
                    obj = str3 + ", " + r2;
                } else {
                    obj = r2.toString();
                }
                return obj;
            case 3:
                // Adds an element to a context. Any element with the same key is removed first,
                // and a ContinuationInterceptor is kept outermost.
                CoroutineContext coroutineContext3 = (CoroutineContext) obj;
                CoroutineContext.Element r6 = (CoroutineContext.Element) obj2;
                CoroutineContext combined = r6;
                coroutineContext3.getClass();
                combined.getClass();
                // Removing the element's key first means an element whose key is already present
                // replaces the old one instead of being added twice; if nothing else remains, the
                // element alone is returned.
                CoroutineContext withoutKey = coroutineContext3.minusKey(r6.getKey());
                EmptyCoroutineContext r8 = EmptyCoroutineContext.INSTANCE;
                if (withoutKey != r8) {
                    ContinuationInterceptor.Key r1 = ContinuationInterceptor.Key;
                    ContinuationInterceptor r0 = (ContinuationInterceptor) withoutKey.get(r1);
                    // With no interceptor among the remaining elements, the new element is simply
                    // wrapped around the rest.
                    if (r0 == null) {
                        combined = new CombinedContext(withoutKey, r6);
                    } else {
                        // Interceptor plus element only gives CombinedContext(element, interceptor).
                        // With other elements left, the result is CombinedContext(
                        // CombinedContext(rest, element), interceptor).
                        CoroutineContext withoutInterceptor = withoutKey.minusKey(r1);
                        if (withoutInterceptor == r8) {
                            combined = new CombinedContext(combined, r0);
                        } else {
                            combined = new CombinedContext(new CombinedContext(withoutInterceptor, r6), r0);
                        }
                    }
                }
                return combined;
            case 4:
                boolean booleanValue = (Boolean) obj;
                CoroutineContext.Element element4 = (CoroutineContext.Element) obj2;
                return booleanValue;
            case 5:
                CoroutineContext.Element r4 = (CoroutineContext.Element) obj2;
                // Kinds 5 and 6 do the same thing: each folds by plus, merging the element into
                // the accumulated context.
                return ((CoroutineContext) obj).plus(r4);
            case 6:
                CoroutineContext.Element r3 = (CoroutineContext.Element) obj2;
                return ((CoroutineContext) obj).plus(r3);
            case 7:
                return PlaybackUtils.objectsEqual(obj, obj2);
            case 8:
                BrowseEntry searchSource = (BrowseEntry) obj;
                Throwable th3 = (Throwable) obj2;
                searchSource.getClass();
                th3.getClass();
                AppLog.w("PodcastBrowseFragment", "initial load failed source=" + searchSource.sourceKey, th3);
                return r9;
            case 9:
                View view = (View) obj;
                boolean visible = (Boolean) obj2;
                // A null view is ignored; true makes it VISIBLE and false makes it GONE, which
                // also removes it from layout, unlike INVISIBLE.
                if (view != null) {
                    view.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
                return r9;
            case 10:
                String str4 = (String) obj;
                String str5 = (String) obj2;
                str4.getClass();
                str5.getClass();
                AppLog.d(str4, str5);
                return r9;
            case 11:
                String str6 = (String) obj;
                String str7 = (String) obj2;
                str6.getClass();
                str7.getClass();
                AppLog.d(str6, str7);
                return r9;
            case 12:
                int i2 = (Integer) obj;
                CoroutineContext.Element handler = (CoroutineContext.Element) obj2;
                // Counts elements when folded from 0: each element adds one whatever its type, so
                // three elements give 3.
                return i2 + 1;
            case 13:
                CoroutineContext.Element elem2 = (CoroutineContext.Element) obj2;
                // Only ThreadLocalElement entries change the accumulator. From 0, the first such
                // element is returned itself; after that a non-Integer accumulator counts as 1, so
                // the second gives 2 and the third gives 3.
                if (elem2 instanceof ThreadLocalElement) {
                    if (obj instanceof Integer) {
                        integer = (Integer) obj;
                        result = integer;
                    }
                    int iIntValue = result != null ? integer : 1;
                    if (iIntValue == 0) {
                        obj = elem2;
                    } else {
                        obj = iIntValue + 1;
                    }
                }
                return obj;
            case 14:
                ThreadLocalElement r5 = (ThreadLocalElement) obj;
                CoroutineContext.Element r10 = (CoroutineContext.Element) obj2;
                // Keeps the first ThreadLocalElement seen: once the accumulator is non-null it is
                // returned unchanged, and other element types leave a null accumulator null.
                if (r5 != null) {
                    result = r5;
                } else if (r10 instanceof ThreadLocalElement) {
                    result = (ThreadLocalElement) r10;
                }
                return result;
            default:
                ThreadContextState state = (ThreadContextState) obj;
                CoroutineContext.Element handler2 = (CoroutineContext.Element) obj2;
                // For each ThreadLocalElement, the thread-local's current value is saved in
                // state.values at state.index, the element's value is installed, and the element
                // is stored at the same index before index advances. Both arrays must have room
                // for every such element, or the writes throw ArrayIndexOutOfBoundsException.
                if (handler2 instanceof ThreadLocalElement) {
                    ThreadLocalElement threadLocalElement = (ThreadLocalElement) handler2;
                    CoroutineContext coroutineContext4 = state.context;
                    ThreadLocal threadLocal = threadLocalElement.threadLocal;
                    Object obj4 = threadLocal.get();
                    threadLocal.set(threadLocalElement.value);
                    Object[] objArr = state.values;
                    int i3 = state.index;
                    objArr[i3] = obj4;
                    ThreadLocalElement[] threadLocalElementArr = state.elements;
                    state.index = i3 + 1;
                    threadLocalElementArr[i3] = threadLocalElement;
                }
                return state;
        }
    }

    /**
     * Takes the kind directly; values outside 0 to 14, including negatives, reach the default
     * thread-local branch.
     */
    public MultiFunction(int kind) {
        this.kind = kind;
    }
}
