/*
 * List of strings whose slots may hold a String, a ByteSequence or a byte array, with bytes
 * decoded only when an element is read. get converts the slot and writes the String back when the
 * bytes are valid UTF-8, so later reads skip decoding. remove and set decode the old value without
 * caching it. Every mutator calls a() first, and add, addAll, clear and remove bump modCount.
 * getRaw and getUnderlyingElements expose the raw slots, and addAll copies another such list's raw
 * slots instead of decoding them.
 */
package unnamed;

import kotlin.Lazy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class pk2 extends AbstractProtobufList implements LazyStringListView, RandomAccess {
    public final List items;

    public pk2(int capacity) {
        this(new ArrayList(capacity));
    }

    public pk2(ArrayList items) {
        super(true);
        this.items = items;
    }

    @Override
    public final RandomAccessList slice(int limit) {
        List items = this.items;
        // Only growing is allowed: limit must be at least size. Example: with 3 items, slice(10)
        // copies them into a list with capacity 10, while slice(2) goes to throwIllegalArgument.
        if (limit >= items.size()) {
            ArrayList arrayListCopy = new ArrayList(limit);
            arrayListCopy.addAll(items);
            return new pk2(arrayListCopy);
        }
        Preconditions2.throwIllegalArgument();
        return null;
    }

    @Override
    public final void add(int index, Object element) {
        String string = (String) element;
        a();
        items.add(index, string);
        modCount++;
    }

    @Override
    public final void add(ByteSequence element) {
        a();
        // The ByteSequence is stored as is; get decodes it when the element is read.
        items.add(element);
        modCount++;
    }

    @Override
    public final boolean addAll(int index, Collection c) {
        a();
        Collection collection;
        if (c instanceof LazyStringListView) {
            collection = ((LazyStringListView) c).getUnderlyingElements();
        } else {
            collection = c;
        }
        // modCount increases even when addAll adds nothing.
        boolean changed = items.addAll(index, collection);
        modCount++;
        return changed;
    }

    @Override
    public final boolean addAll(Collection c) {
        int index = items.size();
        return addAll(index, c);
    }

    @Override
    public final void clear() {
        a();
        items.clear();
        modCount++;
    }

    @Override
    public final Object get(int index) {
        List items = this.items;
        Object obj = items.get(index);
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof ByteSequence) {
            ByteSequence byteSequence = (ByteSequence) obj;
            // An empty sequence yields "" without decoding. The slot is replaced only if the bytes
            // are valid UTF-8, so invalid input is decoded again on each read.
            String string = byteSequence.size() == 0 ? "" : byteSequence.toString(jf2.a);
            if (byteSequence.isValidUtf8()) {
                items.set(index, string);
            }
            return string;
        }
        // Any slot that is neither a String nor a ByteSequence is taken to be byte[]; other types
        // throw ClassCastException.
        byte[] bytes = (byte[]) obj;
        String newString = new String(bytes, jf2.a);
        if (Utf8Validator.INSTANCE.isValidUtf8(bytes, 0, bytes.length)) {
            items.set(index, newString);
        }
        return newString;
    }

    @Override
    public final LazyStringListView getUnmodifiableView() {
        if (i) {
            return new uk6(this);
        }
        return this;
    }

    @Override
    public final Object getRaw(int index) {
        return items.get(index);
    }

    @Override
    public final Object remove(int index) {
        a();
        Object result = items.remove(index);
        modCount++;
        if (result instanceof String) {
            return (String) result;
        }
        if (result instanceof ByteSequence) {
            ByteSequence byteSequence = (ByteSequence) result;
            return byteSequence.size() == 0 ? "" : byteSequence.toString(jf2.a);
        }
        byte[] bytes = (byte[]) result;
        return new String(bytes, jf2.a);
    }

    @Override
    public final Object set(int index, Object element) {
        String string = (String) element;
        a();
        // set replaces a slot without changing the size, so modCount stays unchanged.
        Object oldValue = items.set(index, string);
        if (oldValue instanceof String) {
            return (String) oldValue;
        }
        if (oldValue instanceof ByteSequence) {
            ByteSequence byteSequence = (ByteSequence) oldValue;
            return byteSequence.size() == 0 ? "" : byteSequence.toString(jf2.a);
        }
        byte[] bytes = (byte[]) oldValue;
        return new String(bytes, jf2.a);
    }

    @Override
    public final int size() {
        return items.size();
    }

    @Override
    public final List getUnderlyingElements() {
        // Read-only view of the live backing list, so raw elements, byte forms included, are
        // visible without decoding.
        return Collections.unmodifiableList(items);
    }

    static {
        new pk2();
    }

    /**
     * Backs the list with Collections.EMPTY_LIST, which rejects any add or remove with
     * UnsupportedOperationException.
     */
    public pk2() {
        super(false);
        items = Collections.EMPTY_LIST;
    }
}
