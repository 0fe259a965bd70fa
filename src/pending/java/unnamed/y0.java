/*
 * A map view over a backing map p whose values are collections, where every operation switches on
 * i between two owner types held in s: a pr3 when i is 0, a kq7 otherwise. Lookups return the
 * stored collection wrapped together with the owner and key rather than the raw collection. clear
 * and remove subtract the removed elements from a counter on the owner (t on pr3, s on kq7) before
 * emptying the collections, so that counter stays in step with p. Entry and value views are
 * created on first use and cached in q and r, while equals, hashCode, size and toString defer to
 * p.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfuu;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.RandomAccess;
import java.util.Set;
import java.util.SortedMap;

/**
 * containsValue and isEmpty are inherited from AbstractMap, so they work through entrySet() and
 * size() as overridden here.
 */
public class y0 extends AbstractMap {
    /**
     * Cached entry-set view, created by the first entrySet() call and returned on every later
     * call.
     */
    public transient AbstractSet q;
    /**
     * Cached values view, created by the first values() call.
     */
    public transient AbstractCollection r;
    /**
     * Fixed at construction; 0 means s is a pr3 and any other value means s is a kq7, and each
     * method casts s accordingly.
     */
    public final int i;
    public final Serializable s;
    /**
     * Backing map from keys to collections; get, containsKey and remove go straight to it.
     */
    public final transient Map p;

    public y0(Serializable serializable, Map p, int i2) {
        this.i = i2;
        this.s = serializable;
        this.p = p;
    }

    /**
     * The entry value is cast to List, so a non-List collection throws ClassCastException; a
     * RandomAccess list gets a c1 wrapper, any other list a g1.
     */
    public gc2 a(Map.Entry entry) {
        Object key = entry.getKey();
        pr3 pr = (pr3) this.s;
        List value = (List) (Collection) entry.getValue();
        g1 group = value instanceof RandomAccess ? new c1(pr, key, value, null) : new g1(pr, key, value, null);
        return new gc2(key, group);
    }

    public xp7 b(Map.Entry entry) {
        Object key = entry.getKey();
        Collection value = (Collection) entry.getValue();
        kq7 kq = (kq7) this.s;
        // kq.getClass() throws NullPointerException when s is null, before any wrapper is built.
        kq.getClass();
        List list = (List) value;
        g1 group = list instanceof RandomAccess ? new lp7(kq, key, list, null) : new g1(kq, key, list, null);
        return new xp7(key, group);
    }

    @Override
    public final void clear() {
        switch (this.i) {
            case 0: {
                pr3 pr = (pr3) this.s;
                // The identity check (not equals) asks whether p is the owner's own map; if so,
                // the owner's b() handles everything, otherwise entries are removed one at a time
                // through an x0 iterator over this view.
                if (this.p == pr.s) {
                    pr.b();
                } else {
                    x0 iterator = new x0(this);
                    while (iterator.hasNext()) {
                        iterator.next();
                        iterator.remove();
                    }
                }
                return;
            }
            default: {
                kq7 kq = (kq7) this.s;
                if (this.p == kq.r) {
                    kq.zzp();
                } else {
                    // Removes entries through p's own entry iterator so the map is not modified
                    // behind the iteration.
                    Iterator iterator = this.p.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        Collection collection = (Collection) entry.getValue();
                        b(entry);
                        zzfuu.zzk(collection != null, "no calls to next() since the last call to remove()");
                        iterator.remove();
                        // The size is read before clear(); for an entry holding 3 elements kq.s
                        // drops by 3, whereas clearing first would subtract 0.
                        kq.s -= collection.size();
                        collection.clear();
                    }
                }
                return;
            }
        }
    }

    @Override
    public final boolean containsKey(Object obj) {
        Map map = this.p;
        boolean contains = false;
        switch (this.i) {
            case 0: {
                map.getClass();
                // A key p rejects with ClassCastException or NullPointerException yields false
                // instead of an exception; map.getClass() above still throws when p itself is
                // null.
                try {
                    contains = map.containsKey(obj);
                } catch (ClassCastException | NullPointerException exception) {
                }
                return contains;
            }
            default: {
                map.getClass();
                try {
                    contains = map.containsKey(obj);
                } catch (ClassCastException | NullPointerException exception) {
                }
                return contains;
            }
        }
    }

    @Override
    public final Set entrySet() {
        switch (this.i) {
            case 0: {
                w0 entries = (w0) this.q;
                if (entries == null) {
                    entries = new w0(this, 0);
                    this.q = entries;
                }
                return entries;
            }
            default: {
                hp7 entries = (hp7) this.q;
                if (entries == null) {
                    entries = new hp7(this);
                    this.q = entries;
                }
                return entries;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.i) {
            case 0:
                // Compares p with obj, so this view equals any map holding the same mappings as p,
                // and hashCode matches by also deferring to p.
                return this == obj || this.p.equals(obj);
            default:
                return this == obj || this.p.equals(obj);
        }
    }

    @Override
    public final Object get(Object obj) {
        Map map = this.p;
        g1 group = null;
        switch (this.i) {
            case 0: {
                map.getClass();
                Object found = null;
                try {
                    found = map.get(obj);
                } catch (ClassCastException | NullPointerException exception) {
                }
                // A missing or rejected key returns null; otherwise the stored list is wrapped,
                // for example an ArrayList gives a c1 because it implements RandomAccess, while a
                // LinkedList gives a g1.
                Collection collection = (Collection) found;
                if (collection != null) {
                    pr3 pr = (pr3) this.s;
                    List list = (List) collection;
                    group = list instanceof RandomAccess ? new c1(pr, obj, list, null) : new g1(pr, obj, list, null);
                }
                return group;
            }
            default: {
                map.getClass();
                Object found = null;
                try {
                    found = map.get(obj);
                } catch (ClassCastException | NullPointerException exception) {
                }
                Collection collection = (Collection) found;
                if (collection != null) {
                    kq7 kq = (kq7) this.s;
                    kq.getClass();
                    List list = (List) collection;
                    group = list instanceof RandomAccess ? new lp7(kq, obj, list, null) : new g1(kq, obj, list, null);
                }
                return group;
            }
        }
    }

    @Override
    public final int hashCode() {
        switch (this.i) {
            case 0:
                return this.p.hashCode();
            default:
                return this.p.hashCode();
        }
    }

    @Override
    public Set keySet() {
        switch (this.i) {
            case 0:
                return ((pr3) this.s).j();
            default: {
                kq7 kq = (kq7) this.s;
                // For i other than 0 the key view is cached in the owner's field i, so every y0
                // over the same kq7 shares it, and it is built over the owner's map r rather than
                // p.
                ip7 keys = kq.i;
                if (keys == null) {
                    Map map = kq.r;
                    // NavigableMap is tested before SortedMap because every NavigableMap is also a
                    // SortedMap, so the reverse order would never pick kp7.
                    if (map instanceof NavigableMap) {
                        keys = new kp7(kq, (NavigableMap) map);
                    } else if (map instanceof SortedMap) {
                        keys = new np7(kq, (SortedMap) map);
                    } else {
                        keys = new ip7(kq, map);
                    }
                    kq.i = keys;
                }
                return keys;
            }
        }
    }

    @Override
    public final Object remove(Object obj) {
        Collection result = null;
        switch (this.i) {
            case 0: {
                pr3 pr = (pr3) this.s;
                // A removed collection is copied into a fresh one from pr.m(), the owner's counter
                // t drops by its size and the stored collection is emptied; removing a key with 2
                // elements returns a 2-element copy and lowers t by 2, and a missing key returns
                // null.
                Collection removed = (Collection) this.p.remove(obj);
                if (removed != null) {
                    result = pr.m();
                    result.addAll(removed);
                    int size = removed.size();
                    pr.t -= size;
                    removed.clear();
                }
                return result;
            }
            default: {
                kq7 kq = (kq7) this.s;
                Collection removed = (Collection) this.p.remove(obj);
                if (removed != null) {
                    result = kq.a();
                    ((ArrayList) result).addAll(removed);
                    kq.s -= removed.size();
                    removed.clear();
                }
                return result;
            }
        }
    }

    @Override
    public final int size() {
        // Both branches behave the same; size counts keys in p, not the elements across their
        // collections.
        switch (this.i) {
            case 0:
                return this.p.size();
            default:
                return this.p.size();
        }
    }

    @Override
    public final String toString() {
        switch (this.i) {
            case 0:
                return this.p.toString();
            default:
                return this.p.toString();
        }
    }

    @Override
    public final Collection values() {
        switch (this.i) {
            case 0: {
                i1 values = (i1) this.r;
                if (values == null) {
                    // Both branches build an i1 over this map and differ only in the int passed to
                    // it.
                    values = new i1(this, 3);
                    this.r = values;
                }
                return values;
            }
            default: {
                i1 values = (i1) this.r;
                if (values == null) {
                    values = new i1(this, 6);
                    this.r = values;
                }
                return values;
            }
        }
    }
}
