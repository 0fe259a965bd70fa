package unnamed;

/** The presenter action dispatched when the current radio source is recovered (RadioActionHandler 24). */
public final class RecoverEvent implements CategoryAction {
    public static final RecoverEvent INSTANCE = new RecoverEvent();

    private RecoverEvent() {
    }
}
