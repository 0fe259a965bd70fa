package unnamed;

/**
 * A request to register an attribution source from the web; ProviderFactory takes it but no
 * implementation handles it.
 */
public final class WebSourceRequestInput {
}
