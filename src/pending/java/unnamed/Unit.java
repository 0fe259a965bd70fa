package unnamed;

/**
 * The single "no value" result that actions and coroutine steps return.
 */
public final class Unit {
    public static final Unit INSTANCE = new Unit();
    /**
     * The same instance, under the short name some callers use.
     */
    public static final Unit a = INSTANCE;
    /**
     * The same instance, under the name some callers use.
     */
    public static final Unit instance = INSTANCE;

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
