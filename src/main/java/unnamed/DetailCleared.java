package unnamed;

/**
 * The browse event that closes the open detail.
 */
public final class DetailCleared {
    public static final DetailCleared INSTANCE = new DetailCleared();

    private DetailCleared() {
    }
}
