package unnamed;

import java.util.RandomAccess;

public final class FixedArrayList extends ReadOnlyList implements RandomAccess {
    public final Element[] items;
    public final int[] ids;

    public FixedArrayList(Element[] items, int[] ids) {
        super(0);
        this.items = items;
        this.ids = ids;
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public boolean contains(Object element) {
        if (!(element instanceof Element)) return false;
        return super.contains((Element) element);
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int indexOf(Object element) {
        if (!(element instanceof Element)) return -1;
        return super.indexOf((Element) element);
    }

    @Override
    public int lastIndexOf(Object element) {
        if (!(element instanceof Element)) return -1;
        return super.lastIndexOf((Element) element);
    }

}
