package unnamed;

/**
 * The AppModule contract that CommonUtils calls: only those members.
 */
public interface AppModule {
}
