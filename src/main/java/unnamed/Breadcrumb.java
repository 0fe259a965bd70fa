package unnamed;

/** One crumb of the breadcrumb bar: its text, where it leads and whether it is the page shown. */
public final class Breadcrumb {
    public final TextSpec text;
    public final BrowseTarget target;
    public final boolean current;

    public Breadcrumb(TextSpec text, BrowseTarget target, boolean current) {
        this.text = text;
        this.target = target;
        this.current = current;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Breadcrumb)) {
            return false;
        }
        Breadcrumb that = (Breadcrumb) other;
        return text.equals(that.text) && target.equals(that.target) && current == that.current;
    }

    @Override
    public final int hashCode() {
        return (text.hashCode() * 31 + target.hashCode()) * 31 + (current ? 1 : 0);
    }
}
