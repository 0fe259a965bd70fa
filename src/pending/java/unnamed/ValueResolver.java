package unnamed;

public interface ValueResolver {
    Object resolve(Continuation2 continuation);

    void onResolved(Object value);
}
