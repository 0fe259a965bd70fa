package unnamed;

/**
 * The load states of refresh (a), prepend (b) and append (c).
 */
public final class tp2 {
    public final Object a;
    public final Object b;
    public final Object c;

    public tp2(Object refresh, Object prepend, Object append) {
        this.a = refresh;
        this.b = prepend;
        this.c = append;
    }
}
