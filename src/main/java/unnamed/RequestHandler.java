package unnamed;

/**
 * The RequestHandler contract that MultiHandler and ProxyRetentionTask call: only those members.
 */
public interface RequestHandler {
}
