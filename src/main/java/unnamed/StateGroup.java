package unnamed;

/**
 * The load states of a paged list: of a refresh (head), of loading before the first item (middle)
 * and of loading after the last (tail).
 */
public final class StateGroup {
    public final PageLoadState head;
    public final PageLoadState middle;
    public final PageLoadState tail;

    public StateGroup(PageLoadState head, PageLoadState middle, PageLoadState tail) {
        this.head = head;
        this.middle = middle;
        this.tail = tail;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StateGroup)) {
            return false;
        }
        StateGroup group = (StateGroup) other;
        return java.util.Objects.equals(head, group.head) && java.util.Objects.equals(middle, group.middle) && java.util.Objects.equals(tail, group.tail);
    }

    @Override
    public int hashCode() {
        return (head.hashCode() * 31 + middle.hashCode()) * 31 + tail.hashCode();
    }

    @Override
    public String toString() {
        return "LoadStates(refresh=" + head + ", prepend=" + middle + ", append=" + tail + ")";
    }
}
